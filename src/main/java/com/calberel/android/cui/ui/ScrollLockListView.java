/*
 * A ListView whose scrolling can be switched off through setScrollingEnabled. While disabled, it
 * never intercepts touches from its children and does not handle DOWN or MOVE itself, while UP and
 * CANCEL still reach the normal handling.
 */
package com.calberel.android.cui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollLockListView extends ListView {
    public boolean scrollingEnabled = true;

    public ScrollLockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLockListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollLockListView(Context context) {
        super(context);
    }

    /**
     * While disabled, children keep each touch stream, because the list never takes it over.
     */
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.scrollingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only ACTION_DOWN and ACTION_MOVE are blocked, so UP and CANCEL
        // always reach the list.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (this.scrollingEnabled) {
                return super.onTouchEvent(event);
            }
            // Always false here, so DOWN and MOVE are not consumed while scrolling is disabled.
            return this.scrollingEnabled;
        }
        return super.onTouchEvent(event);
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }
}
