/*
 * Spaces a two-column RecyclerView grid: even positions get start in full on the left and end/2 on
 * the right, odd positions start/2 and end in full. Example: start 16 and end 16 give 16 and 8,
 * then 8 and 16.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  public int start;
  public int end;
  public int top;
  public int bottom;

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // An unattached view yields -1, whose remainder -1 takes the odd branch.
    int i2 = parent.getChildLayoutPosition(view) % 2;
    if (i2 != 0) {
      outRect.right = end;
      outRect.left = start / 2;
    } else {
      outRect.left = start;
      outRect.right = end / 2;
    }
    outRect.bottom = this.bottom;
    outRect.top = this.top;
  }
}
