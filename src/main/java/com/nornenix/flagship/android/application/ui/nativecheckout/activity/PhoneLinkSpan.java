/*
 * Clickable span for a phone number in CheckoutLandingActivity text: tapping it opens the dialer,
 * and it is drawn underlined in the error red colour.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public final class PhoneLinkSpan extends ClickableSpan {
    public final CheckoutLandingActivity activity;
    public final String phoneNumber;

    public PhoneLinkSpan(final CheckoutLandingActivity activity,final String phoneNumber) {
        super();
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Whitespace is removed, so "01 23 45" becomes tel:012345. ACTION_DIAL only fills in the
        // dialer and does not place the call.
        Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replaceAll( "\\s+", "" )));
        view.getContext().startActivity(intentPhone);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(this.activity.getColor(R.color.color_error_red));
        textPaint.setUnderlineText(true);
    }
}
