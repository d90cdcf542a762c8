/*
 * Forwards each click to the static handleFavouriteClick, passing the product details activity it
 * was built with.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class ProductDetailsClickListener2 implements View.OnClickListener {

  public final ProductDetailsPageActivity activity;

  public ProductDetailsClickListener2(ProductDetailsPageActivity activity) { this.activity = activity; }

  @Override
  public void onClick(View view) {
    ProductDetailsPageActivity.handleFavouriteClick(activity);
  }
}
