package com.adobe.marketing.mobile.assurance.internal;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.WebViewBaseFragment;

/**
 * The web view client of the app's web views; mode says what it reports to. Mode 3: target is
 * the web fragment, which gets each page's start and finish through onMessage and the main page's
 * load errors through onReceivedError. Other modes (1: a web view built from a context) keep the
 * pages' links inside the web view and report nothing.
 */
public final class c0_2 extends WebViewClient {
    public final Object target;
    public final int mode;

    public c0_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mode == 3) {
            ((WebViewBaseFragment) target).onMessage("onPageStarted", url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mode == 3) {
            ((WebViewBaseFragment) target).onMessage("onPageFinished", url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors of a page's images or scripts leave the page itself standing.
        if (mode == 3 && request.isForMainFrame()) {
            ((WebViewBaseFragment) target).onReceivedError(error.getErrorCode(),
                    String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }
}
