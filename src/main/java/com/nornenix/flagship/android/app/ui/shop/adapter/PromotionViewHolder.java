/*
 * Row holder for promotion filters; its label and checkbox fields start null and are assigned by
 * the adapter after construction.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {
public ImageView checkBox;
public TextView label;
public PromotionViewHolder(View itemView) {
    super(itemView);
}
}
