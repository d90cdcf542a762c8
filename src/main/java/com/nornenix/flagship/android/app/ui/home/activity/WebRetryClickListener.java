package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Try again on the more menu's no-connection dialog: calls openOrderHistoryWeb again with the
 * given page, which shows the dialog again while still offline.
 */
public final class WebRetryClickListener implements DialogInterface.OnClickListener {
    public final NewMoreMenuActivity owner;
    public final Context context;
    public final String cookieDomainUrl;
    public final String currentTitle;
    public final boolean isNotify;

    public WebRetryClickListener(NewMoreMenuActivity owner, Context context, String cookieDomainUrl,
                                 String currentTitle, boolean isNotify) {
        this.owner = owner;
        this.context = context;
        this.cookieDomainUrl = cookieDomainUrl;
        this.currentTitle = currentTitle;
        this.isNotify = isNotify;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.openOrderHistoryWeb(context, cookieDomainUrl, currentTitle, isNotify);
    }
}
