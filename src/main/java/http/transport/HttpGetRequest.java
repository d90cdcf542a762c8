/*
 * Performs one GET over an HTTPS connection and keeps the response body and correlation-id header
 * for later reads. Callers set the URL and headers, call send, then read getResponseBody and
 * getCorrelationId; the byte array passed to send is ignored.
 */
package http.transport;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import lib.android.paypal.com.magnessdk.c$h;
import galbera.GalberaDebugLog;

public final class HttpGetRequest implements HttpTransport {
    public byte[] responseBody;
    public String correlationId;
    public Uri url;
    /**
     * Must be non-null before send; the factory fills it with an empty map.
     */
    public HashMap headers;

    @Override
    public final int send(byte[] bArr) {
        HttpURLConnection connection = null;
        BufferedInputStream inputStream = null;
        try {
            connection = (HttpsURLConnection) new URL(this.url.toString()).openConnection();
            connection.setReadTimeout(c$h.a_2.HTTP_READ_TIMEOUT.a());
            connection.setConnectTimeout(c$h.a_2.HTTP_CONNECT_TIMEOUT.a());
            connection.setRequestMethod(c$h.b.GET.toString());
            // Each header is sent through toString on key and value, so a null key or value throws
            // and send returns the failure code.
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                connection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
            }
            int responseCode = connection.getResponseCode();
            // Read for every status, so it is also available for error responses.
            this.correlationId = connection.getHeaderField("correlation-id");
            // Only status 200 has its body read, in chunks of the configured buffer size until the
            // stream ends; any other status leaves an empty body.
            if (responseCode == 200) {
                inputStream = new BufferedInputStream(connection.getInputStream());
                byte[] buffer = new byte[c$h.a_2.READ_BYTE.a()];
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                this.responseBody = byteArrayOutputStream.toByteArray();
            } else {
                this.responseBody = new byte[0];
            }
            return responseCode;
        } catch (Exception e) {
            // On an exception the failure code is returned instead of a status and responseBody is
            // not updated, so it keeps its earlier value.
            GalberaDebugLog.logException(HttpGetRequest.class, e);
            return c$h.c_2.HTTP_STATUS_FAILED.a();
        } finally {
            // Runs on every path, including when the stream was never opened and is still null,
            // and then releases the connection.
            lib.android.paypal.com.magnessdk.e_2.e(HttpGetRequest.class, inputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public final String getCorrelationId() {
        return this.correlationId;
    }

    @Override
    public final void setHeaders(HashMap hashMap) {
        this.headers = hashMap;
    }

    @Override
    public final void setUrl(Uri uri) {
        this.url = uri;
    }

    @Override
    public final byte[] getResponseBody() {
        return this.responseBody;
    }
}
