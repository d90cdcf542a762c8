/*
 * Fills a BottomSheetBuilder with MenuItem2 entries and calls create, which by these assertions
 * already shows the dialog. A tap on a row must reach onClickListener with the item's id, not its
 * row position, and then dismiss the sheet. The listener fields are assigned after create, so the
 * builder has to read them at tap time.
 */
package com.calberel.android.cui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calberel.android.application.ui.impl.EmptyDismissListener;
import com.calberel.mobile.android.cui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The bottom sheet that the reminder screens open for snooze times and start dates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BottomSheetBuilderTest {

    /**
     * Ids start at 10, so an id never matches its row. For example, "30 minutes" sits at row 1
     * with id 11.
     */
    private static BottomSheetBuilder builder(Activity activity, String... texts) {
        BottomSheetBuilder builder = new BottomSheetBuilder(activity);
        for (int i = 0; i < texts.length; i++) {
            MenuItem2 item = new MenuItem2();
            item.id = 10 + i;
            item.text = texts[i];
            builder.items.add(item);
        }
        return builder;
    }

    @Test
    public void tappedItemReachesTheListenerByIdAndClosesTheSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomSheetBuilder builder = builder(activity, "15 minutes", "30 minutes");
        builder.title = "Snooze";
        BottomSheetDialog dialog = builder.create();
        // As the reminder screens do, the listeners are set once the sheet shows.
        final List<Integer> picked = new ArrayList<>();
        // This listener is set only after the sheet is showing, so a builder that copied the field
        // at create time would never call it.
        builder.onClickListener = (d, which) -> picked.add(which);
        builder.dialogFactory = new EmptyDismissListener();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.bottom_sheet_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Snooze", title.getText().toString());

        ListView list = dialog.findViewById(R.id.bottom_sheet_gridview);
        // Measuring and laying out gives the ListView a size and rows before a click is simulated.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is passed as both position and id. The listener must still receive 11, which comes
        // from the MenuItem2.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Runs anything the click posted to the main looper before the listener's list and the
        // dialog state are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(11), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutTitleOrListenerTheSheetHidesTheTitleAndStillCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomSheetDialog dialog = builder(activity, "Mon").create();
        // No title was set, so the title view must be GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.bottom_sheet_title).getVisibility());
        ListView list = dialog.findViewById(R.id.bottom_sheet_gridview);
        // Neither onClickListener nor dialogFactory is assigned here, yet the tap must still
        // dismiss the sheet.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertFalse(dialog.isShowing());
    }
}
