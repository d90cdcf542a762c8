/*
 * Drives QuasaTraAutoLoginHandler with empty messages and checks the dialog it shows over a
 * Robolectric activity. Message 1 shows a "Signing you in" ProgressDialog and message 2 dismisses
 * it; message 5 also shows a dialog. Back cancels the dialog, and finishes the activity only when
 * the handler was built with true as its second argument. An activity that is already finishing
 * gets no dialog at all.
 */
package com.calberel.android.application.quasatra.ui.activity.impl.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class QuasaTraAutoLoginHandlerTest {

    /**
     * Robolectric runs queued main-looper messages only when idled, so idling here lets the
     * handler act before the caller asserts.
     */
    private static void send(QuasaTraAutoLoginHandler handler, int what) {
        handler.sendEmptyMessage(what);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressBack(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsSignInProgressUntilLoginEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // False as the second argument: back must leave this activity running.
        QuasaTraAutoLoginHandler handler = new QuasaTraAutoLoginHandler(activity, false);

        send(handler, 1);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is read through the shadow because ProgressDialog offers no title getter.
        assertEquals("Signing you in", shadowOf(dialog).getTitle().toString());
        assertEquals("Please wait…", shadowOf(dialog).getMessage().toString());

        send(handler, 2);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backCancelsAndFinishesTheScreenOnlyWhenAskedTo() {
        Activity kept = Robolectric.buildActivity(Activity.class).setup().get();
        // Message 5 shows a loading dialog as well; back must cancel it without finishing the
        // activity.
        send(new QuasaTraAutoLoginHandler(kept, false), 5);
        Dialog loading = ShadowDialog.getLatestDialog();
        pressBack(loading);
        assertFalse(loading.isShowing());
        assertFalse(kept.isFinishing());

        Activity closed = Robolectric.buildActivity(Activity.class).setup().get();
        // True as the second argument: back must finish the activity.
        send(new QuasaTraAutoLoginHandler(closed, true), 1);
        pressBack(ShadowDialog.getLatestDialog());
        assertTrue(closed.isFinishing());
    }

    @Test
    public void showsNothingOnAFinishingScreen() {
        // Clears the latest dialog left by earlier tests, so a null result proves this handler
        // showed none.
        ShadowDialog.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is finishing before the message arrives.
        activity.finish();
        send(new QuasaTraAutoLoginHandler(activity, true), 1);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
