/*
 * Image view that always lays out as a square: ImageView measures normally, then the measured
 * height is replaced by the measured width.
 */
package com.calberel.android.cui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
	
	public SquareImageView(Context context) {
		super(context);
	}
	public SquareImageView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}
	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}
	
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Height copies width, so a view measured 200px wide ends up 200 by 200 whatever the
		// height spec asked for.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
