package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder containing an image and a progress bar.
 */
public final class ImageProgressViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves thumbnail and loader null; whoever creates the holder must assign
     * them before binding.
     */
    public ImageView thumbnail;
    public ProgressBar loader;

    /**
     * Constructs a new view holder for the progress image layout.
     *
     * @param v the root view from the layout file
     */
    public ImageProgressViewHolder(View v) {
        super(v);
    }
}
