package com.zentero.mobile.connect.provider;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP GET requests of the payment processors. They block, so callers run them off the main
 * thread.
 */
public final class HttpUtils {

    private static final int TIMEOUT_MILLIS = 30000;

    private HttpUtils() {
    }

    /** Returns the body of a GET request; a status of 400 or above throws IOException. */
    @NonNull
    public static String sendGetRequest(@NonNull String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return read(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Asks the PayTo status URL for the payment's state: the "status" of a JSON answer, or the
     * whole answer when it is plain text, such as "pending" or "success".
     */
    @NonNull
    public static String sendPayToStatusRequest(@NonNull String url) throws IOException {
        String body = sendGetRequest(url).trim();
        try {
            return new JSONObject(body).optString("status", body);
        } catch (JSONException e) {
            return body;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
