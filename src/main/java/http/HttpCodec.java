/*
 * Contract for an HTTP exchange built on okhttp and okio types. It covers request-side steps
 * (writing headers, creating a body for a given content length, flushing and finishing) and
 * response-side steps (reading headers, measuring and opening the body), plus cancellation and
 * access to the connection.
 */
package http;

import java.io.IOException;

import okhttp3.internal.connection.j;
import okhttp3.q0_2;
import okhttp3.u0_2;
import okhttp3.v0_2;

import okio.g0_2;
import okio.i0_2;

public interface HttpCodec {
    void cancel();

    g0_2 createRequestBody(q0_2 request, long contentLength);

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    j getConnection();

    long getResponseBodyLength(v0_2 response);

    i0_2 openResponseBody(v0_2 response);

    u0_2 readResponseHeaders(boolean expectContinue) throws IOException;

    void writeRequestHeaders(q0_2 request) throws IOException;
}
