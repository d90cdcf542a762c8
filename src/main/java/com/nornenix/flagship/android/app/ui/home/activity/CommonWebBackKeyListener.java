/*
 * Key listener on the native web activity's view that turns the back key into app-level navigation
 * and passes every other key through to the web fragment. Back is acted on for ACTION_DOWN only,
 * but it is consumed for all of its actions, so it never reaches default handling.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class CommonWebBackKeyListener implements View.OnKeyListener {
    public final CommonNativeWebActivity activity;

    public CommonWebBackKeyListener(CommonNativeWebActivity commonNativeWebActivity) {
        this.activity = commonNativeWebActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        CommonNativeWebActivity commonNativeWebActivity = this.activity;
        // For back, the branches below are tried in order: the order-confirmation flag wins over
        // the cancellation flag, and both win over the web history check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                int defaultInt = CommonNativeWebActivity.INITIAL_FLAG;
                // Whether the page has history to go back to; the step back itself is
                // handleUpsNavigation's, so one press goes one page back.
                boolean backHistory = commonNativeWebActivity.webFragment.webView.canGoBack();
                if (commonNativeWebActivity.isFromOrderConfirmation) {
                    commonNativeWebActivity.navigateHome();
                } else if (commonNativeWebActivity.isFromOrderCancellation) {
                    LaunchIntentManager.launchShopBasket(commonNativeWebActivity, new Intent());
                    commonNativeWebActivity.finish();
                } else if (!backHistory) {
                    commonNativeWebActivity.webFragment.clearCache();
                    commonNativeWebActivity.webFragment.clearHistory();
                    commonNativeWebActivity.finish();
                } else if (commonNativeWebActivity.canGoBack && backHistory) {
                    commonNativeWebActivity.webFragment.handleUpsNavigation(0);
                } else {
                    commonNativeWebActivity.webFragment.handleUpsNavigation(0);
                }
            }
            // Returned for down and up alike, so the activity's own back handling never sees this
            // key.
            return true;
        } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int defaultInt = CommonNativeWebActivity.INITIAL_FLAG;
            return commonNativeWebActivity.webFragment.onKeyDown(keyCode, keyEvent);
        } else if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        } else {
            int defaultInt = CommonNativeWebActivity.INITIAL_FLAG;
            if (commonNativeWebActivity.webFragment.onKeyUp(keyCode, keyEvent)) {
                return true;
            }
            return false;
        }
    }
}
