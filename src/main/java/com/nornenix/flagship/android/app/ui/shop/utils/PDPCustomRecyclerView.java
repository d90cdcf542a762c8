/*
 * A RecyclerView that keeps the width spec it is given but measures its height to fit its content,
 * instead of being limited by its parent's height.
 */
package com.nornenix.flagship.android.app.ui.shop.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PDPCustomRecyclerView extends RecyclerView {
    public PDPCustomRecyclerView(Context context) {
        super(context);
    }

    public PDPCustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDPCustomRecyclerView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    // Measure with an AT_MOST height large enough to show all items
    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup, android.view.View
    public void onMeasure(int i, int i1) {
        // 536870911 equals Integer.MAX_VALUE >> 2, the largest size the spec can hold.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
    }
}
