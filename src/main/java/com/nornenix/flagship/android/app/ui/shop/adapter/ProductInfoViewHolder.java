/*
 * View holder with fields for a product's title, price, discount, stock, detail and review count,
 * plus rating, badge and footer layouts; the constructor only stores the item view, so the code
 * that creates it must assign each field before use.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductInfoViewHolder extends RecyclerView.ViewHolder {
    public TextView detailView;
    public TextView discountView;
    public TextView priceView;
    public LinearLayout footerLayout;
    public LinearLayout ratingLayout;
    public LinearLayout badgeLayout;
    public TextView reviewCountView;
    public TextView stockView;
    public TextView titleView;

    public ProductInfoViewHolder(View itemView) {
        super(itemView);
    }
}
