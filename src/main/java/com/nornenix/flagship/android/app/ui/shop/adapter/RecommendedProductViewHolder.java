package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recommended product card (recommended_custom_list). RecommendedProductAdapter looks the views
 * up when it creates the holder and binds them per item.
 */
public final class RecommendedProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView prodImage;
    public TextView prodTitle;
    public RatingBar prodRating;
    public TextView ratingCount;
    public LinearLayout ratingLayout;
    public TextView priceSaving;
    public TextView priceSaving1;
    public TextView pricePer;
    public TextView addToBasket;
    public TextView offerText;
    public ImageView offerIcon;
    public TextView currentPrice;
    public View headerLayout;
    public TextView starRatingCount;

    public RecommendedProductViewHolder(View itemView) {
        super(itemView);
    }
}
