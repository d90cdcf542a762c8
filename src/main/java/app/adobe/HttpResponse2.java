package app.adobe;

/**
 * An open HTTP connection after its request was sent: the status code, the body and the close that
 * the response handlers call.
 */
public interface HttpResponse2 {

    /** The HTTP status code of the response. */
    int getStatusCode();

    /** The same status code, under the name that the target handler reads. */
    default int responseCode() {
        return getStatusCode();
    }

    /** The response body, read by the handlers of a 200 response. */
    java.io.InputStream inputStream();

    /** The underlying connection, whose response headers the download handlers read. */
    java.net.HttpURLConnection getConnection();

    /** Releases the connection. */
    void close();
}
