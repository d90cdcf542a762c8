package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for layouts that display a label alongside two containers,
 * plus a progress indicator.
 */
public final class LayoutLabelViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves both containers, label and spinner null; the creating adapter must
     * assign them before the holder is bound.
     */
    public LinearLayout leftContainer;
    public LinearLayout rightContainer;
    public TextView label;
    public ProgressBar spinner;

    /**
     * Constructs a new ViewHolder with the provided row layout.
     *
     * @param v the inflated row view
     */
    public LayoutLabelViewHolder(View v) {
        super(v);
    }
}
