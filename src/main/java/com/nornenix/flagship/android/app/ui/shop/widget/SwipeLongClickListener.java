/*
 * Handles long presses for four kinds of target, chosen by type. Type 0 forwards a long press on a
 * closed SwipeLayout to its parent AdapterView's item long-press handling. Types 1 and 2, and any
 * other value, put an InspirationFragment, EventsFragment or InboxMessageRowHolder into selection:
 * the first message is checked, two ReminderUtils events are sent, and the select checkbox is
 * checked and shown. target must be of the class its type expects, or the cast throws
 * ClassCastException.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;

import app.events2.ReminderUtils;
import app.inbox2.EventsFragment;
import app.inbox2.InboxMessageRowHolder;
import app.inbox2.InspirationFragment;

import java.lang.reflect.Method;

public final class SwipeLongClickListener implements View.OnLongClickListener {
    public final Object target;
    /**
     * Values other than 0, 1 and 2 all take the InboxMessageRowHolder branch.
     */
    public final int type;

    public SwipeLongClickListener(Object layout, int type) {
        this.type = type;
        this.target = layout;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        switch (this.type) {
            case 0:
            {
                SwipeLayout.DragEdge dragEdge = SwipeLayout.DEFAULT_DRAG_EDGE;
                SwipeLayout swipeLayout = (SwipeLayout) target;
                // Only a closed layout forwards the press. An open one, a parent that is not an
                // AdapterView, or a position of -1 still return true with no other effect.
                if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                    ViewParent parent = swipeLayout.getParent();
                    if (parent instanceof AdapterView) {
                        AdapterView<?> adapterView = (AdapterView) parent;
                        int positionForView = adapterView.getPositionForView(swipeLayout);
                        if (positionForView != -1) {
                            long itemIdAtPosition = adapterView.getItemIdAtPosition(positionForView);
                            try {
                                // Triggers the list's own long-press handling via reflection.
                                Method declaredMethod = AbsListView.class.getDeclaredMethod("performLongPress", View.class, Integer.TYPE, Long.TYPE);
                                declaredMethod.setAccessible(true);
                                ((Boolean) declaredMethod.invoke(adapterView, swipeLayout, Integer.valueOf(positionForView), Long.valueOf(itemIdAtPosition))).booleanValue();
                            } catch (Exception e) {
                                // If the reflective call fails, including when invoke rejects a
                                // parent that is not an AbsListView, the list's
                                // OnItemLongClickListener is called directly; having no listener
                                // counts as unhandled.
                                e.printStackTrace();
                                if ((adapterView.getOnItemLongClickListener() != null ? adapterView.getOnItemLongClickListener().onItemLongClick(adapterView, swipeLayout, positionForView, itemIdAtPosition) : false) == true) {
                                    // Feedback plays only when that listener returns true; 0 is
                                    // the platform's long-press feedback constant.
                                    adapterView.performHapticFeedback(0);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 1:
            {
                InspirationFragment inspirationFragment = (InspirationFragment) target;
                // Selection starts only when the adapter is not already in selection mode.
                // messages.get(0) throws IndexOutOfBoundsException on an empty list.
                if (!inspirationFragment.adapter.selectionMode) {
                    inspirationFragment.messages.get(0).setChecked(true);
                    ReminderUtils.sendEvent(80004, inspirationFragment.messages.get(0).getMessageId());
                    ReminderUtils.sendEvent(80002, null);
                    inspirationFragment.selectCheckBox.setChecked(true);
                    inspirationFragment.selectCheckBox.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2:
            {
                EventsFragment eventsFragment = (EventsFragment) target;
                if (!eventsFragment.adapter.selectionMode) {
                    eventsFragment.messages.get(0).setChecked(true);
                    ReminderUtils.sendEvent(80004, eventsFragment.messages.get(0).getMessageId());
                    ReminderUtils.sendEvent(80002, null);
                    eventsFragment.selectCheckBox.setChecked(true);
                    eventsFragment.selectCheckBox.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:{
                InboxMessageRowHolder inboxMessageRowHolder = (InboxMessageRowHolder) target;
                if (!inboxMessageRowHolder.adapter.selectionMode) {
                    inboxMessageRowHolder.messages.get(0).setChecked(true);
                    ReminderUtils.sendEvent(80004, inboxMessageRowHolder.messages.get(0).getMessageId());
                    ReminderUtils.sendEvent(80002, null);
                    inboxMessageRowHolder.selectCheckBox.setChecked(true);
                    inboxMessageRowHolder.selectCheckBox.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

        // Returning true marks every long press as consumed, whichever branch ran.
        return true;
    }
}
