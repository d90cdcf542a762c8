package com.zentero.mobile.connect.provider;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/**
 * Follows an asynchronous payment's pages in a WebView. Web pages load as usual; when the page
 * hands over to the shopper result URL (any scheme other than http and https), that URL is posted
 * to the live data under {@link #EXTRA_RESULT_URI} and the WebView does not load it.
 */
public class AsyncPaymentWebViewClient extends WebViewClient {

    public static final String EXTRA_RESULT_URI = "com.zentero.mobile.connect.provider.EXTRA_RESULT_URI";

    private final MutableLiveData<Bundle> result;

    public AsyncPaymentWebViewClient(@NonNull MutableLiveData<Bundle> result) {
        this.result = result;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(request.getUrl());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(Uri.parse(url));
    }

    private boolean handle(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        Bundle data = new Bundle();
        data.putString(EXTRA_RESULT_URI, uri.toString());
        result.postValue(data);
        return true;
    }
}
