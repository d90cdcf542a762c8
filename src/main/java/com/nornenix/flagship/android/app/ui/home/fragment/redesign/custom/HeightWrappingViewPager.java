/*
 * Sizes a ViewPager to its content: each page is measured at its natural height within the pager's
 * inner width, and the tallest page sets the pager's height.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HeightWrappingViewPager extends ViewPager {
    public HeightWrappingViewPager(Context context) {
        super(context);
    }

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width is the offered width minus both paddings, floored at zero, in the same mode;
        // 1080 with 24 padding per side gives 1032.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight()), MeasureSpec.getMode(widthMeasureSpec));
        int childCount = getChildCount();
        int maxHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // A height spec of 0 means UNSPECIFIED, so each page reports its natural height.
            childAt.measure(childWidthSpec, 0);
            int measuredHeight = childAt.getMeasuredHeight();
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight;
            }
        }
        // Wrap the pager to its tallest page when any page has a height
        if (maxHeight != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
