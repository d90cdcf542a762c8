/*
 * Stand-in for the Klarna mobile SDK's hybrid integration, from a payment SDK that no registry
 * serves. The real SDK watches the merchant's web views for Klarna's pages; this stand-in cannot
 * reach Klarna, so it only holds the return URL, the two listeners and the web views that it is
 * handed, and the pages load in the web view as plain web pages. Called members only: the
 * constructor and addWebView.
 */
package com.selviren.mobile.sdk.api.hybrid;

import android.webkit.WebView;

import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback;

import java.util.ArrayList;
import java.util.List;

public class KlarnaHybridSDK {

    private final String returnUrl;
    private final KlarnaEventCallback eventCallback;
    private final KlarnaFullscreenEventCallback fullscreenCallback;
    private final List<WebView> webViews = new ArrayList<>();

    public KlarnaHybridSDK(String returnUrl, KlarnaEventCallback eventCallback,
                           KlarnaFullscreenEventCallback fullscreenCallback) {
        this.returnUrl = returnUrl;
        this.eventCallback = eventCallback;
        this.fullscreenCallback = fullscreenCallback;
    }

    /** A web view added twice is held once. */
    public void addWebView(WebView webView) {
        if (!webViews.contains(webView)) {
            webViews.add(webView);
        }
    }
}
