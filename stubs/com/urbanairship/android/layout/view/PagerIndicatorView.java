/*
 * Stand-in for the page indicator of an Airship pager layout (the Airship messaging SDK, which no
 * registry serves): a plain view that the layout shows, hides and enables.
 */
package com.urbanairship.android.layout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PagerIndicatorView extends LinearLayout {
    public PagerIndicatorView(Context context) {
        super(context);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
