/*
 * Holds one time card row. Its widget field starts null and is filled in by the adapter right
 * after the holder is built.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.widget.HistoryTimeCardWidget;

public final class TimeCardViewHolder extends RecyclerView.ViewHolder {
    public HistoryTimeCardWidget timeCardWidget;

    public TimeCardViewHolder(View view) {
        super(view);
    }
}
