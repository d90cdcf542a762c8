/*
 * A list view holder for a recent search row, with a container, a title and an icon. The
 * constructor sets none of them, so the creator must assign them.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.framework.font.FontTextView;

public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {

    public View container;
    public FontTextView title;
    public ImageView icon;

    public RecentSearchViewHolder(View view) {
        super(view);
    }
}
