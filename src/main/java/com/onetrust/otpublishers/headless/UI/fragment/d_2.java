package com.onetrust.otpublishers.headless.UI.fragment;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of a screen: a click goes back as the system Back key would. kind names the
 * screen that set it (29: the reminder time card details).
 */
public final class d_2 implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public d_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
