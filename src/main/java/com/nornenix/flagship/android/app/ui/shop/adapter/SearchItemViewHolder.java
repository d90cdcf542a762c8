/*
 * View holder whose five view fields are left null by the constructor, so whoever creates it must
 * assign them before they are used.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchItemViewHolder extends RecyclerView.ViewHolder {
  public TextView titleText;
  public ImageView productImage;
  public ImageView cartIcon;
  public ImageView badgeIcon;
  public ImageView wishIcon;

  public SearchItemViewHolder(View itemView) {
    super(itemView);
  }
}
