/*
 * Handles the buttons of the notification permission dialog during onboarding, picking the action
 * by mode. Mode 0 opens this app's system notification settings for a result with request code 55.
 * Any other mode records that notifications were turned on, tracks a skip, adds the notification
 * tag under the same Android 13 rule as the Next button, marks the permission screen as viewed and
 * refreshes it.
 */
package app.cookiebanner.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.helper.AppHelper;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingPermissionActivity;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final OnBoardingPermissionActivity activity;

    public PermissionDialogClickListener(OnBoardingPermissionActivity onBoardingPermissionActivity, int i) {
        this.mode = i;
        this.activity = onBoardingPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        OnBoardingPermissionActivity onBoardingPermissionActivity = this.activity;
        switch (i2) {
            case 0: {
                // Open the app's notification settings
                onBoardingPermissionActivity.getClass();
                // This action with EXTRA_APP_PACKAGE opens the settings page of one app; request
                // code 55 lets onActivityResult tell this return apart.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", onBoardingPermissionActivity.getApplicationContext().getPackageName());
                onBoardingPermissionActivity.startActivityForResult(intent, 55);
                return;
            }
            default:
                // OnboardingPageChangeListener reads the same key to unlock paging on page 4.
                PreferenceStore.saveBoolean(onBoardingPermissionActivity, "isNotificationTrunOnClicked", true);
                AppHelper.trackOnboardingSkip(onBoardingPermissionActivity);
                // From Android 13 the tag needs the POST_NOTIFICATIONS permission; older versions
                // always add it.
                if (DeviceUtils.isAtLeastAndroid13()) {
                    if (ContextCompat.checkSelfPermission(onBoardingPermissionActivity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                        PermissionNotificationUtils.addTag(onBoardingPermissionActivity.getString(R.string.urbanairship_boots_app_onboarding));
                    }
                } else {
                    PermissionNotificationUtils.addTag(onBoardingPermissionActivity.getString(R.string.urbanairship_boots_app_onboarding));
                }
                PreferenceStore.saveBoolean(onBoardingPermissionActivity, "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN", true);
                int defaultFlag = OnBoardingPermissionActivity.DEFAULT_FLAG;
                // Runs after every preference here has been saved.
                onBoardingPermissionActivity.updatePermissionScreen();
                return;
        }
    }
}
