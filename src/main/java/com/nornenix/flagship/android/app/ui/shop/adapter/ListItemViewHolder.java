/*
 * Looks up the views of one bottom-sheet list row once, when the row is inflated.
 * BottomSheetListAdapter can then bind the text, tick, image and stock label without searching the
 * view tree on every bind.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView contentText;
    /**
     * container receives the row's click listener, while mainLayout is the view whose background
     * turns grey for out-of-stock rows.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout mainLayout;
    public final ImageView tickIcon;
    public final ImageView colorIcon;
    public final TextView contentInfoText;

    public ListItemViewHolder(View view) {
        super(view);
        this.container = (ConstraintLayout) view.findViewById(R.id.constraintLayout);
        this.tickIcon = (ImageView) view.findViewById(R.id.iv_tick);
        this.contentText = (TextView) view.findViewById(R.id.tv_content);
        this.colorIcon = (ImageView) view.findViewById(R.id.iv_color);
        this.contentInfoText = (TextView) view.findViewById(R.id.tv_content_info);
        this.mainLayout = (ConstraintLayout) view.findViewById(R.id.main_layout);
    }
}
