/*
 * Posts JSON parameters to a named logic on a given host, then wraps the outcome in a JSON object
 * holding a code and a msg.
 */
package meter;

import com.af.plugins.RestTools;

import org.apache.log4j.Logger;
import org.json.JSONObject;

public class FixAccptionUtil {
    private final static Logger LOGGER = Logger
            .getLogger(FixAccptionUtil.class);

    private static final String TEST_URL = "http://localhost:8400/rs/logic/";

    private static final String STANDARD_URL = "http://localhost:8400/rs/logic/";

    public static JSONObject getFixAccptionItem(String type, String logicName, JSONObject params) {
        String url = "http://" + type + "/rs/logic/" + logicName;
        JSONObject result = new JSONObject();
        try {
            String post = RestTools.post(url, params);
            result.put("code", 200);
            result.put("msg", post);
        } catch (Exception e) {
            // On failure the response body is lost, and msg holds a fixed charge-failure text
            // built from the params' f_userinfo_id.
            result.put("code", 500);
            result.put("msg", "批量收费: " + params.get("f_userinfo_id") + "收费失败! ");
        }
        return result;
    }
}
