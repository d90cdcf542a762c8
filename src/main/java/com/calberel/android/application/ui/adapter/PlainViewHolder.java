/*
 * Holds a row view for an adapter and adds no fields or behavior.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
