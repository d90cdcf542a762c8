/*
 * Sends one POST body over HTTPS, using the socket factory from SslSocketFactoryProvider, and
 * captures the status, response body and correlation-id header. The headers map starts empty, so
 * setHeaders is optional, but the URL must be set before send. Results are read through
 * getResponseBody and getCorrelationId once send returns.
 */
package http.transport;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import lib.android.paypal.com.magnessdk.c$h;
import galbera.GalberaDebugLog;

public final class HttpPostRequest implements HttpTransport {
    public String correlationId = null;
    public HashMap headers = new HashMap();
    public byte[] responseBody;
    /**
     * Taken once per request object and applied to each connection its send opens.
     */
    public final SslSocketFactoryProvider sslSocketFactory = SslSocketFactoryProvider.getInstance();
    public Uri url;

    @Override
    public final int send(byte[] bArr) {
        HttpsURLConnection connection = null;
        OutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        try {
            connection = (HttpsURLConnection) new URL(this.url.toString()).openConnection();
            connection.setReadTimeout(c$h.a_2.HTTP_READ_TIMEOUT.a());
            connection.setConnectTimeout(c$h.a_2.HTTP_CONNECT_TIMEOUT.a());
            connection.setRequestMethod(c$h.b.POST.toString());
            connection.setSSLSocketFactory(this.sslSocketFactory);
            connection.setDoOutput(true);
            // Declares the exact body length up front, so the body is streamed without buffering;
            // a null body throws here and send returns the failure code.
            connection.setFixedLengthStreamingMode(bArr.length);
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                connection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
            }
            // The body is written and flushed before getResponseCode, which completes the exchange
            // and blocks for the reply.
            outputStream = connection.getOutputStream();
            outputStream.write(bArr);
            outputStream.flush();
            int responseCode = connection.getResponseCode();
            this.correlationId = connection.getHeaderField("correlation-id");
            // Only status 200 has its body read, in chunks of the configured buffer size until the
            // stream ends; other statuses leave an empty body.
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
            GalberaDebugLog.logException(HttpPostRequest.class, e);
            // Any exception, including a timeout, is logged and turned into the failure code, and
            // responseBody keeps its earlier value.
            return c$h.c_2.HTTP_STATUS_FAILED.a();
        } finally {
            // Both streams are closed on every path, even when still null, before the connection
            // is released.
            lib.android.paypal.com.magnessdk.e_2.e(HttpPostRequest.class, inputStream);
            lib.android.paypal.com.magnessdk.e_2.e(HttpPostRequest.class, outputStream);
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
