/*
 * Resolves a classpath resource to a file-system path and parses a file's whole text as one JSON
 * object, reading from disk again on every call.
 */
package file;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

/**
 * 读取类路径下的 json 配置文件, 每次调用都重新读取
 */
public class ReadFile {
    public String GetResourceURL(String name) {
        try {
            // A name that is not found makes getResource give null, and the call then fails with a
            // NullPointerException.
            return Paths.get(ReadFile.class.getResource(name).toURI()).toString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject Read(String path) {
        try {
            // Files.readString decodes the file as UTF-8, and JSONObject throws JSONException
            // unless the text is a single JSON object.
            return new JSONObject(Files.readString(Paths.get(path)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
