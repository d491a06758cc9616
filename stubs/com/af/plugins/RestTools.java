/*
 * POSTs params as UTF-8 JSON to url, returns the reply body, and throws IOException on any non-2xx
 * status.
 */
package com.af.plugins;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 服务框架 REST 工具的小替身: 把 params 作为 JSON 体 POST 到 url, 返回应答体
 */
public class RestTools {
    public static String post(String url, JSONObject params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (conn.getResponseCode() / 100 != 2) {
            throw new IOException("请求失败: " + conn.getResponseCode() + " " + url);
        }
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
