/*
 * Binds a list of search results into rows. Each row shows the term's text with HTML tags removed,
 * a spacer that appears above the first row only, and a close icon shown when showClose is set.
 * The caller fills in the public fields, and items must be non-null before the RecyclerView asks
 * for a count, or getItemCount throws. Each bind attaches fresh click listeners: tapping the text
 * hands the cleaned term to RecentSearchClickListener, and tapping the icon hands the row position
 * to RecentSearchDeleteListener.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResultObject;
import com.calberel.android.cui.util.HtmlLinkUtils;

import java.util.List;

public final class ShopOldSearchAdapter extends RecyclerView.Adapter {

    public List<ShopSearchResultObject> items;
    public FragmentActivity activity;
    public ShopSearchWidgetFragment widgetFragment;
    public boolean showClose;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(final int i) {
        // Ids are the positions themselves, so an item's id changes when rows before it are added
        // or removed.
        return i;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        RecentSearchViewHolder searchItemViewHolder = (RecentSearchViewHolder) viewHolder;

        // Only row 0 shows the top spacer; rows are recycled, so the GONE branch must reset a
        // holder that was earlier bound at position 0.
        if (position == 0) {
            searchItemViewHolder.container.setVisibility(View.VISIBLE);
        } else {
            searchItemViewHolder.container.setVisibility(View.GONE);
        }
        String strTitle = HtmlLinkUtils.stripHtmlTags(items.get(position).getTerm());
        searchItemViewHolder.title.setText(strTitle);
        if (showClose) {
            searchItemViewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            searchItemViewHolder.icon.setVisibility(View.GONE);
        }

        RecentSearchClickListener searchTermClickListener = new RecentSearchClickListener(this, strTitle);
        searchItemViewHolder.title.setOnClickListener(searchTermClickListener);
        // The position is captured at bind time, so the listener refers to the row index as it was
        // when this row was last bound.
        RecentSearchDeleteListener recentSearchDeleteListener = new RecentSearchDeleteListener(this, position);
        searchItemViewHolder.icon.setOnClickListener(recentSearchDeleteListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View convertView = LayoutInflater.from(activity).inflate(R.layout.shop_old_search_view_row, parent, false);
        RecentSearchViewHolder viewHolder = new RecentSearchViewHolder(convertView);
        viewHolder.title = convertView.findViewById(R.id.normal_text);
        viewHolder.icon = convertView.findViewById(R.id.close);
        viewHolder.container = convertView.findViewById(R.id.top_space_view);
        viewHolder.icon = convertView.findViewById(R.id.close);
        return viewHolder;
    }

}
