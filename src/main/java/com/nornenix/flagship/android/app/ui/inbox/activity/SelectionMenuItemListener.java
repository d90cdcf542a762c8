/*
 * Handles clicks on the inbox action-mode menu items, using the landing activity and an action
 * code that selectAllInTab or updateSelection supplies.
 */
package com.nornenix.flagship.android.app.ui.inbox.activity;

import android.view.MenuItem;

import com.nornenix.flagship.android.R;
import com.urbanairship.messagecenter.j;

public final class SelectionMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final int action;
    public final InboxMessagesLandingActivity landingActivity;

    public SelectionMenuItemListener(InboxMessagesLandingActivity landingActivity, int action) {
        this.action = action;
        this.landingActivity = landingActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        InboxMessagesLandingActivity activity = landingActivity;

        // Code 1 always selects every message in the current tab; codes 0 and 2 and any other
        // value decide by the item's title. Every path returns true, consuming the click.
        switch (action) {
            case 1:
                activity.selectAllInTab();
                return true;

            case 0:
            case 2:
            default:
                // Marks the selection read when the item currently offers it, otherwise selects all
                if (item.getTitle().equals(activity.getString(R.string.menu_inbox_mark_read))) {

                    // The whole selection goes to j.f().f.f, the same call used for event 80008.
                    j.f().f
                            .f(activity.selectedMessageIds);

                    // The action mode is finished only when one is open.
                    if (activity.actionMode != null) {
                        activity.actionMode.finish();
                    }
                } else {
                    activity.selectAllInTab();
                }
                return true;
        }
    }
}
