/*
 * Stand-in for the Airship messaging SDK (which no registry serves): an HTTP request as its
 * request session takes it: the URL, the method, the auth (or null), the body (or null), the
 * headers and whether redirects are followed. Held as given.
 */
package com.urbanairship.http;

import android.net.Uri;

import java.util.Map;

public final class g_2 {
    public final Uri a;
    public final String b;
    public final Object c;
    public final Object d;
    public final Map<String, String> e;
    public final boolean f;

    public g_2(Uri url, String method, Object auth, Object body, Map<String, String> headers, boolean followRedirects) {
        this.a = url;
        this.b = method;
        this.c = auth;
        this.d = body;
        this.e = headers;
        this.f = followRedirects;
    }
}
