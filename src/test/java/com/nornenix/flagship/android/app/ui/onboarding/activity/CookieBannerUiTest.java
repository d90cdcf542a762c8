package com.nornenix.flagship.android.app.ui.onboarding.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity;
import com.nornenix.flagship.android.app.utils.DialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.consent.ConsentHelper;

/**
 * The consent banner as the program opens it (LaunchIntentManager.launchCookieBanner with an empty
 * intent) before any consent: it starts the consent SDK behind its progress dialog; the start
 * cannot fetch the consent data here, so the banner closes its dialog and goes on to the home.
 */
@RunWith(RobolectricTestRunner.class)
public class CookieBannerUiTest {

    @Test
    public void aFailedConsentStartClosesTheBannerIntoTheHome() {
        ConsentHelper.consentGiven = false;
        CookieBannerUi banner = Robolectric.buildActivity(CookieBannerUi.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(banner.isFinishing());
        assertTrue(banner.consentStarted);
        assertFalse(ConsentHelper.consentGiven);
        assertNull(DialogManager.getInstance().dialog);
        Intent next = shadowOf(banner).getNextStartedActivity();
        assertEquals(BootsComposeMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_FROM_APP_START", false));
    }
}
