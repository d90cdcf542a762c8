/*
 * Adds fixed spacing around items laid out in two columns. The four public spacings start at 0 and
 * are set by the caller.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpacing;
    public int leftSpacing;
    public int rightSpacing;
    public int topSpacing;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildLayoutPosition(view);
        int i = this.leftSpacing;
        int i2 = this.rightSpacing;
        // Two columns: the inner edge of each item only gets half of the spacing
        if (position % 2 != 0) {
            // With left and right spacing of 16, an even position gets 16 left and 8 right and an
            // odd one 8 left and 16 right, so the gap between columns adds up to 16.
            rect.right = i2;
            rect.left = i / 2;
        } else {
            rect.left = i;
            rect.right = i2 / 2;
        }
        rect.bottom = this.bottomSpacing;
        rect.top = this.topSpacing;
    }
}
