package com.calberel.android.cui.util;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * "Remind me later" on the app rating prompt: nothing is stored, so the prompt comes back the
 * next time its conditions hold; it only closes.
 */
public final class RemindMeClickListener implements View.OnClickListener {
    public final FragmentActivity activity;

    public RemindMeClickListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public void onClick(View view) {
        PermissionNotificationUtils.currentDialog.dismiss();
    }
}
