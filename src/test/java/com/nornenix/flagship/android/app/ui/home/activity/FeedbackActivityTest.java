/*
 * Both tests reach the feedback screen by tapping the More menu's feedback row and building the
 * FeedbackActivity the menu started. One test registers a mail composer that resolves a SENDTO
 * intent on a bare "mailto:" address before tapping, so the tap starts an email with a subject and
 * recipient. The other registers nothing, so no activity is started and an alert shows the
 * no-account text instead.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.nornenix.flagship.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The More menu's feedback row opens the feedback screen, whose buttons start an email to the
 * feedback address in the device's mail app; without a mail app the screen says so instead.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void reportABugStartsAnEmailToTheFeedbackAddress() {
        FeedbackActivity feedback = feedbackFromTheMenu();
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.example";
        mail.activityInfo.name = "mail.example.Compose";
        // The composer is registered for a SENDTO intent on "mailto:" with no address; without
        // this entry the click would find no handler and start nothing, as the second test shows.
        shadowOf(feedback.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);

        feedback.findViewById(R.id.report_bug_btn).performClick();
        Intent email = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Report a Bug", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The recipient travels as a one-element String array in EXTRA_EMAIL, not as part of the
        // mailto Uri.
        assertArrayEquals(new String[]{"feedback@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void withoutAMailAppTheScreenSaysThereIsNoEmailAccount() {
        FeedbackActivity feedback = feedbackFromTheMenu();
        feedback.findViewById(R.id.request_feature_btn).performClick();
        // No resolve info is registered in this test, so the click leaves the started-activity
        // queue empty and the screen falls back to its alert.
        assertNull(shadowOf(feedback).getNextStartedActivity());
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(feedback.getString(R.string.desc_no_email_account), shadowOf(alert).getMessage().toString());
    }

    /**
     * Each call builds a fresh home and menu, so the tests share no activity state.
     */
    private static FeedbackActivity feedbackFromTheMenu() {
        NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
        more.findViewById(R.id.uiTvFeedback).performClick();
        return MoreMenuFromHomeTest.open(more, FeedbackActivity.class);
    }
}
