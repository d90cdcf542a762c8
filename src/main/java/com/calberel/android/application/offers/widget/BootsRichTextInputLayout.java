package com.calberel.android.application.offers.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The input layout round the card form's fields. A cleared form resets each layout, so an error
 * shown for the old input does not stay under the empty field.
 */
public class BootsRichTextInputLayout extends TextInputLayout {

    public BootsRichTextInputLayout(Context context) {
        super(context);
    }

    public BootsRichTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BootsRichTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes away the error text and its space. */
    public void resetEditText() {
        setError(null);
        setErrorEnabled(false);
    }
}
