/*
 * Handles a tap on a rating filter row. Tapping the rating that is already selected clears the
 * selection, any other tap selects that row, and the whole list is then redrawn.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;

import java.util.ArrayList;

public final class FilterItemClickListener implements View.OnClickListener {
  public final RatingFilterAdapter owner;
  public final int position;
  public final RatingFilterViewHolder holder;

  public FilterItemClickListener(RatingFilterAdapter owner, int position, RatingFilterViewHolder holder) {
    this.owner = owner;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    RatingFilterAdapter owner = this.owner;
    String selectedText = owner.selectedText;
    RatingFilterViewHolder holder = this.holder;
    int position = this.position;
    // Tapping the already selected rating clears the selection
    if (selectedText != null && selectedText.equalsIgnoreCase(((FilterElements) owner.items.get(position)).getText())) {
      owner.selectedText = "";
      owner.selectedItems = new ArrayList<>();
      owner.resetRow(holder);
    } else {
      owner.selectRow(holder, (FilterElements) owner.items.get(position));
    }

    // Every row is rebound, not just the tapped one, so other rows also show the new selection
    // state.
    owner.notifyDataSetChanged();
  }
}
