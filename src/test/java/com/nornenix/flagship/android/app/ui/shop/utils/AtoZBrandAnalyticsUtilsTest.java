/*
 * Sends three page views through the A-Z brands analytics singleton and reads back the screen_view
 * lines that Robolectric's ShadowLog captured under the FirebaseAnalytics tag. The assertions
 * depend on the call order, because each view's previous page id is taken from the view before it.
 */
package com.nornenix.flagship.android.app.ui.shop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.nornenix.analytics.data.PageDataLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Page views of the A-Z brands screens: each carries the page before it, unless the page asks
 * not to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AtoZBrandAnalyticsUtilsTest {

    /**
     * Sets only the page id and the flag that suppresses the previous page id; every other field
     * keeps its default.
     */
    private static PageDataLayer page(String id, boolean ignorePrevious) {
        PageDataLayer page = new PageDataLayer();
        page.setPage_id(id);
        page.setIgnorePreviousPageId(ignorePrevious);
        return page;
    }

    private static List<String> loggedScreenViews() {
        List<String> views = new ArrayList<>();
        // Only messages starting with "screen_view" are kept, so other events logged under the
        // same tag do not change the expected count of 3.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("screen_view")) {
                views.add(item.msg);
            }
        }
        return views;
    }

    @Test
    public void pageViewsCarryThePreviousPage() {
        Application app = RuntimeEnvironment.getApplication();
        AtoZBrandAnalyticsUtils utils = AtoZBrandAnalyticsUtils.getInstance();
        utils.trackAnalytics(app, page("brands_a_z", false), null);
        utils.trackAnalytics(app, page("brand_detail", false), null);
        utils.trackAnalytics(app, page("brand_search", true), null);

        List<String> views = loggedScreenViews();
        assertEquals(3, views.size());
        // The second view carries the first view's id, and the third, made with ignorePrevious
        // true, carries no previous page id at all.
        assertTrue(views.get(1).contains("previous_page_id=brands_a_z"));
        assertFalse(views.get(2).contains("previous_page_id"));
    }
}
