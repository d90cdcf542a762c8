/*
 * Row holder with two text views, primary and secondary, left null until the creating code assigns
 * them.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextPairViewHolder extends RecyclerView.ViewHolder {
public TextView primaryText;
public TextView secondaryText;
public TextPairViewHolder(View itemView) {
    super(itemView);
}
}
