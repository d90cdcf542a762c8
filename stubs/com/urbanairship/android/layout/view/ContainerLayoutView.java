/*
 * Stand-in for the container view of an Airship layout (the Airship messaging SDK, which no
 * registry serves): a plain frame that holds the container's child views.
 */
package com.urbanairship.android.layout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ContainerLayoutView extends FrameLayout {
    public ContainerLayoutView(Context context) {
        this(context, null);
    }

    public ContainerLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
