/*
 * Follows paging in the onboarding pager. Selecting a page stores it as pendingPage and updates
 * the page. Scrolling on page 4 disables paging until notifications are enabled and the
 * isNotificationTrunOnClicked preference is true. The isAnimating and isFinished flags on the
 * activity mark reaching the last page, with isFinished set only once.
 */
package app.cookiebanner.callbacks;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import com.nornenix.flagship.android.app.ui.onboarding.activity.OnBoardingActivity;
import com.calberel.android.application.model.PreferenceStore;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OnBoardingActivity activity;

    public OnboardingPageChangeListener(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        OnBoardingActivity onBoardingActivity = this.activity;
        // Any scroll-state change while the selected page is the last sets isAnimating.
        if (onBoardingActivity.pendingPage == onBoardingActivity.viewPager.getAdapter().getCount() - 1) {
            this.activity.isAnimating = true;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        OnBoardingActivity onBoardingActivity = this.activity;
        // Only page 4 can lock paging; both conditions must hold to unlock it.
        if (i != 4 || (NotificationManagerCompat.from(onBoardingActivity).areNotificationsEnabled() && PreferenceStore.getBoolean(onBoardingActivity, "isNotificationTrunOnClicked", Boolean.FALSE))) {
            onBoardingActivity.viewPager.setPagingEnabled(true);
        } else {
            onBoardingActivity.viewPager.setPagingEnabled(false);
        }
        // The first scroll on the last page after isAnimating was set sets isFinished; every other
        // scroll just clears isAnimating.
        if (onBoardingActivity.isAnimating && i == onBoardingActivity.viewPager.getAdapter().getCount() - 1 && !onBoardingActivity.isFinished) {
            onBoardingActivity.isAnimating = false;
            onBoardingActivity.isFinished = true;
            return;
        }
        onBoardingActivity.isAnimating = false;
    }

    @Override
    public final void onPageSelected(int i) {
        OnBoardingActivity onBoardingActivity = this.activity;
        onBoardingActivity.pendingPage = i;
        onBoardingActivity.updatePage(i);
    }
}
