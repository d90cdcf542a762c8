/*
 * When run, it starts a search on the watcher's target screen, but only if that screen's result
 * list is hidden and empty. It then shows the loading state, starts an ActivityTimeoutTimer and
 * adds the stored query to the adapter as a manual entry.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

import app.cookiebanner.callbacks.ActivityTimeoutTimer;

final class PrescriptionSearchByNameActivity$4$1 implements Runnable {
    public final ReminderFieldTextWatcher watcher;
    public final String query;

    public PrescriptionSearchByNameActivity$4$1(ReminderFieldTextWatcher watcher, String query) {
        this.watcher = watcher;
        this.query = query;
    }

    @Override
    public final void run() {
        PrescriptionSearchByNameActivity activity = (PrescriptionSearchByNameActivity) watcher.target;
        if (activity.recyclerView.getVisibility() == View.GONE && activity.searchResults.isEmpty()) {
            activity.setResultsLoading(true);
            (new ActivityTimeoutTimer(activity)).start();
            PrescriptionSearchByNameActivity.handleSearchAction(activity, 0, this.query);
        }
    }
}
