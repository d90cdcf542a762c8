package com.nornenix.flagship.android.app.ui.pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.marketing.mobile.MobileCore;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.application.ui.impl.ReminderTutorialActivity;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.R;
import com.google.gson.JsonParser;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.modernization.HomeScreensKt;
import com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity;
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity;

import app.login2.LoginSheet;
import app.offers.nav.MenuItem2;
import app.pharmacy.health.HealthPharmacyAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;

import localbackend.LocalBackend;

/**
 * The health and pharmacy landing, opened as a health and pharmacy link opens it (the scheme
 * handler's route to the home, whose deep link handling hands on by the landing's route) with the
 * entries that the home fetched from the backend, and the rules of its entries; its order entry signs a guest in and opens the prescription page with the
 * shopper's token.
 */
@RunWith(RobolectricTestRunner.class)
public class PharmacyHealthLandingActivityTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    @Test
    public void theHealthAndPharmacyLinkOpensTheServedLandingWhoseEntriesOpenTheirPagesTheRemindersAndTheSignIn() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        Object shippedServer = MobileCore.configuration().get("target.server");
        try {
            String base = backend.baseUrl();
            MobileCore.updateConfiguration(Collections.singletonMap("target.server", base.substring("http://".length(), base.length() - 1)));
            LaunchIntentManager.isLoginLaunching = false;
            Application app = RuntimeEnvironment.getApplication();
            Activity scheme = Robolectric.buildActivity(Activity.class).setup().get();
            Intent link = new Intent();
            link.putExtra("isFromDeepLink", true);
            link.setData(Uri.parse("https://127.0.0.1/healthy-and-pharmacy"));
            LaunchIntentManager.navigateWithConfig(scheme, scheme.getString(R.string.route_go), link);
            HomeScreensKt.assistantTooltipClosed();
            Robolectric.buildActivity(BootsComposeMainActivity.class, shadowOf(scheme).getNextStartedActivity()).setup();

            // The home fetches the landing's layout and handles the link (after the login cookie
            // sync delay), each on a thread of its own.
            Intent started = null;
            for (int i = 0; i < 250 && (started == null || PreferenceStore.getLong(app, "health_and_pharmacy_service_hit_time") == 0); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
                started = started == null ? shadowOf(app).getNextStartedActivity() : started;
            }
            assertNotNull("nothing started", started);
            assertEquals(PharmacyHealthLandingActivity.class.getName(), started.getComponent().getClassName());

            PharmacyHealthLandingActivity landing = Robolectric.buildActivity(PharmacyHealthLandingActivity.class, started).setup().get();
            assertEquals(landing.getString(R.string.health_pharmacy_title), landing.getTitle().toString());
            RecyclerView list = landing.findViewById(R.id.pharmacy_health_features_list);
            ReminderScreens.layOut(list);
            HealthPharmacyAdapter entries = (HealthPharmacyAdapter) list.getAdapter();
            assertEquals(5, entries.getItemCount());
            assertEquals("Vitamin reminder", ((MenuItem2) entries.items.get(3)).title);

            // The web entries open the app's web page on the backend's addresses.
            String[] pages = {"repeat-prescription", "one-off-prescription", "online-clinics"};
            for (int i = 0; i < pages.length; i++) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                Intent page = shadowOf(landing).getNextStartedActivity();
                assertEquals(CommonNativeWebActivity.class.getName(), page.getComponent().getClassName());
                assertEquals(base + "health/" + pages[i], page.getStringExtra("COOKIE_DOMAIN"));
            }
            list.findViewHolderForAdapterPosition(3).itemView.performClick();
            Intent reminders = shadowOf(landing).getNextStartedActivity();
            assertEquals(ReminderTutorialActivity.class.getName(), reminders.getComponent().getClassName());
            // The order entry asks a guest to sign in before its page.
            list.findViewHolderForAdapterPosition(4).itemView.performClick();
            Intent signIn = shadowOf(landing).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
            assertEquals(base + "health/order-prescription", signIn.getStringExtra("COOKIE_DOMAIN"));
        } finally {
            MobileCore.updateConfiguration(Collections.singletonMap("target.server", shippedServer == null ? "" : shippedServer));
            backend.stop();
        }
    }

    private static String entry(String id, String label, String rank, boolean display) {
        return "{\"menuId\":\"" + id + "\",\"label\":\"" + label + "\",\"rank\":\"" + rank + "\",\"display\":" + display
                + ",\"iconUrl\":\"\",\"nativeLink\":false,\"destinationUrl\":\"\",\"external\":false}";
    }

    @Test
    public void theStoredLayoutListsItsShownEntriesByRankAndTheOrderEntrySignsAGuestInToThePrescriptionPageAndAdviceOpensItsPage() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        ActivityController<OrderPrescriptionActivity> prescriptionScreen = null;
        try {
            ScreenConfiguration.put("Boots", "Service_EndPoint_Basket_Favourites_BaseURL", backend.baseUrl());
            ScreenConfiguration.put("Shop", "Shop_domain_url", backend.baseUrl());
            // The prescription ordering page of the shop's website (not served), as the layout names it.
            String prescriptions = "http://127.0.0.1:8089/health/ORDERPRESCRIPTION";
            ScreenConfiguration.put("HealthAndPharmacy", "Order_Prescription", prescriptions);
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

            // A guest's tap on the order entry opens the login sheet, which signs in and continues
            // to the prescription screen.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent signIn = shadowOf(landing).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
            assertEquals(prescriptions, signIn.getStringExtra("COOKIE_DOMAIN"));
            // Health advice joins the configuration's health base and its path.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("http://127.0.0.1:8089/health/advice", shadowOf(landing).getNextStartedActivity().getStringExtra("COOKIE_DOMAIN"));
            // As in a new process, no earlier test's screen hears the sign-in's events.
            LoginSheet.leaveEarlierTestsScreens(Activity.class);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            LoginSheet.logIn(login.loginFragment, LoginSheet.EMAIL, LoginSheet.PASSWORD);
            login.loginFragment.loggedInLayout.findViewById(R.id.login_continue).performClick();
            Intent order = shadowOf(login).getNextStartedActivity();
            assertEquals(OrderPrescriptionActivity.class.getName(), order.getComponent().getClassName());

            // The screen asks the sign-in service for the shopper's token, then loads the page with
            // the token in its prescription cookie.
            prescriptionScreen = Robolectric.buildActivity(OrderPrescriptionActivity.class, order).setup();
            OrderPrescriptionActivity screen = prescriptionScreen.get();
            ShadowWebView page = shadowOf(screen.webFragment.webView);
            for (int i = 0; i < 250 && page.getLastLoadedUrl() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(prescriptions + "?"));
            assertEquals(LoginSheet.CUSTOMER, tokenSubject(screen.authToken));
            String cookie = CookieManager.getInstance().getCookie(prescriptions);
            // The page's one cookie (the screen removes the others before it loads the page).
            String value = cookie.split("=", 2)[1].split(";")[0];
            String sent = new String(android.util.Base64.decode(value, android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
            assertEquals(screen.authToken, JsonParser.parseString(sent).getAsJsonObject().get("x-auth-token").getAsString());
        } finally {
            // The screen leaves the event bus, which the process shares, as it does when stopped.
            if (prescriptionScreen != null) {
                prescriptionScreen.pause().stop();
            }
            LoginSheet.signOut();
            backend.stop();
        }
    }

    /** The customer that a sign-in token names (its "sub" claim). */
    private static String tokenSubject(String token) {
        String claims = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
        return JsonParser.parseString(claims).getAsJsonObject().get("sub").getAsString();
    }
}
