/*
 * Clears the offer-code field when a touch is released over its trailing compound drawable. It
 * then resets the field's appearance, hides the offer message and reopens the keyboard on the
 * field. Everything it changes is reached through host.activity.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.MotionEvent;
import android.view.View;

import app.common2.AppHelper;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public final class ClearFieldTouchListener implements View.OnTouchListener {
    public final OrderSummaryCallback host;

    public ClearFieldTouchListener(final OrderSummaryCallback host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a release on the trailing clear icon resets the field
        if (motionEvent.getAction() != MotionEvent.ACTION_UP
                || motionEvent.getX() < (host.activity.offerCodeEditText.getWidth() - host.activity.offerCodeEditText.getCompoundDrawables()[2].getBounds().width()))
            return false;
        host.activity.offerCodeEditText.setText("");
        host.activity.offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // The icon and this listener are removed together. Later touches do nothing until both are
        // set again.
        host.activity.offerCodeEditText.setOnTouchListener(null);
        host.activity.offerCodeMessage.setVisibility(View.GONE);
        host.activity.offerCodeEditText.setBackground(host.activity.getDrawable(R.drawable.bg_grey_rectangle));
        host.activity.offerCodeEditText.requestFocus();
        AppHelper.showKeyboard(host.activity, host.activity.offerCodeEditText);
        return true;
    }
}
