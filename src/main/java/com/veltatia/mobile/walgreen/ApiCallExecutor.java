/*
 * Page-change listener that ends the tutorial of a TutorialPagerActivity, keeping its state in
 * that activity's public fields. A scroll-state change while currentPage is the last page arms
 * reachedLastPage. The next onPageScrolled at the last position then runs the end action once,
 * guarded by finishHandled, and any other onPageScrolled call disarms the flag. onPageSelected
 * tracks currentPage and relabels the SKIP, NEXT and DONE texts.
 */
package com.veltatia.mobile.walgreen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.config.ConfigFlags;
import com.calberel.android.application.ui.impl.ReminderTutorialActivity;
import com.calberel.mobile.android.pillreminderui.R;

public final class ApiCallExecutor implements ViewPager.OnPageChangeListener {
    public final TutorialPagerActivity listener;

    public ApiCallExecutor(TutorialPagerActivity listener) {
        this.listener = listener;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if ((listener.reachedLastPage) && (position == (listener.pages.size() - 1)) && (!listener.finishHandled)) {
            if (!ConfigFlags.hasContent) {
                // The cast requires the activity to be a ReminderTutorialActivity. A first-time
                // viewer is sent straight to the reminder destination; otherwise a dialog reports
                // whether migration failed.
                ReminderTutorialActivity reminderTutorialActivity = (ReminderTutorialActivity) listener; final boolean migrationFailed = reminderTutorialActivity.migrationFailed;
                if (reminderTutorialActivity.tutorialNotViewed) {reminderTutorialActivity.launchReminderDestination(true);}
                else if (migrationFailed) {reminderTutorialActivity.showMigrationStatusDialog(R.drawable.migration_error, R.string.reminder_migration_failed_msg);}
                else {reminderTutorialActivity.showMigrationStatusDialog(R.drawable.migration_success, R.string.reminder_migration_success_msg);}
            }

            listener.reachedLastPage = false;
            // Set even when hasContent skips the end action, so reaching the last page never
            // triggers it twice.
            listener.finishHandled = true;
        } else {
            listener.reachedLastPage = false;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (listener.currentPage == (listener.pages.size() - 1)) {
            listener.reachedLastPage = true;
        }
    }

    @Override
    public final void onPageSelected(int page) {
        listener.currentPage = page;
        if ((listener.useCircularIndicator) && (listener.leftText != null)) {
            if (page == (listener.pages.size() - 1)) {listener.leftText.setVisibility(View.GONE);listener.rightText.setText("DONE");}
            else {
                // With hasContent the left label stays hidden on every page, not only the last.
                if(ConfigFlags.hasContent)
                    listener.leftText.setVisibility(View.GONE);
                else {
                    listener.leftText.setVisibility(View.VISIBLE);
                    listener.leftText.setText("SKIP");
                }
                listener.rightText.setText("NEXT");
            }
        }
    }
}
