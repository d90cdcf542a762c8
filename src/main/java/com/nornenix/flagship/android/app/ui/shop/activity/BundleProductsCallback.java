/*
 * Handles the bundle-products response for the product details page. On success with a non-null
 * bundle list, it shows the bundle titles, optionally a worth-price line, and installs a fresh
 * BundleProductAdapter on the bundle recycler. On error it shows a service-unavailable alert. The
 * String overload of onSuccess does nothing.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.BundleProductAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.BundleProductRoot;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import callback.ResponseCallback;

public final class BundleProductsCallback implements ResponseCallback {
  public final ProductDetailsPageActivity activity;

  public BundleProductsCallback(ProductDetailsPageActivity activity) { this.activity = activity; }

  @Override
  public final void onSuccess(Object response) {
    // The response is cast unchecked, so any other type throws ClassCastException.
    final BundleProductRoot root = (BundleProductRoot) response;
    // A null bundle list leaves every bundle view untouched.
    if (root.getBundleProducts() != null) {
      final ProductDetailsPageActivity a = activity;
      // The worth line appears only on bundle pages that have a worth price, in the form worth
      // text, space, price text, space, when-bought-separately text.
      if (a.isBundle && root.getBundleWorthPrice() != null) {
        a.worthPriceText.setVisibility(View.VISIBLE);
        a.worthPriceText.setText(
            a.getString(R.string.worth) + ' ' + root.getBundleWorthPrice().getText() + ' ' + a
                .getString(R.string.when_bought_separately));
      }
      a.bundleListTitleText.setVisibility(View.VISIBLE);
      a.bundleTitleText.setVisibility(View.VISIBLE);
      String productType = a.productType;
      BundleProductAdapter adapter = new BundleProductAdapter();
      adapter.activity = a;
      adapter.items = root.getBundleProducts();
      root.getBundleWorthPrice();
      // The activity receives the adapter's item callbacks, and productType becomes the adapter's
      // bundleType.
      adapter.itemsListener = a;
      adapter.bundleType = productType;
      a.bundleRecyclerView.setAdapter(adapter);
    }
  }

  @Override
  public final void onError(int errorCode, String exception) {
    ProductDetailsPageActivity a = activity;
    // errorCode and isFromBasketFlow are passed through to the alert helper.
    ShopUtils.showAlertDialog(a.getString(R.string.service_unavilable_error_title),
        a.getString(R.string.service_error_alert_msg), errorCode, a, true, a.isFromBasketFlow);
  }

  @Override
  public final void onSuccess(String message) {}
}
