package com.oblanor.mopinionsdkweb;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts the session's data (JSON) to the feedback server, with the deployment's API key, the event
 * that triggered it, whether the server evaluates the rules and the secure mode as headers, and
 * returns the server's answer: "" when there is none, which the caller reads as no deployment.
 */
public class HttpPoster {

    public String post(String apiKey, boolean serverSide, String trigger, String json, String url, Boolean secureMode) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("X-Api-Key", apiKey);
            connection.setRequestProperty("X-Trigger", trigger == null ? "" : trigger);
            connection.setRequestProperty("X-Server-Side", String.valueOf(serverSide));
            connection.setRequestProperty("X-Secure-Mode", String.valueOf(secureMode));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() / 100 != 2) return "";
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) answer.write(buffer, 0, n);
                return answer.toString("UTF-8");
            }
        } catch (Exception e) {
            return "";
        }
    }
}
