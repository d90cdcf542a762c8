/*
 * A TextView that, when inflated from XML, applies the regular typeface from AppHelpers with a
 * style taken from the custom font attribute; the one-argument constructor keeps the default
 * typeface.
 */
package com.veltatia.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltatia.mobile.walgreen.AppHelpers;
import com.calberel.mobile.android.pillreminderui.R;

public class RobotoRegularTextView extends TextView {
    public RobotoRegularTextView(Context context) {
        super(context);
    }

  public RobotoRegularTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    int style = 0;
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WagCustomFontTextView, 0, 0);
    // Missing attribute gives 0; the value is passed as a Typeface style, so 0 is NORMAL and 1
    // BOLD.
    style = a.getInt(R.styleable.WagCustomFontTextView_wagFontStyle, 0);
    // Recycling comes after the read, because the array cannot be used once returned.
    a.recycle();
    this.setTypeface(AppHelpers.loadRobotoRegularTypeface(context), style);
  }

  public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    
    int style = 0;
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WagCustomFontTextView, 0, 0);
    style = a.getInt(R.styleable.WagCustomFontTextView_wagFontStyle, 0);
    a.recycle();
    this.setTypeface(AppHelpers.loadRobotoRegularTypeface(context), style);
  }
}
