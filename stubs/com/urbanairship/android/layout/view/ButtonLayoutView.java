/*
 * Stand-in for the button container of an Airship layout (the Airship messaging SDK, which no
 * registry serves): a plain frame that holds the button's content views.
 */
package com.urbanairship.android.layout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ButtonLayoutView extends FrameLayout {
    public ButtonLayoutView(Context context) {
        this(context, null);
    }

    public ButtonLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
