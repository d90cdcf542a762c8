/*
 * Holds one rating filter row; its child-view fields start null and are filled in by the adapter's
 * onCreateViewHolder, not by this constructor.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

public final class RatingFilterViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shown for the selected rating and hidden otherwise.
     */
    public ImageView checkBox;
    public TextView ratingCountText;
    public AppCompatRatingBar ratingBar;
    public RelativeLayout rowLayout;

    public RatingFilterViewHolder(View container) {
        super(container);
    }
}
