// Stand-in for the input field container of the Zentero payments SDK's checkout screens (no
// registry serves the SDK): the view that the identification and PayTo layouts hold for each
// field. It lays out the views that a layout puts in it, one under the other; the screens that
// fill and validate the fields are not rebuilt.
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
