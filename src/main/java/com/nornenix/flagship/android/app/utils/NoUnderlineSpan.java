package com.nornenix.flagship.android.app.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that draws without an underline and does nothing on click. It is used when there
 * is no URL or link text.
 */
public final class NoUnderlineSpan extends ClickableSpan {

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Override this method to disable underline for link span
        paint.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // This has deliberately been left empty as there is no action on click of the sub-strings
    }
}
