/*
 * Hands a stored string array to CheckoutLandingActivity.configureCardDisplay when run, so the
 * card display can be refreshed from a posted Runnable; both branches make the same call, so the
 * action code does not change the result.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

public final class BasketHelper implements Runnable {
    public final int action;
    public final CheckoutLandingActivity activity;
    /**
     * Passed on as given, null included, to configureCardDisplay.
     */
    public final String[] strings;

    public BasketHelper(CheckoutLandingActivity checkoutLandingActivity, String[] values, int i) {
        action = i;
        activity = checkoutLandingActivity;
        strings = values;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String[] values = strings;
        CheckoutLandingActivity checkoutLandingActivity = activity;
        switch (action) {
            case 0: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.configureCardDisplay(values);
                return;
            }
            default: {
                Boolean inProgress = CheckoutLandingActivity.isCheckoutInProgress;
                checkoutLandingActivity.configureCardDisplay(values);
                return;
            }
        }
    }
}
