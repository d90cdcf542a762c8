/*
 * Stand-in for the audience check type of the Airship messaging SDK, which no registry serves.
 * The app only keeps a reference of this type.
 * The same short name also serves the analytics SDK's network service (not served either): built
 * from a URL, it is one HTTPS connection that BrandTask sets up (method, headers, timeouts) and
 * sends through the platform's HttpsURLConnection.
 * A third role is a table that AppHelpers.readAudienceCheck reads from a byte block: the kind, the
 * group ids, a flag and the component scope of each group, held as given.
 */
package com.urbanairship.automation.audiencecheck;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

import app.adobe.HttpResponse2;
import com.adobe.marketing.mobile.services.HttpMethod;

public final class d_2 {
    private final HttpURLConnection connection;

    public final int kind;
    public final long[] groupIds;
    public final boolean flag;
    public final long[] componentScopes;

    public d_2() {
        this(0, new long[0], false, new long[0]);
    }

    /** The table role: holds the given entries. */
    public d_2(int kind, long[] groupIds, boolean flag, long[] componentScopes) {
        this.connection = null;
        this.kind = kind;
        this.groupIds = groupIds;
        this.flag = flag;
        this.componentScopes = componentScopes;
    }

    /** Opens the connection to the URL; nothing is sent until o. */
    public d_2(URL url) throws IOException {
        this.connection = (HttpURLConnection) url.openConnection();
        this.kind = 0;
        this.groupIds = new long[0];
        this.flag = false;
        this.componentScopes = new long[0];
    }

    /** Sets the request method; false when the connection refuses it. A POST sends a body. */
    public boolean q(HttpMethod method) {
        try {
            connection.setRequestMethod(method.name());
            connection.setDoOutput(method == HttpMethod.POST);
            return true;
        } catch (ProtocolException e) {
            return false;
        }
    }

    /** Adds the request headers. */
    public void v(Map<String, String> headers) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
    }

    /** The connect timeout, in milliseconds. */
    public void r(int millis) {
        connection.setConnectTimeout(millis);
    }

    /** The read timeout, in milliseconds. */
    public void s(int millis) {
        connection.setReadTimeout(millis);
    }

    /** Sends the request, with the body when the method takes one; null when it cannot be sent. */
    public HttpResponse2 o(byte[] body) {
        try {
            if (connection.getDoOutput() && body != null) {
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            connection.connect();
        } catch (IOException | RuntimeException e) {
            connection.disconnect();
            return null;
        }
        final HttpURLConnection sent = connection;
        return new HttpResponse2() {
            @Override
            public int getStatusCode() {
                try {
                    return sent.getResponseCode();
                } catch (IOException e) {
                    return -1;
                }
            }

            @Override
            public InputStream inputStream() {
                try {
                    return sent.getInputStream();
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            public HttpURLConnection getConnection() {
                return sent;
            }

            @Override
            public void close() {
                sent.disconnect();
            }
        };
    }

    /** The Assurance extension's floating button (its kind, 18, only picks this constructor): c is the button's presentation while shown. */
    public Object c;

    public d_2(int floatingButtonKind) {
        this();
    }

    /** A layout event: the pager moved between the two page states given. */
    public Object fromState;
    public Object toState;

    public d_2(Object fromState, Object toState) {
        this();
        this.fromState = fromState;
        this.toState = toState;
    }

    /** A layout event: a form was submitted, with the form's data. */
    public d_2(com.urbanairship.json.JsonValue formData) {
        this();
        this.fromState = formData;
    }
}
