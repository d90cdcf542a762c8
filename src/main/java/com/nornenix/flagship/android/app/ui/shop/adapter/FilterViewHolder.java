/*
 * Holds the label TextView and the clickable row layout of one filter option, found once in the
 * inflated view, plus the adapter that created it.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final FilterListAdapter owner;
    public final TextView list;
    public final LinearLayout listLayout;

    public FilterViewHolder(FilterListAdapter filterListAdapter, View view) {
        super(view);
        this.owner = filterListAdapter;
        list = (TextView) view.findViewById(R.id.list);
        listLayout = (LinearLayout) view.findViewById(R.id.layoutList);
    }
}
