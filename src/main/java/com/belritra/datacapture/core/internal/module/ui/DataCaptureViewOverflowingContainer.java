/*
 * RelativeLayout subclass that adds no behaviour of its own; both constructors pass straight
 * through to the superclass.
 */
package com.belritra.datacapture.core.internal.module.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class DataCaptureViewOverflowingContainer extends RelativeLayout {
    public DataCaptureViewOverflowingContainer(Context context) {
        // Delegates with no attributes and a default style of 0, as used when built in code.
        this(context, (AttributeSet) null, 0);
    }

    public DataCaptureViewOverflowingContainer(Context context, AttributeSet attributeSet,
        int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
