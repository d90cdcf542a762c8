/*
 * Checks screen-view tracking by reading back what is logged under the FirebaseAnalytics tag
 * through Robolectric's ShadowLog. With performance consent stored as "true", an unrecognized page
 * name gives exactly two entries: a screen_view, then a page view, both carrying
 * App_OffersCategory1_new. With consent "false", neither tracking function logs anything. The log
 * is cleared before each test so that every count covers a single test.
 */
package com.calberel.android.application.offers.modernization.presentation.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.calberel.android.application.model.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class OffersScreenViewTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Without this, entries left by an earlier test would break the count of two and the empty
        // check.
        ShadowLog.clear();
    }

    /**
     * Only the message texts, in logging order, so index 0 is the first event sent.
     */
    private List<String> events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(item -> item.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void anUnknownOffersPageIsReportedAsTheFirstCategory() {
        // Tracking reads this stored string; "true" lets events through.
        PreferenceStore.putString(context, "APP_CONSENT_PERFORMANCE_SELECTION", "true");

        // "Home" is not an offers category name; the test expects it reported as the first
        // category.
        TrackScreenViewKt.trackScreenView(context, "Home");

        List<String> events = events();
        // One screen_view plus one page view, nothing else.
        assertEquals(2, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("screen_view ")
                && events.get(0).contains("screen_name=App_OffersCategory1_new"));
        // The page view carries the same normalized page id and the screen_view label.
        assertTrue(events.get(1), events.get(1).contains("page_id=App_OffersCategory1_new")
                && events.get(1).contains("event_label=screen_view"));
    }

    @Test
    public void nothingIsSentWithoutPerformanceConsent() {
        // With consent "false", both tracking entry points below must stay silent.
        PreferenceStore.putString(context, "APP_CONSENT_PERFORMANCE_SELECTION", "false");

        TrackScreenViewKt.trackScreenView(context, "App_OffersCategory3_new");
        ScreenViewTrackerKt.trackScreenView(context);

        assertTrue(events().isEmpty());
    }
}
