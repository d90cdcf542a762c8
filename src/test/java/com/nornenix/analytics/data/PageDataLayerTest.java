/*
 * Checks that PageDataLayer.getMap holds page_id together with event_name "screen_view" and
 * journey "Retail", while previous_page_id and the tracking choices ignorePreviousPageId and
 * trackingOptions stay out of it. It also checks that addTrackingOption ignores a repeated tracker
 * and that isTrackingRequired is true only for trackers that were added.
 */
package com.nornenix.analytics.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.Map;

/** The key-value map that a page view hands to the trackers, and its tracking choices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PageDataLayerTest {

    @Test
    public void pageViewMapHoldsPageKeysButNoTrackingChoices() {
        PageDataLayer page = new PageDataLayer();
        page.setPage_id("recs:add_on_items");
        // The flag and a tracker are both set, so their absence from the map cannot be explained
        // by defaults.
        page.setIgnorePreviousPageId(true);
        page.addTrackingOption(BaseDataLayer.Tracking.FIREBASE);

        Map<String, String> map = page.getMap();

        // event_name and journey are never set here, so their values come from PageDataLayer
        // itself.
        assertEquals("recs:add_on_items", map.get("page_id"));
        assertEquals("screen_view", map.get("event_name"));
        assertEquals("Retail", map.get("journey"));
        assertFalse(map.containsKey("previous_page_id"));
        assertFalse(map.containsKey("ignorePreviousPageId"));
        assertFalse(map.containsKey("trackingOptions"));
    }

    @Test
    public void trackingOptionIsAddedOnce() {
        PageDataLayer page = new PageDataLayer();
        page.addTrackingOption(BaseDataLayer.Tracking.ADOBE);
        // Adding the same tracker twice must still leave one entry.
        page.addTrackingOption(BaseDataLayer.Tracking.ADOBE);

        assertEquals(1, page.getTrackingOptions().size());
        assertTrue(page.isTrackingRequired(BaseDataLayer.Tracking.ADOBE));
        // FIREBASE was never added, so it must not be required.
        assertFalse(page.isTrackingRequired(BaseDataLayer.Tracking.FIREBASE));
    }
}
