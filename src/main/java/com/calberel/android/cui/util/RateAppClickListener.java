/*
 * On a tap, records user action 1, tracks the rate event and opens storeUrl with a VIEW intent.
 * Action 3 is recorded only when that launch succeeds.
 */
package com.calberel.android.cui.util;

import com.calberel.mobile.android.cui.R;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;

public final class RateAppClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final String storeUrl;

    public RateAppClickListener(FragmentActivity fragmentActivity, String storeUrl) {
        this.activity = fragmentActivity;
        this.storeUrl = storeUrl;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PreferenceStore.saveUserAction(this.activity, 1, "PS_STORE_USER_ACTION");
        try {
            String eventName = this.activity.getString(R.string.omnitureAppRatingWhileClickRateTheApp);
            this.activity.getApplication();
            TrackingUtils.trackEvent(eventName, null, null, null);
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.storeUrl)));
            // Reached only if startActivity did not throw. When nothing handles storeUrl, the
            // catch below swallows the error and action 1 stays the last one recorded.
            PreferenceStore.saveUserAction(this.activity, 3, "PS_STORE_USER_ACTION");
        } catch (ActivityNotFoundException e) {
        }
        // Runs on every tap, whether the launch worked or not, and needs
        // PermissionNotificationUtils.currentDialog to be non-null.
        PermissionNotificationUtils.currentDialog.dismiss();
    }
}
