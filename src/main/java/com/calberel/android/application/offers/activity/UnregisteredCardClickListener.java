package com.calberel.android.application.offers.activity;

import android.view.View;

/**
 * Holds the activity strongly; every click goes to its click handler.
 */
public final class UnregisteredCardClickListener implements View.OnClickListener {

    public final UnregisteredTelreZaActivity activity;

    public UnregisteredCardClickListener(UnregisteredTelreZaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
