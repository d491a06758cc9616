/*
 * Tests FixAccptionUtil.getFixAccptionItem against a local HttpServer whose only context echoes
 * the request body back. A known logic name gives code 200 with the sent params as msg. An unknown
 * name gives code 500 with a message that quotes f_userinfo_id.
 */
package meter;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FixAccptionUtilTest {
    private final JSONObject params = new JSONObject().put("f_userinfo_id", 7);
    private HttpServer server;
    private String type;

    @Before
    public void startOtherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rs/logic/charge", exchange -> {
            byte[] answer = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        type = "127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopOtherServer() {
        server.stop(0);
    }

    @Test
    public void answeringLogicGivesCode200AndItsAnswer() {
        JSONObject result = FixAccptionUtil.getFixAccptionItem(type, "charge", params);
        assertEquals(200, result.get("code"));
        assertEquals("{\"f_userinfo_id\":7}", result.get("msg"));
    }

    @Test
    public void missingLogicGivesCode500AndTheUser() {
        JSONObject result = FixAccptionUtil.getFixAccptionItem(type, "unknown", params);
        assertEquals(500, result.get("code"));
        // HttpServer answers 404 for /rs/logic/unknown, since that path does not start with the
        // one context, and the util turns this into code 500 and a message carrying the id 7.
        assertEquals("批量收费: 7收费失败! ", result.get("msg"));
    }
}
