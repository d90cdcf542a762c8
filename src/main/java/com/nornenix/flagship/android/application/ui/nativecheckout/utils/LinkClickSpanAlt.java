/*
 * Makes a stretch of text tappable, passing each tap to the supplied help click listener and
 * drawing the text underlined in a fixed colour given at construction. updateDrawState lets the
 * parent apply default link styling first, then turns the underline on and replaces the colour.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpClickListener2;

public final class LinkClickSpanAlt extends ClickableSpan {
    public final CheckoutHelpClickListener2 listener;

    public final int color;


    public LinkClickSpanAlt(CheckoutHelpClickListener2 linkClickListener, int linkColor) {
        listener = linkClickListener;
        color = linkColor;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick(widget);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(color);
    }
}
