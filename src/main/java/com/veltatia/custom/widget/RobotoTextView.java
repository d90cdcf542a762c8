/*
 * TextView that sets a Roboto face from TypefaceCache in each of its three constructors, after the
 * superclass has applied any XML attributes.
 */
package com.veltatia.custom.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.typeface.TypefaceCache;

public class RobotoTextView extends TextView {
  /**
   * Held so applyTypeface can load the font asset, and set before applyTypeface runs in every
   * constructor.
   */
  public Context context;
  
  public RobotoTextView(Context context) {
    super(context);
    this.context = context;
    applyTypeface();
  }
  
  public RobotoTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    applyTypeface();
  }
  
  public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    applyTypeface();
  }
  
  public void applyTypeface() {
    // The Roboto face loaded through TypefaceCache is always shown bold.
    setTypeface(TypefaceCache.loadTypeface(this.context, "fonts/Roboto.ttf"), Typeface.BOLD);
  }
}
