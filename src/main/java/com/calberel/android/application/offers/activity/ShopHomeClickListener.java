package com.calberel.android.application.offers.activity;

import android.view.View;

/**
 * The shop home icon of the unregistered card screen's toolbar: a tap routes home, as the go back
 * link and the back key do.
 */
public final class ShopHomeClickListener implements View.OnClickListener {
    public final UnregisteredTelreZaActivity activity;

    public ShopHomeClickListener(UnregisteredTelreZaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateToHome();
    }
}
