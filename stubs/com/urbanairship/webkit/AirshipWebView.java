/*
 * Stand-in for the web view of the Airship messaging SDK, which no registry serves: a plain
 * WebView whose two static helpers load a URL, without or with extra request headers.
 */
package com.urbanairship.webkit;

import android.content.Context;
import android.webkit.WebView;

import java.util.Map;

public class AirshipWebView extends WebView {

    public AirshipWebView(Context context) {
        super(context);
    }

    /** Loads the URL in the view. */
    public static void b(AirshipWebView view, String url) {
        view.loadUrl(url);
    }

    /** Loads the URL in the view with the given request headers. */
    @SuppressWarnings("unchecked")
    public static void c(AirshipWebView view, String url, Map<?, ?> headers) {
        view.loadUrl(url, (Map<String, String>) headers);
    }
}
