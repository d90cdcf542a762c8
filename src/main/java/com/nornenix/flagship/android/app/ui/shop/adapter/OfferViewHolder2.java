/*
 * View holder for one offer row. OffersAdapter.onCreateViewHolder assigns both text views right
 * after construction.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferViewHolder2 extends RecyclerView.ViewHolder {
  public TextView offerComment;
  public TextView showAllProducts;

  public OfferViewHolder2(View view) {
    super(view);
  }
}
