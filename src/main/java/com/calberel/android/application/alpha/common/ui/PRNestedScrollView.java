/*
 * A NestedScrollView that passes each scroll position change to one optional listener, set through
 * the public field or the setter.
 */
package com.calberel.android.application.alpha.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import scroll.OnScrollChangedListener;

public class PRNestedScrollView extends NestedScrollView {

    /**
     * Null by default, and then scroll changes reach only the superclass.
     */
    @Nullable
    public OnScrollChangedListener scrollListener;

    public PRNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public PRNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PRNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Declared final, so subclasses cannot change the forwarding, and the superclass handling
     * always runs before the listener.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is told the absolute position (BaseToolbarActivity fades its toolbar by y).
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t);
        }
        // This runs on every scroll change, so a setSmoothScrollingEnabled(false) made elsewhere
        // is turned back on at the next scroll.
        this.setSmoothScrollingEnabled(true);
    }

    /**
     * Sets a callback to be invoked on a scroll change event.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }
}
