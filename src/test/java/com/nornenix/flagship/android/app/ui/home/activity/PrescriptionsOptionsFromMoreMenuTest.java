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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The More menu's prescriptions row opens the prescriptions options with their two rows, whose taps
 * are only tracked. The row sits in the account section, which the menu shows to a signed-in
 * customer; the sign-in stand-in refuses (a session put in place is logged out at its first token
 * request), so the test taps the row's handler in a guest's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionsOptionsFromMoreMenuTest {

    @Test
    public void theMenusPrescriptionsRowOpensTheOptionsWithTheirRows() {
        NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
        assertEquals(View.GONE, more.findViewById(R.id.uiMyAccountContainer).getVisibility());
        PreferenceStore.putString(more, "SHOP_CART_BADGE_COUNT", "2");

        more.findViewById(R.id.uiTvPrescription).performClick();
        PrescriptionsOptionsActivity options = MoreMenuFromHomeTest.open(more, PrescriptionsOptionsActivity.class);
        assertEquals(options.getString(R.string.prescriptions), options.getTitle().toString());
        BottomNavigationView navigation = options.findViewById(R.id.navigation);
        assertTrue(navigation.getMenu().getItem(4).isChecked());
        assertEquals(2, navigation.getBadge(R.id.action_basket).getNumber());

        TextView history = options.findViewById(R.id.uiTvPrescriptionOrderHistory);
        TextView repeat = options.findViewById(R.id.uiTvRepeatMedicationProfile);
        assertEquals("Prescription order history", history.getText().toString());
        assertEquals("Repeat medication profile", repeat.getText().toString());
        history.performClick();
        repeat.performClick();
        assertNull(shadowOf(options).getNextStartedActivity());
    }
}
