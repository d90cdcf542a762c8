/*
 * Web view client for DeliveryDetailsActivity with two modes selected by kind. Mode 0 keeps every
 * link inside the same WebView and ties the activity's configManager dialog to page loading: it is
 * shown on page start and dismissed on finish or error. Any other mode leaves page events to the
 * WebViewClient defaults but sends each validated link to an outside viewer.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

public final class DeliveryDetailsWebViewClient extends WebViewClient {
    public final int kind;
    public final DeliveryDetailsActivity activity;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every branch returns true, so the WebView never navigates on its own; mode 0 reloads the
        // URL in place itself.
        switch (kind) {
            case 0:
                view.loadUrl(url);
                return true;
            default:
                Context context = activity;
                try {
                    // The URL must pass three checks in turn: java.net.URL parsing,
                    // URLUtil.isValidUrl and the WEB_URL pattern. A failure at any step drops the
                    // link with no message.
                    new URL(url);
                    if (!URLUtil.isValidUrl(url)) {
                        return true;
                    }
                    if (!Patterns.WEB_URL.matcher(url).matches()) {
                        return true;
                    }
                } catch (MalformedURLException ex) {
                    return true;
                }
                // Encoded double quotes are stripped before the ACTION_VIEW intent starts, so a
                // link ending in page%22 opens as page.
                Intent i_self = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("%22", "")));
                context.startActivity(i_self);
                return true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind) {
            case 0:
                super.onPageStarted(view, url, favicon);
                // Any dialog still showing from an earlier page start is dismissed before a new
                // one is shown.
                activity.configManager.dismissDialog();
                activity.configManager.showDialog(activity);
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0:
                activity.configManager.dismissDialog();
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 0:
                activity.configManager.dismissDialog();
                break;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (kind) {
            case 0:
                activity.configManager.dismissDialog();
                // The request-based overload converts the error to a code, a description and a
                // URL, then forwards them to the older overload, which in mode 0 dismisses the
                // dialog a second time.
                onReceivedError(
                        view,
                        error.getErrorCode(),
                        error.getDescription().toString(),
                        request.getUrl().toString());
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }

    public DeliveryDetailsWebViewClient(DeliveryDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
