/*
 * Caches the header row's views: the sort and filter bar, the sort-by control, the channel text,
 * the add-all-to-basket text, a progress view and the favourites title. Each is found once by id
 * in the constructor, and findViewById returns null for an id missing from the inflated layout, so
 * a field can be null when the header uses a different layout.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class SortHeaderViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout sortByLayout;
    public final TextView viewChannelText;
    public final LinearLayout sortFilterHeader;
    public final TextView addAllBasketText;
    public final View progressView;
    public final View favouriteHeaderView;

    public SortHeaderViewHolder(View view) {
        super(view);
        this.sortFilterHeader = (LinearLayout) view.findViewById(R.id.sort_filter_header);
        this.viewChannelText = (TextView) view.findViewById(R.id.viewChannel);
        this.sortByLayout = (LinearLayout) view.findViewById(R.id.sort_by_layout);
        this.addAllBasketText = (TextView) view.findViewById(R.id.tv_add_all_basket);
        this.progressView = view.findViewById(R.id.sort_header_progress);
        this.favouriteHeaderView = view.findViewById(R.id.sort_header_favourites_title);
    }
}
