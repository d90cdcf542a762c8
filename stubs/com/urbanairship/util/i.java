/*
 * Stand-in for the connection helper of the Airship messaging SDK, which no registry serves: it
 * opens the URL's connection.
 */
package com.urbanairship.util;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class i {

    private i() {
    }

    public static URLConnection a(Context context, URL url) throws IOException {
        return url.openConnection();
    }
}
