/*
 * A ViewPager whose paging can be switched off with setPagingEnabled. While paging is disabled,
 * both touch entry points return false without consulting ViewPager. The exception is any touch
 * left of x = 250 pixels, which turns paging back on first.
 */
package com.nornenix.flagship.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.swipe.RightSwipeListener;

public class SwipeControlViewPager extends ViewPager {

    // Boolean value for swipe state.
    public boolean swipeEnabled = true;

    public SwipeControlViewPager(@NonNull Context context) {
        super(context);
    }

    public SwipeControlViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Example: after setPagingEnabled(false), a touch at x = 400 returns false here. A touch
        // at x = 100 sets swipeEnabled to true and the event goes to ViewPager, after which paging
        // stays on.
        if (motionEvent.getX() < (250) && !swipeEnabled)
            swipeEnabled = true;

        return this.swipeEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getX() < (250) && !swipeEnabled)
            swipeEnabled = true;

        return this.swipeEnabled && super.onTouchEvent(motionEvent);
    }

    public void setPagingEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public void setOnViewPagerRightSwipeListener(RightSwipeListener listener) {

    }
}
