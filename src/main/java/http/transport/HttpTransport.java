/*
 * Contract for one HTTP exchange: set URL and headers, send, then read body and correlation id.
 */
package http.transport;

import android.net.Uri;

import java.util.HashMap;

public interface HttpTransport {
    public int send(byte[] bArr);

    public String getCorrelationId();

    public void setHeaders(HashMap map);

    public void setUrl(Uri uri);

    public byte[] getResponseBody();
}
