/*
 * A ViewPager whose touch handling can be switched off and whose height follows a single child.
 * While swipeEnabled is false, both touch hooks return false without calling the pager's own
 * handling, so drags never change the page. onMeasure measures the child at index currentPage with
 * unbounded height and then fixes the pager's height to that child's height. Both fields are
 * public and are set from outside; the pager itself never changes currentPage.
 */
package com.nornenix.flagship.android.app.ui.inbox.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.veltatia.mobile.walgreen.StoreUtils;

public class CustomViewPager extends ViewPager {
    /**
     * Child index that onMeasure sizes to. Assigning it does not request a new layout, so the
     * height changes only on the next measure pass.
     */
    public int currentPage;
    public boolean swipeEnabled;

    public CustomViewPager(@NonNull Context context) {
        super(context);
        this.currentPage = 0;
        this.swipeEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The && short-circuits, so when swiping is off the pager never starts intercepting a drag
        // and the events go on to its children.
        return this.swipeEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    // Sizes the pager to the height of the current page.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            View childAt = getChildAt(this.currentPage);
            if (childAt != null) {
                // Measuring with an UNSPECIFIED height lets the child report its natural content
                // height instead of being squeezed to the pager's bound.
                childAt.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // For example, a child that measures 480 px tall turns the pager's height spec
                // into EXACTLY 480, whatever the parent offered.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childAt.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            // After any exception here the incoming height spec is left as it was, so the pager
            // falls back to normal ViewPager sizing.
            StoreUtils.logErrorMessage(e, getClass().getName());
        }
        // This runs on every path, so the pager always records a measured size, even when the
        // child is missing or measuring it failed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false while swiping is disabled means the pager consumes no touch events of
        // its own.
        return this.swipeEnabled && super.onTouchEvent(motionEvent);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.currentPage = 0;
        this.swipeEnabled = true;
    }

    public void setEnableSwipe(boolean enabled) {
        this.swipeEnabled = enabled;
    }
}
