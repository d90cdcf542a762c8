/*
 * Handles button clicks on dialogs shown by a ShopBaseActivity, choosing behaviour by kind: 0
 * closes a session dialog and then navigates or reloads depending on the concrete activity, and
 * any other value retries privacy consent. The listener reads and writes the owner's fields
 * directly, such as alertDialog, privacySdk and the two initialization flags.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;
import android.os.Handler;

import androidx.work.impl.e_2;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import app.config2.ShopUtils;
import app.consent.ConsentHelper;
import app.common2.AppHelper;
import app.util2.AppUtils;

public final class ConsentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ShopBaseActivity owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                handleSessionDialog(dialog);
                break;
            default:
                handleRetryConsent(dialog);
                break;
        }
    }

    private void handleRetryConsent(DialogInterface dialog) {
        // Without a connection nothing is reset, and an internet error dialog with retry is shown
        // instead.
        if (AppHelper.isNetworkConnected(owner)) {
            // With garteRenFlag set, the current SDK instance opens its preference centre;
            // otherwise both flags are cleared and a new SDK instance replaces the old one.
            if (owner.garteRenFlag) {
                owner.privacySdk.showPreferenceCenterUI(owner, ConsentHelper.buildOTConfiguration(owner.getApplicationContext()));
            } else {
                owner.oneTrustInitialized = false;
                owner.oneTrustDataDownloaded = false;
                owner.privacySdk = new OTPublishersHeadlessSDK(owner);
                String technical_issues_error = owner.getString(R.string.str_error_technical_issues);
                String one_trust_cdn_location = ShopUtils.lookupString("AppConsent", "one_trust_cdn_location");
                String one_trust_domain_id = ShopUtils.lookupString("AppConsent", "one_trust_domain_id");
                String one_trust_language =  ShopUtils.lookupString("AppConsent", "one_trust_language");
                // The sessionManager dialog appears before an e_2 runnable is posted to the main
                // looper, so that runnable runs after this click returns; it is given the owner,
                // the error text, the three consent settings and 1.
                owner.sessionManager.showDialog(owner);
                Handler mainHandler = new Handler(owner.getMainLooper());
                Runnable myRunnable = new e_2(owner, technical_issues_error, one_trust_cdn_location, one_trust_domain_id, one_trust_language, 1);
                mainHandler.post(myRunnable);
            }
        } else {
            AppUtils.showInternetErrorDialogWithRetry(owner, false);
        }
    }

    private void handleSessionDialog(DialogInterface dialog) {
        dialog.dismiss();
        owner.alertDialog = null;

        // Search list screens go back, landing screens reload only while
        // ShopUtils.landingReloadEnabled is true, and other activities only lose the dialog.
        if (owner instanceof ShopSearchListActivity) {
            owner.onBackPressed();
        } else if (owner instanceof ShopLandingActivity) {
            ShopLandingActivity activity = (ShopLandingActivity) owner;
            if (ShopUtils.landingReloadEnabled) {
                activity.resetSearchState();
                activity.setHomeButtonVisible(false);
                activity.loadShopLandingPage();
            }
        }
    }

    public ConsentDialogClickListener(ShopBaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
