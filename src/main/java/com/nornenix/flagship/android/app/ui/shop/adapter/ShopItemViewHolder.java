/*
 * Bare row holder for shop items; title and icon start null and must be assigned after
 * construction by whatever creates the holder.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShopItemViewHolder extends RecyclerView.ViewHolder {
public TextView title;
public ImageView icon;

public ShopItemViewHolder(View itemView) {
    super(itemView);
}
}
