package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A sponsored product card (recommended_custom_list). SponsoredProductAdapter looks the views up
 * when it creates the holder and binds them per item.
 */
public final class SponsoredProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView productImage;
    public TextView productTitle;
    public RatingBar ratingBar;
    public TextView ratingCount;
    public TextView priceSaving;
    public TextView priceSaving1;
    public TextView pricePer;
    public TextView offerText;
    public ImageView offerIcon;
    public TextView currentPrice;
    public View headerLayout;
    public TextView starRatingCount;

    public SponsoredProductViewHolder(View itemView) {
        super(itemView);
    }
}
