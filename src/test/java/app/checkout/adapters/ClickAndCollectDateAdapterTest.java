/*
 * Checks, under Robolectric, that setting the error state on one ClickAndCollectDateAdapter leaves
 * another adapter's rows alone.
 */
package app.checkout.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ClickAndCollectDateAdapterTest {

    /** The error row of one date list does not turn another list's first date into an error row. */
    @Test
    public void anotherListsErrorLeavesTheFirstDateADateRow() {
        ClickAndCollectDateAdapter failed = new ClickAndCollectDateAdapter();
        failed.dates = new ArrayList<>();
        failed.selectedIndex = -1;
        failed.setError(true);

        ClickAndCollectDateAdapter reopened = new ClickAndCollectDateAdapter();
        reopened.dates = new ArrayList<>();
        reopened.dates.add(new DeliveryDate());
        // View type 1 is a date row. The reopened adapter is read first, after the other adapter
        // has already been put into error.
        assertEquals(1, reopened.getItemViewType(0));
        // The failed adapter reports the error type 2 at position 0 even though its date list is
        // empty.
        assertEquals(2, failed.getItemViewType(0));
    }
}
