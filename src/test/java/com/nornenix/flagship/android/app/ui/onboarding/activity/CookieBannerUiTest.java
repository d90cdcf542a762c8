package com.nornenix.flagship.android.app.ui.onboarding.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.ui.AppStart;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductReviewsTest;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config4.DefaultConfig;
import app.consent.ConsentHelper;
import app.util2.AppUtils;
import localbackend.LocalBackend;

/**
 * The consent banner as the program opens it (LaunchIntentManager.launchCookieBanner with an empty
 * intent). Before any consent it starts the consent SDK behind its progress dialog; when the
 * consent data cannot be fetched, the banner closes its dialog and goes on to the home. Against the
 * local backend, the start (AppStart, the onboarding done) fetches the banner data, finds the
 * banner due and opens it with the backend's texts; each choice is recorded and goes on home.
 */
@RunWith(RobolectricTestRunner.class)
public class CookieBannerUiTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    private LocalBackend backend;

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
        // The shipped consent location back in place, and no consent marked, as a new process has it.
        DefaultConfig.load(RuntimeEnvironment.getApplication());
        ConsentHelper.consentGiven = false;
    }

    @Test
    public void aFailedConsentStartClosesTheBannerIntoTheHome() throws Exception {
        // The CDN location is a backend that has stopped: nothing answers there.
        LocalBackend stopped = LocalBackend.start(0);
        stopped.stop();
        ScreenConfiguration.put("AppConsent", "one_trust_cdn_location", stopped.baseUrl() + "consent");
        ConsentHelper.consentGiven = false;
        CookieBannerUi banner = Robolectric.buildActivity(CookieBannerUi.class, new Intent()).setup().get();
        ProductReviewsTest.waitFor(banner::isFinishing);

        assertTrue(banner.isFinishing());
        assertTrue(banner.consentStarted);
        assertFalse(ConsentHelper.consentGiven);
        assertNull(DialogManager.getInstance().dialog);
        Intent next = shadowOf(banner).getNextStartedActivity();
        assertEquals(BootsComposeMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_FROM_APP_START", false));
    }

    @Test
    public void theStartShowsTheBannersTextsAndAcceptAllRecordsEveryGroupAndGoesHome() throws Exception {
        CookieBannerUi banner = bannerFromTheStart();
        assertEquals("Cookie and privacy settings", text(banner, R.id.tv_consent_title));
        assertEquals(View.VISIBLE, banner.findViewById(R.id.tv_consent_description).getVisibility());
        assertEquals("We use cookies to run the app and, with your consent, to measure and improve it and to show relevant offers. Privacy Policy",
                text(banner, R.id.tv_consent_description));
        assertEquals("Accept all", text(banner, R.id.btn_accept_cookies));
        assertEquals("Reject all", text(banner, R.id.btn_decline_cookies));
        assertEquals("Cookie settings", text(banner, R.id.tv_cookie_settings));

        banner.findViewById(R.id.btn_accept_cookies).performClick();
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(banner);
        for (String group : new String[] {"1", "2", "3", "4"}) {
            assertEquals(1, sdk.getConsentStatusForGroupId(group));
        }
        assertFalse(sdk.shouldShowBanner());
        assertEquals("true", PreferenceStore.getString(banner, "APP_CONSENT_PERFORMANCE_SELECTION"));
        assertEquals("true", PreferenceStore.getString(banner, "APP_CONSENT_ADVERTISING_SELECTION"));
        assertWentHome(banner);
    }

    @Test
    public void theBannersRejectRecordsItsChoiceAndGoesHome() throws Exception {
        CookieBannerUi banner = bannerFromTheStart();
        banner.findViewById(R.id.btn_decline_cookies).performClick();

        // As CookieBannerClickListener kind 1 confirms it: purposes 2 and 3 given, advertising (4) not.
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(banner);
        assertEquals(1, sdk.getConsentStatusForGroupId("2"));
        assertEquals(-1, sdk.getConsentStatusForGroupId("4"));
        assertFalse(sdk.shouldShowBanner());
        assertEquals("false", PreferenceStore.getString(banner, "APP_CONSENT_ADVERTISING_SELECTION"));
        assertWentHome(banner);
    }

    /** A start after the onboarding (as BootsAppTest's second start), its consent data on the local backend. */
    private CookieBannerUi bannerFromTheStart() throws Exception {
        Application app = ReminderScreens.startApp();
        backend = LocalBackend.start(0);
        ScreenConfiguration.put("AppConsent", "one_trust_cdn_location", backend.baseUrl() + "consent");
        ConsentHelper.consentGiven = false;
        PreferenceStore.saveBoolean(app, "USER_VIEWED_ONBORADING_SCREENS", true);
        PreferenceStore.saveBoolean(app, "APP_UPGRADE_ONBOARDING_FLOW", false);
        PreferenceStore.putBoolean(app, "USER_VIEWED_ONBOARDING_ALMOST_THERE_SCREEN", true);
        PreferenceStore.putBoolean(app, "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN", true);
        PreferenceStore.putBoolean(app, "USER_VIEWED_ONBOARDING_LOCATION_PERMISSION_SCREEN", true);
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        AppUtils.migrateDatabaseEncryption(app);
        ProductReviewsTest.waitFor(() -> ConsentHelper.consentGiven);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return ReminderScreens.next(start, CookieBannerUi.class);
    }

    private static String text(CookieBannerUi banner, int id) {
        return ((TextView) banner.findViewById(id)).getText().toString();
    }

    private static void assertWentHome(CookieBannerUi banner) {
        assertTrue(banner.isFinishing());
        Intent next = shadowOf(banner).getNextStartedActivity();
        assertEquals(BootsComposeMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_FROM_APP_START", false));
    }
}
