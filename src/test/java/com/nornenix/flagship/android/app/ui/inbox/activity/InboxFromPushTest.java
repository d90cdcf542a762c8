package com.nornenix.flagship.android.app.ui.inbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.Menu;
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

import java.util.Arrays;

/**
 * A push that announces an inbox message, received by the app's messaging service, puts the
 * message in the inbox: the inbox (opened as the home's inbox button opens it) shows it unread on
 * its first tab; a tap opens it in the details screen, which shows it and marks it read, and back
 * in the inbox it shows read. In the inbox's selection mode, the chosen messages are marked read
 * or deleted in the message center.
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
        j.f().f.a(Arrays.asList("msg-summer", "msg-autumn", "msg-winter"));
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

    /** The app's messaging service receives a push that announces an inbox message. */
    private static void push(String messageId, String alert) {
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("_uamid", messageId)
                .addData("com.urbanairship.push.ALERT", alert)
                .addData("com.urbanairship.listing.field1", "Half price suncare this week")
                .build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push);
    }

    /** The inbox, opened as the home's inbox button opens it. */
    private static ActivityController<InboxMessagesLandingActivity> openInbox() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent toInbox = new Intent(app, InboxMessagesLandingActivity.class);
        toInbox.putExtra("Is_From_DeepLink", "No");
        return Robolectric.buildActivity(InboxMessagesLandingActivity.class, toInbox).setup();
    }

    @Test
    public void aPushedMessageShowsInTheInboxAndOpensReadInItsDetails() {
        push("msg-summer", "Summer savings");
        ActivityController<InboxMessagesLandingActivity> shown = openInbox();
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

    @Test
    public void aPushDeliveredAsPlayServicesHandsItOnReachesTheInbox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Play services' broadcast of a high priority push (in the foreground), resolved by the manifest.
        Intent delivered = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "sender@fcm.googleapis.com")
                .putExtra("_uamid", "msg-summer").putExtra("com.urbanairship.push.ALERT", "Summer savings");
        app.sendOrderedBroadcast(delivered, null);
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedService();
        }
        // The service that it starts, as Android runs it.
        Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class), started).create().startCommand(0, 1);
        for (int i = 0; i < 300 && j.f().f.e().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("Summer savings", j.f().f.e().get(0).i);
    }

    @Test
    public void aLongPressSelectsAndTheSelectionIsMarkedReadOrDeleted() {
        push("msg-autumn", "Autumn offers");
        push("msg-winter", "Winter warmers");
        ActivityController<InboxMessagesLandingActivity> shown = openInbox();
        InboxMessagesLandingActivity inbox = shown.get();

        firstTab(inbox).bannerIcon.performLongClick();
        assertEquals("1 selected", inbox.actionMode.getTitle().toString());
        Menu menu = inbox.actionMode.getMenu();
        assertEquals("Mark as read", menu.getItem(1).getTitle().toString());
        menu.performIdentifierAction(2, 0);
        assertEquals("2 selected", inbox.actionMode.getTitle().toString());
        assertTrue(firstTab(inbox).extraMessages.get(0).isChecked());
        menu.performIdentifierAction(1, 0);
        assertNull(inbox.actionMode);
        assertFalse(j.f().f.e().get(0).l_2);
        assertFalse(j.f().f.e().get(1).l_2);
        assertEquals(View.GONE, firstTab(inbox).readStatusView.getVisibility());

        firstTab(inbox).bannerIcon.performLongClick();
        menu = inbox.actionMode.getMenu();
        assertEquals("Select all", menu.getItem(1).getTitle().toString());
        menu.performIdentifierAction(1, 0);
        assertEquals("2 selected", inbox.actionMode.getTitle().toString());
        menu.performIdentifierAction(0, 0);
        assertTrue(j.f().f.e().isEmpty());
        assertEquals(View.VISIBLE, firstTab(inbox).noMessagesTitle.getVisibility());
        shown.pause().stop();
    }
}
