/*
 * View holder with container, label and image fields for a sort option row; the constructor only
 * passes the item view to RecyclerView.ViewHolder, so the fields stay null until assigned.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SortOptionViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView label;
    public ImageView image;

    public SortOptionViewHolder(View itemView) {
        super(itemView);
    }
}
