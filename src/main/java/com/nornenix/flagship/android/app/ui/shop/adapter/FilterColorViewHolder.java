/*
 * View holder with label, container and divider fields; the constructor only passes the item view
 * up, so the code that creates it must assign these fields.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterColorViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public RelativeLayout container;
    public View divider;

    public FilterColorViewHolder(View itemView) {
        super(itemView);
    }
}
