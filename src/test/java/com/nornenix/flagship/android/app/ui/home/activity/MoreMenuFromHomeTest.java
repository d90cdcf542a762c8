package com.nornenix.flagship.android.app.ui.home.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.cui.util.LinkClickableSpan;
import com.calberel.android.cui.widget.CollapsableBoldView;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.modernization.HomeScreensKt;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.login2.LoginSheet;

/**
 * The home's bottom navigation opens the More menu, which shows a guest its sign-in section; the
 * menu's terms row opens the terms screen with its sections and links; its card row opens a guest
 * without a card the card's onboarding, whose "Get a card" opens the card's page.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuFromHomeTest {

    @Test
    public void theHomesMoreTabOpensTheMenuAndItsTermsRowTheTerms() {
        NewMoreMenuActivity more = moreMenu();
        assertEquals(View.VISIBLE, more.findViewById(R.id.uiLoginContainer).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.uiMyAccountContainer).getVisibility());
        assertEquals(R.id.action_more, ((BottomNavigationView) more.findViewById(R.id.navigation)).getSelectedItemId());

        more.findViewById(R.id.uiTvTermsAndConditions).performClick();
        TermsAndConditionsActivity terms = open(more, TermsAndConditionsActivity.class);
        List<String> titles = new ArrayList<>();
        for (int id : new int[] {R.id.privacy_tracking, R.id.advantage_card, R.id.offers, R.id.vitamin_reminder, R.id.notices, R.id.klarna}) {
            titles.add(((CollapsableBoldView) terms.findViewById(id)).titleView.getText().toString());
        }
        assertEquals("[Privacy and tracking, Advantage card, Offers, Vitamin reminders, App notices, Klarna]", titles.toString());
        TextView vitamins = terms.findViewById(R.id.vitamin_reminder).findViewById(R.id.description_text);
        assertTrue(vitamins.getText().toString().startsWith("Vitamin reminders help you remember"));
        TextView klarna = terms.findViewById(R.id.klarna).findViewById(R.id.description_text);
        assertEquals(terms.getString(R.string.tc_klarna_description), klarna.getText().toString());
        // The privacy section's link opens the shipped privacy policy address.
        TextView privacy = terms.findViewById(R.id.privacy_tracking).findViewById(R.id.description_text);
        LinkClickableSpan link = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), LinkClickableSpan.class)[0];
        assertEquals("http://127.0.0.1:8089/privacy-policy", link.linkListener.url);
    }

    @Test
    public void theCardRowOpensTheCardsOnboardingForAGuestWithoutACard() {
        NewMoreMenuActivity more = moreMenu();
        View cardRow = more.findViewById(R.id.uiTvTelreZa);
        assertEquals(View.VISIBLE, cardRow.getVisibility());

        cardRow.performClick();
        TelreZaOnBoardingActivity onboarding = open(more, TelreZaOnBoardingActivity.class);
        assertEquals(14, onboarding.getIntent().getIntExtra("GET_FLOW_FOR_ADVANTAGE_CARD", -1));
        assertTrue(onboarding.isFromMore);
        assertEquals(View.VISIBLE, onboarding.upNavButton.getVisibility());
        View getACard = shown(onboarding.getWindow().getDecorView(), "Get a card");
        assertNotNull(getACard);

        // From the menu, "Get a card" opens the card's page from More in the app's web page.
        getACard.performClick();
        Intent page = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(CommonNativeWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/card/get-a-card", page.getStringExtra("COOKIE_DOMAIN"));
    }

    /** The More menu, opened from the home's bottom navigation. */
    public static NewMoreMenuActivity moreMenu() {
        HomeScreensKt.assistantTooltipClosed();
        BootsComposeMainActivity home = Robolectric.buildActivity(BootsComposeMainActivity.class).setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.action_more);
        ShadowLooper.idleMainLooper();
        return open(home, NewMoreMenuActivity.class);
    }

    /**
     * The More menu after a sign-in through its sign-in row's sheet with the made-up account (the
     * sheet's continue goes home, whose More tab opens the menu again). The caller puts the local
     * backend in the configuration and signs out after.
     */
    public static NewMoreMenuActivity signedInMoreMenu() throws InterruptedException {
        LaunchIntentManager.isLoginLaunching = false;
        NewMoreMenuActivity guest = moreMenu();
        guest.findViewById(R.id.login_btn).performClick();
        LoginActivity login = open(guest, LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        LoginSheet.logIn(login.loginFragment, LoginSheet.EMAIL, LoginSheet.PASSWORD);
        return moreMenu();
    }

    /** The screen of the given class among those that the activity started, opened with its intent. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, next).setup().get();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }
}
