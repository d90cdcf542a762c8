/*
 * Draws the divider drawable across the padded width of the list, directly below each child's
 * bottom margin, using the drawable's intrinsic height.
 */
package app.basket.adapter;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
  public Drawable divider;

  @Override
  public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    // Stops at the second-to-last child, so no divider follows the last visible item; with one or
    // zero children nothing is drawn. divider must be set before the first draw.
    int bottomIndex = parent.getChildCount() - 2;
    for (int i = 0; i <= bottomIndex; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params =
          (RecyclerView.LayoutParams) child.getLayoutParams();
      int top = child.getBottom() + params.bottomMargin;
      int bottom = top + this.divider.getIntrinsicHeight();
      Drawable drawable = this.divider;
      drawable.setBounds(left, top, right, bottom);
      drawable.draw(canvas);
    }
  }
}
