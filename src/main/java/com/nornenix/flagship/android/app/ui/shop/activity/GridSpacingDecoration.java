/*
 * Item decoration that gives every item except the first in layout order a two-column padding
 * pattern.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int topSpacing;
    public int leftSpacing;
    public int rightSpacing;
    public int bottomSpacing;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
            parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no offsets. Even positions then take full right and half left spacing,
        // and odd positions take full left and half right; for example, leftSpacing 15 gives 7
        // because of integer division.
        if (parent.getChildLayoutPosition(view) != 0) {
            int itemPosition = parent.getChildLayoutPosition(view) % 2;

            if (itemPosition == 0) {
                outRect.right = rightSpacing;
                outRect.left = leftSpacing / 2;
            } else {
                outRect.left = leftSpacing;
                outRect.right = rightSpacing / 2;
            }
            outRect.bottom = bottomSpacing;
            outRect.top = topSpacing;
        }
    }
}
