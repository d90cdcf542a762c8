package com.calberel.android.application.offers.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.app.ui.shop.activity.BottomNavigationHandlerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The advantage card's onboarding, as the bottom navigation's card tab opens it for a shopper
 * without a card, and the offers tutorial, as the card tab's route opens it for a shopper with one
 * (the card number is kept encrypted with the AndroidKeyStore, which Robolectric lacks), paged to
 * its end.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CardOnboardingTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    @Test
    public void theCardTabWithoutACardShowsTheOnboardingAndTheTutorialPagesOnToTheOffers() throws Exception {
        Application app = ReminderScreens.startApp();
        // The card tab (BrandTask kind 7) starts the handler with the CARD flow.
        Intent tap = new Intent(app, BottomNavigationHandlerActivity.class);
        tap.putExtra("IS_FROM_WHICH_FLOW", "CARD");
        Activity handler = Robolectric.buildActivity(BottomNavigationHandlerActivity.class, tap).create().get();
        Intent started = shadowOf(handler).getNextStartedActivity();
        assertEquals(TelreZaOnBoardingActivity.class.getName(), started.getComponent().getClassName());

        TelreZaOnBoardingActivity onboarding = Robolectric.buildActivity(TelreZaOnBoardingActivity.class, started).setup().get();
        View root = onboarding.getWindow().getDecorView();
        assertNotNull(shown(root, "Collect 4 points for every £1 you spend"));
        assertNotNull(shown(root, "Get a card"));
        assertTrue(onboarding.bottomNavigation.getMenu().findItem(R.id.action_mycard).isChecked());
        // Add my card opens the add-card form in the card tab's flow.
        shown(root, "Add my card").performClick();
        Intent form = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(AddTelreZaActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(14, form.getIntExtra("telreZaFlow", -1));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LaunchIntentManager.navigateWithConfig(caller, caller.getString(R.string.route_myoffer_tutorial_activity), new Intent());
        MyOffersTutorialActivity tutorial = Robolectric.buildActivity(MyOffersTutorialActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("Next", tutorial.nextButton.getText().toString());
        assertTrue(PreferenceStore.getBoolean(app, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE));
        tutorial.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tutorial.viewPager.getCurrentItem());
        assertEquals("Done", tutorial.nextButton.getText().toString());
        // Done, on the last page, opens the offer list and answers 104 to the caller.
        tutorial.nextButton.performClick();
        Intent offers = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(MyOffersSummaryActivity.class.getName(), offers.getComponent().getClassName());
        assertEquals(104, shadowOf(tutorial).getResultCode());
    }

    @Test
    public void theCardScreensJoinSkipsTheOnboardingForTheAddCardForm() throws Exception {
        ReminderScreens.startApp();
        // TelreZaFragment.onJoinOrAddCardClick, for a shopper without a card.
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        Intent join = TelreZaOnBoardingActivity.createFlowIntent(19);
        join.putExtra("isFromISMCard", true);
        LaunchIntentManager.navigateWithConfig(card, card.getString(R.string.route_advantage_card_on_boarding), join);
        TelreZaOnBoardingActivity onboarding = Robolectric.buildActivity(TelreZaOnBoardingActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();

        assertTrue(onboarding.isFinishing());
        Intent form = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(AddTelreZaActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(19, form.getIntExtra("telreZaFlow", -1));
        assertTrue(form.getBooleanExtra("isFromISMCard", false));
    }
}
