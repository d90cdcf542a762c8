/*
 * Stand-in for the constrained frame of the Airship messaging SDK's layout views (no registry
 * serves the SDK): a plain frame, whose size the app's MultiTaskHandler (kind 28) constrains.
 */
package com.urbanairship.android.layout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ConstrainedFrameLayout extends FrameLayout {
    public ConstrainedFrameLayout(Context context) {
        super(context);
    }
}
