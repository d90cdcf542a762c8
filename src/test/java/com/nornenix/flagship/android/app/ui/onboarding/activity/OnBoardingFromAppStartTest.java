/*
 * Drives a whole fresh-install launch in one test, with the test itself doing the work that
 * Android or the process would do. It runs the encryption migration by hand, advances the main
 * looper's clock past AppStart's delayed hand-off, and takes each next screen through
 * ReminderScreens.next. For the permission requests, it reads the request that the screen recorded
 * and calls onRequestPermissionsResult with that request's code and a chosen answer. The path ends
 * when the permission screen finishes and the home it started shows its Compose content.
 */
package com.nornenix.flagship.android.app.ui.onboarding.activity;

import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.modernization.HomeScreensKt;
import com.nornenix.flagship.android.app.ui.AppStart;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductReviewsTest;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.consent.ConsentHelper;
import app.util2.AppUtils;

/**
 * The first start on a fresh install: AppStart hands on to the onboarding, whose NEXT pages to its
 * last page and then opens the permission screen; its Continue steps through the notification and
 * location requests, and the consent start (which fails here) opens the home.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingFromAppStartTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    @Test
    public void theOnboardingPagesAndThePermissionScreenLeadToTheHome() throws Exception {
        Application app = ReminderScreens.startApp();
        // The flag is static and survives other tests in the process; clearing it gives the start
        // a state with no consent recorded.
        ConsentHelper.consentGiven = false;
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        // The start's encryption work, as EncryptionWorker.doWork does it (see BootsAppTest).
        AppUtils.migrateDatabaseEncryption(app);
        // Four seconds of main-looper time let AppStart's delayed work run, so the onboarding has
        // been started when next looks for it.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        OnBoardingActivity onboarding = next(start, OnBoardingActivity.class);

        String[] titles = {"Welcome", "Offers for you", "Stay in the know", "Find a store near you"};
        // The four titles cover every page: each pass checks the current page and then presses the
        // button once, so the last press comes on page 3.
        for (int page = 0; page < titles.length; page++) {
            assertEquals(page, onboarding.viewPager.getCurrentItem());
            assertEquals(titles[page], ((TextView) onboarding.titleSwitcher.getCurrentView()).getText().toString());
            // Only the last page labels the button GET STARTED; pressing it there ends the
            // onboarding and sets the preference checked below.
            assertEquals(page == 3 ? "GET STARTED" : "NEXT", onboarding.nextButton.getText().toString());
            onboarding.nextButton.performClick();
        }
        // The key is spelled as the code stores it.
        assertTrue(PreferenceStore.getBoolean(app, "USER_VIEWED_ONBORADING_SCREENS", false));
        OnBoardingPermissionActivity permissions = next(onboarding, OnBoardingPermissionActivity.class);

        // The almost-there page, then the notification page, which asks for the permission.
        permissions.continueButton.performClick();
        assertEquals("Quick updates", permissions.titleView.getText().toString());
        permissions.continueButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(permissions).getLastRequestedPermission();
        // The answer below is passed with the same code, 55, so the screen takes it as the reply
        // to this request.
        assertEquals(55, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        // The system's answers: notifications refused, location allowed.
        permissions.onRequestPermissionsResult(55, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("In-store savings", permissions.titleView.getText().toString());
        permissions.continueButton.performClick();
        asked = shadowOf(permissions).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // The permission is granted to the app before the result comes in, so any check of the
        // permission that follows the answer finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.onRequestPermissionsResult(1, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The consent SDK's fetch answers on a background thread.
        ProductReviewsTest.waitFor(permissions::isFinishing);

        assertTrue(permissions.isFinishing());
        HomeScreensKt.assistantTooltipClosed();
        BootsComposeMainActivity home = next(permissions, BootsComposeMainActivity.class);
        // Drains work that the home posted at creation before its frame is inspected.
        ShadowLooper.idleMainLooper();
        // The home was opened by the onboarding path, not by a later start.
        assertTrue(home.getIntent().getBooleanExtra("IS_FROM_APP_ON_BOARDING", false));
        ViewGroup frame = home.findViewById(R.id.bottomnav_frameContainer);
        // The bottom navigation frame's first child is the Compose content that the home puts in
        // it.
        assertTrue(frame.getChildAt(0) instanceof ComposeView);
    }
}
