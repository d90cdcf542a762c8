/*
 * Calls the held fragment's searchProducts with its pendingQuery and then sets pendingQuery to an
 * empty string.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

final class SearchRetryRunnable implements Runnable {
  public final ShopSearchWidgetFragment fragment;

  public SearchRetryRunnable(ShopSearchWidgetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.searchProducts(fragment.pendingQuery);
    // Cleared only after the call, because searchProducts compares pendingQuery with lastQuery and
    // copies it into lastQuery.
    fragment.pendingQuery= "";

  }

}
