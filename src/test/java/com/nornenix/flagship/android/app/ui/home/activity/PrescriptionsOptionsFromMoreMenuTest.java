/*
 * Signs a customer in through MoreMenuFromHomeTest.signedInMoreMenu, taps the menu's prescriptions
 * row and checks the options screen it opens. The checks cover its title, the bottom navigation's
 * checked item and basket badge, and its two rows, whose taps must start no activity. setUp starts
 * a LocalBackend and points the basket/favourites and shop endpoints at it. tearDown signs out
 * before stopping the backend, so the signed-in state does not carry into later tests.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.calberel.android.application.model.PreferenceStore;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login2.LoginSheet;
import localbackend.LocalBackend;

/**
 * The More menu's prescriptions row, in the account section that the menu shows a customer signed
 * in through the sheet, opens the prescriptions options with their two rows, whose taps are only
 * tracked.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionsOptionsFromMoreMenuTest {

    /**
     * A new backend is started for each test; both screen endpoints point at its baseUrl.
     */
    LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
        ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
    }

    @After
    public void tearDown() {
        // Signing out clears the session that signedInMoreMenu set up, before the backend that
        // answered it is stopped.
        LoginSheet.signOut();
        backend.stop();
    }

    @Test
    public void theMenusPrescriptionsRowOpensTheOptionsWithTheirRows() throws Exception {
        NewMoreMenuActivity more = MoreMenuFromHomeTest.signedInMoreMenu();
        View row = more.findViewById(R.id.uiTvPrescription);
        // isShown needs the row and every parent visible, so this also checks that the account
        // section holding the row is showing.
        assertTrue(row.isShown());
        // The badge count is stored before the row's tap, so the options screen finds 2 when it
        // builds its navigation.
        PreferenceStore.putString(more, "SHOP_CART_BADGE_COUNT", "2");

        row.performClick();
        PrescriptionsOptionsActivity options = MoreMenuFromHomeTest.open(more, PrescriptionsOptionsActivity.class);
        assertEquals(options.getString(R.string.prescriptions), options.getTitle().toString());
        BottomNavigationView navigation = options.findViewById(R.id.navigation);
        // getItem is zero-based, so 4 is the navigation's fifth item.
        assertTrue(navigation.getMenu().getItem(4).isChecked());
        assertEquals(2, navigation.getBadge(R.id.action_basket).getNumber());

        TextView history = options.findViewById(R.id.uiTvPrescriptionOrderHistory);
        TextView repeat = options.findViewById(R.id.uiTvRepeatMedicationProfile);
        assertEquals("Prescription order history", history.getText().toString());
        assertEquals("Repeat medication profile", repeat.getText().toString());
        history.performClick();
        repeat.performClick();
        // Both taps above must start nothing; a null next started activity shows that neither row
        // navigates.
        assertNull(shadowOf(options).getNextStartedActivity());
    }
}
