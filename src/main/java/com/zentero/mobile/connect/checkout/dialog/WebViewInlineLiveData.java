/*
 * Live data that owns a JavaScript-enabled WebView whose client is handed this instance. A value
 * posted while no observer is active is kept in pendingValue and resent when an observer becomes
 * active, so it is not lost.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentero.mobile.connect.provider.AsyncPaymentWebViewClient;

public class WebViewInlineLiveData extends MutableLiveData<Bundle> {

    private WebView webView;

    private Bundle pendingValue;

    @Override
    public void postValue(@Nullable Bundle value) {
        pendingValue = value;
        if (hasActiveObservers()) {
            super.postValue(pendingValue);
            pendingValue = null;
        }
    }

    public WebViewInlineLiveData(@NonNull Context context) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AsyncPaymentWebViewClient(this));
    }

    public @NonNull WebView getWebView() {
        return webView;
    }

    public void loadUrl(@NonNull String url) {

        // Loads only into a WebView with no page yet; later calls are ignored, which keeps a
        // recreated fragment from restarting the payment page.
        if (webView.getUrl() == null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onActive() {
        // Redelivers a value that arrived while inactive.
        if (pendingValue != null) {
            postValue(pendingValue);
        }
    }
}
