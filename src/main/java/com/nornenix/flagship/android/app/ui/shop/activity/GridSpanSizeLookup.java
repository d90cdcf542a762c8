/*
 * Span lookup that makes the first grid item fill a whole row and gives each other item one span.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  public final GridLayoutManager layoutManager;

  public GridSpanSizeLookup(GridLayoutManager layoutManager) { this.layoutManager = layoutManager; }

  @Override
  public final int getSpanSize(int position) {
    // With a span count of 2, position 0 takes both spans, and positions 1 and 2 share the next
    // row.
    return position==0? this.layoutManager.getSpanCount() : 1;
  }
}
