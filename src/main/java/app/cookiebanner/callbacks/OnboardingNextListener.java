/*
 * Handles the onboarding Next button. Each click tracks an onboarding skip and adds a notification
 * tag; on Android 13 and later the tag is added only when POST_NOTIFICATIONS is granted. Before
 * the last page the click moves the pager one page forward with animation and updates the page. On
 * the last page it records the done event, saves the onboarding preferences and starts
 * OnBoardingPermissionActivity, passing on any deep link.
 */
package app.cookiebanner.callbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.helper.AppHelper;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingActivity;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import java.util.ArrayList;

public final class OnboardingNextListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public OnboardingNextListener(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override
    public void onClick(View view) {
        OnBoardingActivity onBoardingActivity = this.activity;
        AppHelper.trackOnboardingSkip(onBoardingActivity);
        // From Android 13, posting notifications needs a runtime permission, so the tag waits for
        // it; older versions always get the tag.
        if (DeviceUtils.isAtLeastAndroid13()) {
            if (ContextCompat.checkSelfPermission(onBoardingActivity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                PermissionNotificationUtils.addTag(onBoardingActivity.getString(R.string.urbanairship_boots_app_onboarding));
            }
        } else {
            PermissionNotificationUtils.addTag(onBoardingActivity.getString(R.string.urbanairship_boots_app_onboarding));
        }
        // Example: with 4 pages, items 0 to 2 advance and item 3 finishes onboarding.
        if (onBoardingActivity.viewPager.getCurrentItem() < onBoardingActivity.viewPager.getAdapter().getCount() - 1) {
            OnBoardingActivity onBoardingActivity2 = this.activity;
            onBoardingActivity2.viewPager.setCurrentItem(onBoardingActivity2.viewPager.getCurrentItem() + 1, true);
            // updatePage reads getCurrentItem after setCurrentItem, so it gets the new index.
            this.activity.updatePage(this.activity.viewPager.getCurrentItem());
            return;
        }
        AppHelper.trackPlain(onBoardingActivity, onBoardingActivity.getString(R.string.OmnitureInstoreOnboardingDone));
        ArrayList<String> arrayList = onBoardingActivity.analyticsEvents;
        // The done event is appended to the activity's list first, so the saved list includes it.
        arrayList.add(onBoardingActivity.getString(R.string.OmnitureInstoreOnboardingDone));
        PreferenceStore.saveList(onBoardingActivity, "ONBOARDING_SELECTED_EVENTS", arrayList);
        PreferenceStore.saveBoolean(onBoardingActivity, "USER_VIEWED_ONBORADING_SCREENS", true);
        PreferenceStore.saveBoolean(onBoardingActivity, "APP_UPGRADE_ONBOARDING_FLOW", false);
        Intent intent = new Intent();
        // TextUtils.isEmpty is true for null as well as "", so a missing deep link adds no extra
        // and no data.
        if (!TextUtils.isEmpty(onBoardingActivity.deepLinkUri)) {
            intent.putExtra("isFromDeepLink", true);
            intent.setData(Uri.parse(onBoardingActivity.deepLinkUri));
        }
        // The copy keeps the deep-link data and extra, and gets the permission screen as its
        // target by class name.
        Intent intent2 = new Intent(intent);
        intent2.setComponent(new ComponentName(onBoardingActivity, "com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingPermissionActivity"));
        onBoardingActivity.startActivity(intent2);
    }
}
