package com.nornenix.flagship.android.app.ui.inbox.activity;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.nornenix.flagship.android.R;

import app.events2.ReminderUtils;

/**
 * The inbox's selection mode. Item 0 deletes the selection (event 80007). Item 1 marks the
 * selection read while it holds an unread message, and selects all otherwise; item 2, select all,
 * shows only beside mark read. The activity switches items 1 and 2 as the selection changes.
 * Closing the mode posts 80003, which ends selection in the tabs and in the activity.
 */
public final class InboxActionModeCallback implements ActionMode.Callback {
    public final InboxMessagesLandingActivity activity;
    public final boolean hasUnread;

    public InboxActionModeCallback(InboxMessagesLandingActivity activity, boolean hasUnread) {
        this.activity = activity;
        this.hasUnread = hasUnread;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.add(Menu.NONE, 0, 0, activity.getString(R.string.delete))
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                .setOnMenuItemClickListener(item -> {
                    ReminderUtils.sendEvent(80007, null);
                    return true;
                });
        MenuItem markOrSelect = menu.add(Menu.NONE, 1, 1, activity.getString(hasUnread ? R.string.menu_inbox_mark_read : R.string.menu_inbox_select_all));
        markOrSelect.setOnMenuItemClickListener(new SelectionMenuItemListener(activity, hasUnread ? 0 : 1));
        MenuItem selectAll = menu.add(Menu.NONE, 2, 2, activity.getString(R.string.menu_inbox_select_all));
        selectAll.setOnMenuItemClickListener(new SelectionMenuItemListener(activity, 1));
        selectAll.setVisible(hasUnread);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ReminderUtils.sendEvent(80003, null);
    }
}
