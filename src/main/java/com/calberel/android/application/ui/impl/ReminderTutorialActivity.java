package com.calberel.android.application.ui.impl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.calberel.mobile.android.pillreminderui.R;
import com.veltatia.mobile.walgreen.TutorialPagerActivity;

import app.events2.ReminderUtils;
import prefs.reminder.ReminderPrefs;

/**
 * The pill reminder tutorial. A first visit only pages through the tutorial; a return visit
 * (the old reminders' tutorial was viewed) also waits, behind a progress dialog, for the migration
 * of the old reminders, and ends with a dialog telling whether it succeeded. Migration states: 10
 * nothing to migrate, 11 not started, 12 running, 13 failed, 14 done.
 */
public class ReminderTutorialActivity extends TutorialPagerActivity implements View.OnClickListener {
    /** The migration state read when none is stored. */
    public static final int NONE = 0;

    public boolean tutorialNotViewed;
    public boolean migrationFailed;
    public ProgressDialog progressDialog;

    /**
     * The state that MigrationStatusTask read, or (fromStateChange) the one that the migration
     * published. An end state closes the progress dialog; otherwise it shows until one arrives.
     */
    public final void handleMigrationResult(int state, boolean fromStateChange) {
        if (isFinishing()) {
            return;
        }
        if (state == 10 || state == 14) {
            onMigrationFinished(true);
        } else if (state == 13) {
            onMigrationFinished(false);
        } else if (!fromStateChange && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** A state change published while the progress dialog waits; later ones change nothing. */
    public final void updateExternalState(int state, boolean fromStateChange) {
        if (progressDialog != null && progressDialog.isShowing()) {
            handleMigrationResult(state, fromStateChange);
        }
    }

    public final void onMigrationFinished(boolean succeeded) {
        migrationFailed = !succeeded;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The end of a return visit: the migration's outcome; OK goes on to the reminders. */
    public final void showMigrationStatusDialog(int imageId, int messageId) {
        new AlertDialog.Builder(this)
                .setIcon(imageId)
                .setTitle(R.string.quasatra)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    launchReminderDestination(true);
                })
                .show();
    }

    /** Goes on to the next screen not yet viewed (the sound settings tutorial or the landing). */
    public final void launchReminderDestination(boolean viewed) {
        saveTutorialViewed(viewed);
        ReminderUtils.openQuasaTraTutorial(this, false);
        finish();
    }

    public final void saveTutorialViewed(boolean viewed) {
        ReminderPrefs.setBooleanPreference(getApplication(), "IS_USER_VIEWED_NEW_PILL_REMINDER_TUTORIAL", viewed);
    }

    /** NEXT turns the page, DONE (the last page) and SKIP end the tutorial. */
    @Override
    public void onClick(View view) {
        if (view == rightText && currentPage < pages.size() - 1) {
            viewPager.setCurrentItem(currentPage + 1);
        } else if (tutorialNotViewed) {
            launchReminderDestination(true);
        } else if (migrationFailed) {
            showMigrationStatusDialog(R.drawable.migration_error, R.string.reminder_migration_failed_msg);
        } else {
            showMigrationStatusDialog(R.drawable.migration_success, R.string.reminder_migration_success_msg);
        }
    }
}
