/*
 * Opens the offers summary through its route for a card signed in by OfferDetailActivityTest's own
 * steps, then pages the just-for-me pager to its added last page and follows both of that page's
 * links. The test holds an OfferDetailActivityTest instance and calls its setUp, signIn and
 * tearDown directly, so that class's backend and state serve this test as well.
 */
package com.calberel.android.application.offers.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.calberel.android.application.offers.R;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The offers summary's just for me pager, opened as the offer list route opens it for a signed-in
 * card: after the card's offers the pager's last page offers the top picks and the card's loaded
 * offers.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class, shadows = {OffersScreensTest.FrameworkTabHost.class, OffersScreensTest.FrameworkTabSpec.class})
public class MoreOffersPageTest {

    // A plain instance, not a rule: its setUp and tearDown run only because this class calls them.
    private final OfferDetailActivityTest offers = new OfferDetailActivityTest();

    @Before
    public void setUp() throws Exception {
        offers.setUp();
    }

    @After
    public void tearDown() {
        offers.tearDown();
    }

    @Test
    public void theLastPageAfterTheCardsOffersOpensTheTopPicksAndTheLoadedOffers() throws Exception {
        // The date is in year-month-day form, unlike the day/month/year typed on the add-card
        // form, because signing in here does not go through that form.
        offers.signIn("6340000000000000011", "1985-04-12");
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity acts as the caller so the offer list route resolves as the app's
        // navigation resolves it.
        LaunchIntentManager.navigateWithConfig(card, card.getString(R.string.route_offer_list_activity), new Intent());
        ActivityController<MyOffersSummaryActivity> screen = Robolectric.buildActivity(MyOffersSummaryActivity.class,
                shadowOf(card).getNextStartedActivity()).setup();
        MyOffersSummaryActivity summary = screen.get();
        // Waiting for a known offer ensures the summary's answer has arrived before the pager is
        // counted.
        assertNotNull(waitShown(summary, "10 extra points per pound"));

        // The card's two offers just for it (its third is used up), then the page that the summary's
        // answer adds (isShowViewLoadOffers).
        ViewPager pager = summary.justForMeFragment.offersPager;
        // Three pages: the card's two available offers and the page added after them.
        assertEquals(3, pager.getAdapter().getCount());
        // Without smooth scrolling, page index 2 is current at once.
        pager.setCurrentItem(2, false);
        assertNotNull(waitShown(summary, summary.getString(R.string.offer_more_title)));

        waitShown(summary, summary.getString(R.string.view_loaded_offers)).performClick();
        Intent started = shadowOf(summary).getNextStartedActivity();
        assertEquals(MyCardLandingActivity.class.getName(), started.getComponent().getClassName());
        // The loaded-offers link opens the card screen with flow 18.
        assertEquals(18, started.getIntExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 0));

        waitShown(summary, summary.getString(R.string.offer_handpick_text)).performClick();
        // The top-picks link switches the summary's own pager to page index 1 and starts no new
        // screen.
        assertEquals(1, summary.binding.viewPager.getCurrentItem());
        // Pauses and stops the summary before tearDown stops the backend.
        screen.pause().stop();
    }
}
