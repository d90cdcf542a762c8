// Stand-in for the OneTrust consent SDK (no registry serves it). One class serves two uses under
// this name: a consent UI event (its type; the id in a, a 1/0 state in c, a display reason in f)
// and a network request (url in a, connect and read timeouts in seconds in b and c, the method in
// d, the body in e, the headers in f).
package com.onetrust.otpublishers.headless.Internal.Event;

import com.adobe.marketing.mobile.services.HttpMethod;

import java.util.Map;

public final class b {

    /** The event's type; -1 for a network request. */
    public final int type;

    public String a;
    public int b;
    public int c;
    public Object d;
    public Object e;
    public Object f;

    /** A UI event of the given type. */
    public b(int type) {
        this.type = type;
    }

    /** A network request. */
    public b(String url, HttpMethod method, byte[] body, Map<String, String> headers,
             int connectTimeout, int readTimeout) {
        this.type = -1;
        this.a = url;
        this.d = method;
        this.e = body;
        this.f = headers;
        this.b = connectTimeout;
        this.c = readTimeout;
    }
}
