/*
 * A list view holder for a header row, with a container and a label. The constructor does not set
 * either view, so whoever creates it must assign them before use.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;
    public TextView label;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
