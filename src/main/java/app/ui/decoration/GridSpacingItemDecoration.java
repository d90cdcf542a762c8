/*
 * Sets item offsets for a two-column grid by position parity, giving outer edges the full spacing
 * and halving it on the inner side.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Implement a {@link RecyclerView.ItemDecoration} to add space between items in a grid layout.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public GridSpacingItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final void getItemOffsets(@NonNull final Rect outRect,
                                     @NonNull View view,
                                     @NonNull RecyclerView parent,
                                     @NonNull RecyclerView.State state) {
        // Odd positions are the right column: with left=16 and right=16, position 1 gets 8 on its
        // left and position 0 gets 8 on its right, so the shared gap totals 16; odd values round
        // down, 15 giving 7.
        if( parent.getChildLayoutPosition(view) % 2 != 0) {
            outRect.right = right;
            outRect.left =  left / 2;
        } else {
            outRect.left = left;
            outRect.right = right / 2;
        }
        outRect.bottom = bottom;
        outRect.top = top;
    }
}
