/*
 * Bare holder for a bundle row; BundleProductAdapter finds each child view itself during binding.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BundleItemViewHolder extends RecyclerView.ViewHolder {
    public BundleItemViewHolder(View view) {
        super(view);
    }
}
