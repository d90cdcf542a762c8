/*
 * Binds one manual-entry reminder through TodaysReminderAdapter and clicks its row's status image
 * area. The test then expects the adapter to mark a swipe as open and to hold that row's swipe
 * layout as the open one.
 */
package com.calberel.android.application.ui.adapter;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
// The merged library jar carries conscrypt-android, whose native part Robolectric cannot load here.
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class TakenClickListenerTest {

    @Test
    public void tappingAManualEntrysStateOpensItsSwipeActions() {
        Application app = RuntimeEnvironment.getApplication();
        TodaysReminderDTO reminder = new TodaysReminderDTO();
        reminder.setName("Vitamin D");
        reminder.setTime(new Date());
        // The manual-entry flag is the case under test; the click is expected to open this row's
        // swipe actions.
        reminder.setManualEntry(true);
        TodaysReminderAdapter adapter = new TodaysReminderAdapter(app, Collections.singletonList(reminder));
        // A plain FrameLayout is enough as the parent to inflate the row; 0 is the view type asked
        // for.
        ReminderHistoryViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // Binding position 0 attaches the single reminder to the holder.
        adapter.onBindViewHolder(holder, 0);

        holder.historyView.getStatusImgRootLayout().performClick();

        assertTrue(adapter.swipeOpen);
        // The adapter's open swipe layout must be this holder's own, not another row's.
        assertSame(holder.swipeLayout, adapter.openSwipeLayout);
    }
}
