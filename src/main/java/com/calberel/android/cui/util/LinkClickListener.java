/*
 * Handles a tap on one link made by HtmlLinkUtils.setHtmlWithLinks. An empty or null URL does
 * nothing. A URL starting with mailto is sent as a VIEW intent from the tapped view's context. Any
 * other URL goes to HtmlLinkUtils.openLink when openExternally is set, and to openWebPage with the
 * header text otherwise.
 */
package com.calberel.android.cui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.common2.AppHelper;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.ui.BaseActivity;

public final class LinkClickListener implements View.OnClickListener {
    public final String url;
    public final boolean openExternally;
    public final BaseActivity activity;
    public final String headerText;

    public LinkClickListener(String url, boolean openExternally, BaseActivity baseActivity, String headerText) {
        this.url = url;
        this.openExternally = openExternally;
        this.activity = baseActivity;
        this.headerText = headerText;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (TextUtils.isEmpty(this.url)) {
            return;
        }
        String str = this.url;
        // The prefix check is case-sensitive, so a link starting with MAILTO takes the web path.
        if (str.startsWith("mailto")) {
            Context context = view.getContext();
            try {
                Uri parse = Uri.parse(this.url);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                if (context != null) {
                    // The extra carries this app's package name. With a null context, nothing is
                    // started.
                    intent.putExtra("com.android.browser.application_id", context.getPackageName());
                    context.startActivity(intent);
                }
                return;
            } catch (Throwable e) {
                String defaultText = AppHelper.defaultText;
                // Any failure, including having no app for the mail link, is logged and the tap
                // ends here.
                StoreUtils.logThrowable("HtmlUtility", e);
                return;
            }
        }
        if (this.openExternally) {
            HtmlLinkUtils.openLink(this.activity, this.url);
        } else {
            HtmlLinkUtils.openWebPage(this.activity, str, this.headerText);
        }
    }
}
