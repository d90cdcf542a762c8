package com.calberel.android.cui.util;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calberel.android.application.model.PreferenceStore;

/**
 * "No thanks" on the app rating prompt: the answer is stored as final (user action 3, as after
 * rating), so the prompt is not shown again, and the prompt closes.
 */
public final class NoThanksClickListener implements View.OnClickListener {
    public final FragmentActivity activity;

    public NoThanksClickListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public void onClick(View view) {
        PreferenceStore.saveUserAction(this.activity, 3, "PS_STORE_USER_ACTION");
        PermissionNotificationUtils.currentDialog.dismiss();
    }
}
