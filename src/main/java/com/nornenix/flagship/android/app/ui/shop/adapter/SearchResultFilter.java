/*
 * Filters the promotion list of SearchablePromotionFilterAdapter by a typed query.
 * performFiltering rebuilds the owner's itemCounts from unusedItems and points filterItems at that
 * same list. publishResults then refreshes the adapter and switches between the list and the
 * no-result view.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.Filter;

import app.common2.AppHelper;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultFilter extends Filter {
  public final SearchablePromotionFilterAdapter owner;
  public final SearchablePromotionFilterAdapter adapter;

  public SearchResultFilter(SearchablePromotionFilterAdapter owner, SearchablePromotionFilterAdapter adapter) {
    super();
    this.owner = owner;
    this.adapter = adapter;
  }

  @Override
  public final FilterResults performFiltering(CharSequence constraint) {
    SearchablePromotionFilterAdapter owner = this.owner;
    // itemCounts is cleared and refilled in place, so results.values, filterItems and the owner
    // share one list object.
    owner.itemCounts.clear();
    FilterResults results = new FilterResults();
    // An empty query copies every unused item. Otherwise the query is lowercased and trimmed, and
    // an item is kept when its lowercased text contains it, so "Half " matches "Half Price".
    if (constraint.length() == 0) {
      owner.itemCounts.addAll(owner.unusedItems);
    } else {
      String query = constraint.toString().toLowerCase().trim();
      for (FilterElements element : (List<FilterElements>) owner.unusedItems) {
        if (element.getText().toLowerCase().contains(query)) {
          owner.itemCounts.add(element);
        }
      }
    }

    owner.itemCounts.size();
    String tag = AppHelper.TAG;
    ArrayList filtered = owner.itemCounts;
    results.values = filtered;
    results.count = filtered.size();
    owner.filterItems = owner.itemCounts;
    return results;
  }

  @Override
  public final void publishResults(CharSequence constraint, FilterResults results) {
    ((List) results.values).size();
    String tag = AppHelper.TAG;
    this.adapter.notifyDataSetChanged();
    SearchablePromotionFilterAdapter owner = this.owner;
    List filterItems = owner.filterItems;
    View countText = owner.countText;
    View recyclerView = owner.recyclerView;
    // The list is hidden only when filterItems is non-null and empty; a null list is treated as
    // having results.
    if (filterItems != null && filterItems.isEmpty()) {
      recyclerView.setVisibility(View.GONE);
      countText.findViewById(R.id.no_result).setVisibility(View.VISIBLE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
      countText.setVisibility(View.GONE);
    }
  }
}
