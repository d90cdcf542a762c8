// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the layout of a view
// laid over the screenshot preview of its annotation screen: the given size at the given left and top offsets.
package com.lorrovia.sdk.ubform.screenshot.annotation.view;

import android.widget.FrameLayout;

public class a_2 extends FrameLayout.LayoutParams {
    public a_2(int width, int height, int left, int top) {
        super(width, height);
        leftMargin = left;
        topMargin = top;
    }
}
