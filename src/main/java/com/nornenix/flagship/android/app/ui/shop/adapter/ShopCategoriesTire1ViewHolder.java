package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A category row (inflater_shop_category_list_item_tire1): its name, its image and the loader
 * shown while the image loads. ShopCategoryListAdapter looks the views up when it creates the
 * holder.
 */
public final class ShopCategoriesTire1ViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView icon;
    public ProgressBar progress;

    public ShopCategoriesTire1ViewHolder(View itemView) {
        super(itemView);
    }
}
