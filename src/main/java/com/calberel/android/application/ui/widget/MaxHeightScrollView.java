/*
 * Caps a ScrollView's height at maxHeight pixels, read from the maxHeight XML attribute with 200
 * px as the fallback when the attribute is absent.
 */
package com.calberel.android.application.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.calberel.mobile.android.pillreminderui.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * Stays 0 with the one-argument constructor, in the layout editor or with null attrs, which
     * caps the height at 0.
     */
    public int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(!isInEditMode()) {
            if (null != attrs) {
                TypedArray ta = context.obtainStyledAttributes(attrs,
                        R.styleable.MaxHeightScrollView);
                maxHeight = ta.getDimensionPixelSize(
                        R.styleable.MaxHeightScrollView_maxHeight, 200);
                ta.recycle();
            }
        }

    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if(!isInEditMode()) {
            if (null != attrs) {
                TypedArray ta = context.obtainStyledAttributes(attrs,
                        R.styleable.MaxHeightScrollView);
                maxHeight = ta.getDimensionPixelSize(
                        R.styleable.MaxHeightScrollView_maxHeight, 200);
                ta.recycle();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightSpec) {
        // The parent's height spec is discarded and replaced by AT_MOST maxHeight, so the view
        // shrinks to fit its content but never exceeds the cap.
        heightSpec = MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

}
