/*
 * Minimal RecyclerView holder that only wraps a filter row's root view and exposes no child views.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BaseFilterViewHolder extends RecyclerView.ViewHolder {
    public BaseFilterViewHolder(View container) {
        super(container);
    }
}
