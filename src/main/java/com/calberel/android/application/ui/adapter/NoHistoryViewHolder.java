/*
 * Holds the placeholder row that the history list shows when it has no reminders.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NoHistoryViewHolder extends RecyclerView.ViewHolder {
    public NoHistoryViewHolder(View view) {
        super(view);
    }
}
