/*
 * One click-handler class serves several buttons on CheckoutHelpAndFaqArticleActivity, and the
 * integer passed at construction picks the action. Type 0 submits feedback and type 1 relaunches
 * checkout landing as a new task. Type 2 opens order confirmation with the current intent's
 * extras, and any other value opens the more menu.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class CheckoutHelpClickListener implements View.OnClickListener {
    public final int type;
    public final CheckoutHelpAndFaqArticleActivity activity;

    /**
     * The type is fixed for the listener's lifetime, so each button needs its own instance with
     * the matching code.
     */
    public CheckoutHelpClickListener(CheckoutHelpAndFaqArticleActivity checkoutHelpAndFaqArticleActivity, int type) {
        this.type = type;
        this.activity = checkoutHelpAndFaqArticleActivity;
    }

    @Override
    public final void onClick(View view) {
        CheckoutHelpAndFaqArticleActivity checkoutHelpAndFaqArticleActivity = this.activity;
        switch (this.type) {
            case 0: {
                int defaultValue = CheckoutHelpAndFaqArticleActivity.DEFAULT_INT;
                checkoutHelpAndFaqArticleActivity.submitFeedback();
                return;
            }
            case 1: {
                int defaultValue = CheckoutHelpAndFaqArticleActivity.DEFAULT_INT;
                Intent intent = new Intent();
                // The static CheckoutLandingActivity flag is read when the click happens, not at
                // construction.
                intent.putExtra("isCollectionDateSelected", CheckoutLandingActivity.billingAddressChosen);
                LaunchIntentManager.launchCheckoutLandingNewTask(checkoutHelpAndFaqArticleActivity, intent);
                return;
            }
            case 2: {
                int defaultValue = CheckoutHelpAndFaqArticleActivity.DEFAULT_INT;
                Intent intent2 = checkoutHelpAndFaqArticleActivity.getIntent();
                // Copying the current intent keeps its extras for the confirmation screen.
                // setFlags then replaces any copied flags, and CLEAR_TOP with SINGLE_TOP brings an
                // existing OrderConfirmationActivity forward instead of stacking a new one.
                Intent intent3 = new Intent(intent2);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent3.setComponent(new ComponentName(checkoutHelpAndFaqArticleActivity, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderConfirmationActivity"));
                checkoutHelpAndFaqArticleActivity.startActivity(intent3);
                return;
            }
            default: {
                int defaultValue = CheckoutHelpAndFaqArticleActivity.DEFAULT_INT;
                Intent intent4 = new Intent();
                LaunchIntentManager.launchMoreMenu(checkoutHelpAndFaqArticleActivity, intent4);
                return;
            }
        }
    }
}
