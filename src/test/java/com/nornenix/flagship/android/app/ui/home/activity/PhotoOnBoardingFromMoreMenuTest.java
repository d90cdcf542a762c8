/*
 * Drives the More menu's photo row into the photo onboarding screen and checks its footer button.
 * Online, a tap starts a browser view of the photo address. Offline, it shows the connection alert
 * and starts nothing until connectivity is back and the alert's negative button is tapped. Both
 * tests reach the screen through photoOnBoarding, which uses MoreMenuFromHomeTest's menu and open
 * helpers.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.onboarding.activity.PhotoOnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The More menu's photo row opens the photo onboarding, whose footer button opens the photo site
 * (the configured Photo/Web_URL) in the browser; offline it offers to try again.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoOnBoardingFromMoreMenuTest {

    @Test
    public void thePhotoRowsOnboardingOpensThePhotoSite() {
        PhotoOnBoardingActivity photo = photoOnBoarding();
        TextView footer = photo.findViewById(R.id.photo_footer_button);
        // The gray divider and the continue label are checked before the tap, so a failure here
        // points at the layout rather than at the navigation.
        assertEquals(View.VISIBLE, photo.findViewById(R.id.gray_line).getVisibility());
        assertEquals(photo.getString(R.string.cont_strg), footer.getText().toString());

        footer.performClick();
        // getNextStartedActivity returns the intent the footer's click started; if the footer
        // started nothing it returns null, and the next line fails on getAction.
        Intent site = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://127.0.0.1:8089/photo", site.getDataString());
    }

    @Test
    public void offlineTheFooterOpensNothingAndItsTryAgainOpensTheSiteOnceOnline() {
        PhotoOnBoardingActivity photo = photoOnBoarding();
        ConnectivityManager connectivity = (ConnectivityManager) photo.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before the retry; setting null
        // makes the connectivity shadow report no active network.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        photo.findViewById(R.id.photo_footer_button).performClick();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(photo.getString(R.string.common_ui_alert_InternetConnection), String.valueOf(shadowOf(alert).getMessage()));
        // Nothing was started while offline, so any started intent read later can only come from
        // the retry.
        assertNull(shadowOf(photo).getNextStartedActivity());

        // Connectivity comes back before the tap, so the negative button's retry finds a network.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the button's click posted before the started intent
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:8089/photo", shadowOf(photo).getNextStartedActivity().getDataString());
    }

    /** The photo onboarding, opened from the More menu's photo row. */
    private static PhotoOnBoardingActivity photoOnBoarding() {
        // The photo row starts the onboarding, and open builds that started activity so its views
        // can be found.
        NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
        more.findViewById(R.id.uiTvPhoto).performClick();
        return MoreMenuFromHomeTest.open(more, PhotoOnBoardingActivity.class);
    }
}
