/*
 * Stand-in for the outline provider of the Airship messaging SDK's layout views (no registry
 * serves the SDK): a view's bounds with rounded corners of the given radius. Kind 0 is the only
 * kind that the app asks for.
 */
package com.urbanairship.android.layout.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class g_2 extends ViewOutlineProvider {
    private final float radius;
    public g_2(float radius, int kind) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
