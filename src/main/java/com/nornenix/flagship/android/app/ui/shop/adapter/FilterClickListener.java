/*
 * Toggles a colour filter: on click it fetches the FilterElements at the captured position from
 * the adapter's items and passes it with the holder to toggleColor.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;

public final class FilterClickListener implements View.OnClickListener {
  public final FilterColorAdapter adapter;
  public final SearchItemViewHolder holder;
  public final int position;

  public FilterClickListener(FilterColorAdapter adapter,
      SearchItemViewHolder holder,
      int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    FilterColorAdapter currentAdapter = this.adapter;
    // The index is fixed when the listener is created and is not re-read from the holder.
    FilterElements element = (FilterElements) currentAdapter.items.get(this.position);
    currentAdapter.toggleColor(holder, element);
  }
}
