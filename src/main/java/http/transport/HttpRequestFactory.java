/*
 * Maps a request method to a transport: GET yields an HttpGetRequest, and POST or any other method
 * yields an HttpPostRequest.
 */
package http.transport;

import java.util.HashMap;

import lib.android.paypal.com.magnessdk.c$h;

public final class HttpRequestFactory {
    public static HttpTransport createRequest(c$h.b enumMethod) {
        switch (enumMethod) {
            case POST:
                return new HttpPostRequest();
            case GET:
                {
                    HttpGetRequest getRequest = new HttpGetRequest();
                    getRequest.correlationId = null;
                    SslSocketFactoryProvider.getInstance();
                    // The GET request starts with an empty header map, so its send works even when
                    // setHeaders is never called.
                    getRequest.headers = new HashMap<>();
                    return getRequest;
                }
            default:
                return new HttpPostRequest();
        }
    }
}
