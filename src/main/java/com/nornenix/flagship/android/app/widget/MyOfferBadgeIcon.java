/*
 * A TextView subclass used as a badge. It adds no drawing or behaviour of its own. It only exposes
 * a default badge value of 0 next to the three standard view constructors, which all pass straight
 * to TextView.
 */
package com.nornenix.flagship.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class MyOfferBadgeIcon extends TextView {
    // Badge's default value is 0.
    public static final int DEFAULT_VALUE = 0;

    public MyOfferBadgeIcon(Context context) {
        super(context);
    }

    public MyOfferBadgeIcon(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyOfferBadgeIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
