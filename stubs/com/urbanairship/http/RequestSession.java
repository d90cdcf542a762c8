/*
 * Stand-in for the request session of the Airship messaging SDK, which no registry serves: b(...)
 * sends a request through the platform's HttpURLConnection and hands the status, the response
 * headers and the body to the given parser; the response holds the status (a) and what the parser
 * made of it (b). A request that cannot be sent fails with RequestException.
 */
package com.urbanairship.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestSession {

    /** A response: its status and the parsed result. */
    public static final class Response {
        public final int a;
        public final Object b;

        public Response(int status, Object result) {
            this.a = status;
            this.b = result;
        }
    }

    public Response b(g_2 request, s_2 parser) throws RequestException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(String.valueOf(request.a)).openConnection();
            connection.setRequestMethod(request.b);
            connection.setInstanceFollowRedirects(request.f);
            if (request.e != null) {
                for (Map.Entry<String, String> header : request.e.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int status = connection.getResponseCode();
            LinkedHashMap<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream stream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = stream == null ? null : read(stream);
            return new Response(status, parser.b(status, headers, body));
        } catch (RequestException e) {
            throw e;
        } catch (Exception e) {
            throw new RequestException("Request failed: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
