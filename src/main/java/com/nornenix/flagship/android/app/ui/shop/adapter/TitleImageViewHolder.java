package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for rows that display a title, an image and a progress indicator.
 */
public final class TitleImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves progress, icon and titleText null; the creating adapter must assign
     * them before binding.
     */
    public ProgressBar progress;
    public ImageView icon;
    public TextView titleText;

    /**
     * Constructs a new ViewHolder with the provided row layout.
     *
     * @param v the inflated row view
     */
    public TitleImageViewHolder(View v) {
        super(v);
    }
}
