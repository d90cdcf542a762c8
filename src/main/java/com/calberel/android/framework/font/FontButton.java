/*
 * A Button whose constructors all lead to the three-argument one. That constructor applies a
 * custom font through CheckoutHelper from the XML attributes and style, and skips it in the layout
 * editor preview.
 */
package com.calberel.android.framework.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public class FontButton extends Button {
    public FontButton(Context context) {
        this(context, null);
    }

    public FontButton(Context context, AttributeSet attributeSet) {
        // buttonStyle is used as the default so that buttons inflated without a style keep the
        // platform button look.
        this(context, attributeSet, android.R.attr.buttonStyle);
    }

    public FontButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (!isInEditMode()) {
            CheckoutHelper.applyCustomFont(context, this, attributeSet, defStyleAttr);
        }
    }
}
