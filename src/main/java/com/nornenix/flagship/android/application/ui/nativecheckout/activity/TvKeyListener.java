/*
 * Key listener shared by three kinds of view, where type decides how the held object is cast and
 * what a key does. Type 0 treats Enter on the checkout landing screen as a toolbar action: it
 * clicks the action view and calls onOptionsItemSelected on key-up. It consumes both Enter down
 * and up so that Enter goes no further. The other types toggle the CompoundButton in the held
 * object's field f when the key maps to D-pad left, and they never consume the event.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import app.util2.AppUtils;

public final class TvKeyListener implements View.OnKeyListener{
    public final int type;
    public TvKeyListener(Object obj, int type){
        this.type =type;
        this.object = obj;
    }

    /**
     * The runtime class of this object must match type, or the casts in onKey throw
     * ClassCastException.
     */
    public final Object object;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (type){
            case 0:
                CheckoutLandingActivity activity = (CheckoutLandingActivity) object;
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Acting only on ACTION_UP runs the toolbar action once per press, while
                    // returning true for both down and up keeps Enter from reaching other
                    // handlers.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        activity.toolbarActionView.performClick();
                        activity.onOptionsItemSelected(activity.toolbarMenuItem);
                    }
                    return true;
                }
                return false;
            case 1:
                // The check uses the code returned by AppUtils.mapKeyToDpadCode, not the raw
                // keyCode, and the toggled switch is whatever that object's field f holds.
                if (AppUtils.mapKeyToDpadCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                    CompoundButton androidSwitch = ((com.onetrust.otpublishers.headless.UI.TVUI.adapter.n) object).f;
                    androidSwitch.setChecked(!androidSwitch.isChecked());
                }
                break;
            default:
                if (AppUtils.mapKeyToDpadCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                    CompoundButton androidSwitch2 = ((com.onetrust.otpublishers.headless.UI.TVUI.adapter.s_2) object).f;
                    androidSwitch2.setChecked(!androidSwitch2.isChecked());
                }
                break;
        }
        // Types 1 and above always return false, so the view's default key handling still runs
        // after the toggle.
        return false;
    }
}
