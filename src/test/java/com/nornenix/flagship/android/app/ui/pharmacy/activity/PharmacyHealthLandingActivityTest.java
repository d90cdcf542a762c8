package com.nornenix.flagship.android.app.ui.pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.application.ui.impl.ReminderTutorialActivity;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;

import app.offers.nav.MenuItem2;
import app.pharmacy.health.HealthPharmacyAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The health and pharmacy landing, opened as a health and pharmacy link opens it (the scheme
 * handler's route to the home, whose deep link handling hands on by the landing's route), and the
 * rules of its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class PharmacyHealthLandingActivityTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    @Test
    public void theHealthAndPharmacyLinkOpensTheLandingWhoseEntriesOpenTheirPagesAndTheReminders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity scheme = Robolectric.buildActivity(Activity.class).setup().get();
        Intent link = new Intent();
        link.putExtra("isFromDeepLink", true);
        link.setData(Uri.parse("https://127.0.0.1/healthy-and-pharmacy"));
        LaunchIntentManager.navigateWithConfig(scheme, scheme.getString(R.string.route_go), link);
        Robolectric.buildActivity(BootsComposeMainActivity.class, shadowOf(scheme).getNextStartedActivity()).setup();

        // The home handles the link on a thread of its own after the login cookie sync delay.
        Intent started = null;
        for (int i = 0; i < 250 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("nothing started", started);
        assertEquals(PharmacyHealthLandingActivity.class.getName(), started.getComponent().getClassName());

        PharmacyHealthLandingActivity landing = Robolectric.buildActivity(PharmacyHealthLandingActivity.class, started).setup().get();
        assertEquals(landing.getString(R.string.health_pharmacy_title), landing.getTitle().toString());
        RecyclerView list = landing.findViewById(R.id.pharmacy_health_features_list);
        ReminderScreens.layOut(list);
        HealthPharmacyAdapter entries = (HealthPharmacyAdapter) list.getAdapter();
        assertEquals(4, entries.getItemCount());
        assertEquals("Vitamin reminder", ((MenuItem2) entries.items.get(3)).title);

        // The web entries open the app's web page on the shipped configuration's addresses.
        String[] pages = {"repeat-prescription", "one-off-prescription", "online-clinics"};
        for (int i = 0; i < pages.length; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent page = shadowOf(landing).getNextStartedActivity();
            assertEquals(CommonNativeWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("http://127.0.0.1:8089/health/" + pages[i], page.getStringExtra("COOKIE_DOMAIN"));
        }
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent reminders = shadowOf(landing).getNextStartedActivity();
        assertEquals(ReminderTutorialActivity.class.getName(), reminders.getComponent().getClassName());
    }

    private static String entry(String id, String label, String rank, boolean display) {
        return "{\"menuId\":\"" + id + "\",\"label\":\"" + label + "\",\"rank\":\"" + rank + "\",\"display\":" + display
                + ",\"iconUrl\":\"\",\"nativeLink\":false,\"destinationUrl\":\"\",\"external\":false}";
    }

    @Test
    public void theStoredLayoutListsItsShownEntriesByRankWhoseOrderEntrySendsAGuestToSignInAndAdviceOpensItsPage() {
        // A new process has no login launch in its two-second window.
        LaunchIntentManager.isLoginLaunching = false;
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "health_and_pharmacy_layout_design",
                "{\"menuItem\":[" + entry("HEALTHADVICE", "Health advice", "2", true) + ","
                        + entry("ONLINECLINIC", "Online clinics", "3", false) + ","
                        + entry("ORDERPRESCRIPTION", "Order a prescription", "1", true) + "]}");

        PharmacyHealthLandingActivity landing = Robolectric.buildActivity(PharmacyHealthLandingActivity.class).setup().get();
        RecyclerView list = landing.findViewById(R.id.pharmacy_health_features_list);
        ReminderScreens.layOut(list);
        HealthPharmacyAdapter entries = (HealthPharmacyAdapter) list.getAdapter();
        assertEquals(2, entries.getItemCount());
        assertEquals("Order a prescription", ((MenuItem2) entries.items.get(0)).title);
        assertEquals("Health advice", ((MenuItem2) entries.items.get(1)).title);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent login = shadowOf(landing).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/health/order-prescription", login.getStringExtra("COOKIE_DOMAIN"));
        // Health advice joins the configuration's health base and its path.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://127.0.0.1:8089/health/advice", shadowOf(landing).getNextStartedActivity().getStringExtra("COOKIE_DOMAIN"));
    }
}
