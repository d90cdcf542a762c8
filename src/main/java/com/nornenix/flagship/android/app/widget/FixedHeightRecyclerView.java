/*
 * A RecyclerView that sizes its height to the total height of its items instead of scrolling
 * within a fixed box. Each item is bound and measured in full during a measure pass. The last item
 * count is kept so that later exact measure passes can reuse the height when nothing was added or
 * removed.
 */
package com.nornenix.flagship.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FixedHeightRecyclerView extends RecyclerView {
    public int lastItemCount;

    public FixedHeightRecyclerView(Context context) {
        this(context, null);
    }

    public FixedHeightRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FixedHeightRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.lastItemCount = 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int mode = View.MeasureSpec.getMode(i2);
        int size = View.MeasureSpec.getSize(i2);
        int i3 = 0;
        Adapter adapter = getAdapter();
        // An exact spec is recomputed only when the item count changed
        // since the last pass.
        if (mode != View.MeasureSpec.EXACTLY || (adapter != null && this.lastItemCount != adapter.getItemCount())) {
            // Height is the sum of all item heights, capped by an AT_MOST spec
            if (adapter != null && adapter.getItemCount() > 0) {
                // Recording the count lets the next exact pass take the cheaper branch. An empty
                // adapter leaves the previous count in place.
                this.lastItemCount = adapter.getItemCount();
                for (int i4 = 0; i4 < adapter.getItemCount(); i4++) {
                    // A fresh holder is created and bound for every position on every full pass.
                    // All positions are measured with the parent's own specs.
                    ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(i4));
                    adapter.bindViewHolder(holder, i4);
                    holder.itemView.measure(i, i2);
                    i3 += holder.itemView.getMeasuredHeight();
                }
            }
            // For example, items 40, 50 and 60 tall sum to 150. Under AT_MOST 120 the height is
            // 120. Under UNSPECIFIED, or EXACTLY with a changed count, it is 150.
            size = (mode == View.MeasureSpec.AT_MOST && i3 > size) ? size : i3;
        } else if (adapter != null) {
            boolean sameCount = true;
            if (this.lastItemCount != adapter.getItemCount()) {
                sameCount = false;
            }
            if (this.lastItemCount > 0 && sameCount) {
                // Reuses the height the superclass set for this exact spec, because the item count
                // has not changed.
                size = getMeasuredHeight();
            } else {
                size = 0;
            }
        } else {
            size = 0;
        }
        setMeasuredDimension(getMeasuredWidth(), size);
    }
}
