/*
 * An ImageView that adjusts one measured side after the standard measure so the view keeps its
 * drawable's intrinsic proportions. If only the height is EXACTLY, the width is rebuilt from the
 * content height and the ratio; if only the width is EXACTLY, the height is rebuilt from the
 * content width. When both sides or neither side are exact, the size from super stands.
 */
package com.nornenix.flagship.android.app.ui.inbox.widget;

import app.basket.ComposeHelpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomCropImageView extends AppCompatImageView {
    public CustomCropImageView(Context context) {
        super(context);
    }

    // Keeps the drawable's aspect ratio when only one side is measured exactly.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calling super first fills getMeasuredWidth and getMeasuredHeight, which the branches
        // below scale from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no drawable there is no ratio to keep, so the view keeps the size super measured.
        if (getDrawable() == null) {
            return;
        }
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int intrinsicWidth = getDrawable().getIntrinsicWidth();
        int intrinsicHeight = getDrawable().getIntrinsicHeight();
        // Drawables without an intrinsic size report -1. Clamping both sides to 1 avoids dividing
        // by zero and gives a ratio of 1.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 1;
        }
        if (intrinsicHeight <= 0) {
            intrinsicHeight = 1;
        }
        // For example, a 400x200 drawable gives a ratio of 2.0.
        float aspectRatio = (float) intrinsicWidth / intrinsicHeight;
        boolean widthFlexible = widthMode != View.MeasureSpec.EXACTLY;
        boolean heightFlexible = heightMode != View.MeasureSpec.EXACTLY;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Fixed height, free width: the content height is scaled by the ratio and passed to
        // ComposeHelpers.sumInts together with the horizontal padding to get the width.
        if (widthFlexible && !heightFlexible) {
            setMeasuredDimension(ComposeHelpers.sumInts((int) (aspectRatio * ((measuredHeight - paddingTop) - paddingBottom)), paddingLeft, paddingRight, 10), measuredHeight);
        } else if (heightFlexible && !widthFlexible) {
            // Fixed width, free height: with a measured width of 320, side padding of 10 each and
            // a ratio of 2.0, the content height is 300/2.0 = 150, and top and bottom padding of 8
            // each make 166.
            setMeasuredDimension(measuredWidth, ((int) (((measuredWidth - paddingLeft) - paddingRight) / aspectRatio)) + paddingTop + paddingBottom);
        }
    }

    public CustomCropImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public CustomCropImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
