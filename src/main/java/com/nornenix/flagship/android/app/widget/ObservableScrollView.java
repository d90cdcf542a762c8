/*
 * A ScrollView subclass that overrides the scroll callback and marks it final, but only hands the
 * new and old offsets to ScrollView. Scrolling therefore behaves exactly as in the base class.
 */
package com.nornenix.flagship.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.util2.ScrollChangeListener;

public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Because this method is final, subclasses of this view cannot hook scroll changes here.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldLeft, int oldt) {
        super.onScrollChanged(l, t, oldLeft, oldt);
    }

    public void setOnScrollChangedListener(ScrollChangeListener listener) {

    }
}
