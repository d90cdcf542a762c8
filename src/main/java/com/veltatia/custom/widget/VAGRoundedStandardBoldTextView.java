/*
 * TextView that applies the brand VAG Rounded face with a style read from the wagFontStyle
 * attribute; the one-argument constructor reads no attributes and sets no typeface.
 */
package com.veltatia.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calberel.mobile.android.pillreminderui.R;

import shared.fonts.brand.typeface.BrandTypefaces;

public class VAGRoundedStandardBoldTextView extends TextView {
  public VAGRoundedStandardBoldTextView(Context context) {
    super(context);
  }
  
  public VAGRoundedStandardBoldTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyStyleAttributes(context, attrs);
  }
  
  public VAGRoundedStandardBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyStyleAttributes(context, attrs);
  }
  
  public void applyStyleAttributes(Context context, AttributeSet attrs) {
    // wagFontStyle defaults to 0 when absent, which setTypeface treats as Typeface.NORMAL; the
    // array is recycled once the int has been copied out.
    TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WagCustomFontTextView, 0, 0);
    int fontStyle = styledAttributes.getInt(R.styleable.WagCustomFontTextView_wagFontStyle, 0);
    styledAttributes.recycle();
    setTypeface(BrandTypefaces.getVagRoundedTypeface(context), fontStyle);
  }
}
