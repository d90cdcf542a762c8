/*
 * Checks that HoldingPageLookup, under each of its method names, and GarteRenLookup.getScreenId
 * return the index of the active holding-pages entry for a page name. They return -1 when the
 * switch is off, the input is null or not JSON, or no entry is active.
 */
package holding;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.holding.GarteRenLookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HoldingPageLookupTest {

    /**
     * LOGIN appears inactive at index 0 and active at 2, so a match must skip inactive entries;
     * the flags are strings.
     */
    private static final String RESPONSES = "{\"enable-holding-page\":\"true\",\"holding-pages\":["
            + "{\"pageName\":\"LOGIN\",\"isActive\":\"false\"},"
            + "{\"pageName\":\"SHOP\",\"isActive\":\"true\"},"
            + "{\"pageName\":\"LOGIN\",\"isActive\":\"true\"}]}";

    @Test
    public void findsTheActivePageForAFeature() {
        assertEquals(1, HoldingPageLookup.findPageIndex("SHOP", RESPONSES));
        assertEquals(2, HoldingPageLookup.getGarteRenIndex("LOGIN", RESPONSES));
        assertEquals(2, GarteRenLookup.getScreenId("LOGIN", RESPONSES));
        assertEquals(-1, HoldingPageLookup.findIndex("OFFERS", RESPONSES));
    }

    @Test
    public void noPageAppliesWhenSwitchedOffOrUnreadable() {
        // Turns only the enable-holding-page value to false.
        assertEquals(-1, HoldingPageLookup.findPageIndex("SHOP", RESPONSES.replace("\"true\",\"holding", "\"false\",\"holding")));
        assertEquals(-1, HoldingPageLookup.findPageIndex("SHOP", null));
        assertEquals(-1, HoldingPageLookup.findPageIndex("SHOP", "not json"));
    }
}
