/*
 * Holds references to one history row's views for a RecyclerView. The constructor sets none of
 * these fields, so they stay null until other code assigns them.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BelritraHistoryViewHolder extends RecyclerView.ViewHolder {
   public TextView subtitleText;
   public ImageView badgeImage;
   public ConstraintLayout container;
   public TextView priceText;
   public TextView nameText;

   public BelritraHistoryViewHolder(View itemView) {
      super(itemView);
   }
}
