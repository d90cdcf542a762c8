/*
 * Item decoration for a two-column grid. Each cell gets full spacing on its outer side and half
 * spacing on its inner side, so the two halves meeting in the middle add up to one gutter.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int leftSpacing;
    public int rightSpacing;
    public int topSpacing;
    public int bottomSpacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // two columns: odd positions are on the right
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view) % 2;
        // Example with left 16 and right 16: position 0 gets left 16 and right 8, position 1 gets
        // left 8 and right 16, giving a 16 gutter. Odd values round down, so 15 halves to 7.
        int left = this.leftSpacing;
        int right = this.rightSpacing;
        if (childLayoutPosition != 0) {
            rect.right = right;
            rect.left = left / 2;
        } else {
            rect.left = left;
            rect.right = right / 2;
        }
        rect.bottom = this.bottomSpacing;
        rect.top = this.topSpacing;
    }
}
