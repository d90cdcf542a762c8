/*
 * Forwards span clicks to linkListener, which must be set before the first click, as
 * setHtmlWithLinks does.
 */
package com.calberel.android.cui.util;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickableSpan extends ClickableSpan {
    public LinkClickListener linkListener;

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        this.linkListener.onClick(view);
    }
}
