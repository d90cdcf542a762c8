package com.nornenix.flagship.android.app.ui.inbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.inbox2.InboxMessageRowHolder;

import com.google.firebase.messaging.RemoteMessage;
import com.nornenix.flagship.android.app.utils.MyFirebaseMessagingService;
import com.urbanairship.messagecenter.j;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * A push that announces an inbox message, received by the app's messaging service, puts the
 * message in the inbox: the inbox (opened as the home's inbox button opens it) shows it unread on
 * its first tab; a tap opens it in the details screen, which shows it and marks it read, and back
 * in the inbox it shows read.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxFromPushTest {

    private Thread.UncaughtExceptionHandler found;

    /** Crashlytics (BootsApp's Firebase) would end the JVM on an error on another thread. */
    @Before
    public void setUpTheProcessHandler() {
        found = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @After
    public void putBackTheHandlerAndEmptyTheInbox() {
        Thread.setDefaultUncaughtExceptionHandler(found);
        j.f().f.a(Collections.singleton("msg-summer"));
    }

    /** The inbox's first tab as it is shown now. */
    private static InboxMessageRowHolder firstTab(InboxMessagesLandingActivity inbox) {
        ShadowLooper.idleMainLooper();
        InboxMessageRowHolder tab = null;
        for (Fragment fragment : inbox.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InboxMessageRowHolder) {
                tab = (InboxMessageRowHolder) fragment;
            }
        }
        return tab;
    }

    @Test
    public void aPushedMessageShowsInTheInboxAndOpensReadInItsDetails() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("_uamid", "msg-summer")
                .addData("com.urbanairship.push.ALERT", "Summer savings")
                .addData("com.urbanairship.listing.field1", "Half price suncare this week")
                .build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push);

        Intent toInbox = new Intent(app, InboxMessagesLandingActivity.class);
        toInbox.putExtra("Is_From_DeepLink", "No");
        ActivityController<InboxMessagesLandingActivity> shown = Robolectric.buildActivity(InboxMessagesLandingActivity.class, toInbox).setup();
        InboxMessagesLandingActivity inbox = shown.get();
        InboxMessageRowHolder tab = firstTab(inbox);
        assertEquals("Summer savings", tab.bannerTitle.getText().toString());
        assertEquals("Half price suncare this week", tab.bannerSubTitle.getText().toString());
        assertEquals(View.VISIBLE, tab.readStatusView.getVisibility());

        tab.bannerIcon.performClick();
        Intent toDetails = shadowOf(inbox).getNextStartedActivity();
        while (!MessageDetailsActivity.class.getName().equals(toDetails.getComponent().getClassName())) {
            toDetails = shadowOf(inbox).getNextStartedActivity();
        }
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, toDetails).setup().get();
        assertEquals("Summer savings", details.getTitle().toString());
        assertFalse(j.f().f.e().get(0).l_2);

        details.onBackPressed();
        shadowOf(inbox).receiveResult(toDetails, shadowOf(details).getResultCode(), null);
        assertEquals(View.GONE, firstTab(inbox).readStatusView.getVisibility());
        // Stopped, the inbox and its tabs leave the shared event bus.
        shown.pause().stop();
    }
}
