/*
 * Opens the brand page whose base URL is read from the Shop config key pdpDiorBrandPageBaseUrl,
 * passing true to openGarteRen.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import app.config2.ShopUtils;

public final class DiorBrandClickListener implements View.OnClickListener {

  public final ProductDetailsPageActivity activity;

  public DiorBrandClickListener(ProductDetailsPageActivity activity) { this.activity = activity; }

  @Override
  public void onClick(View view) {
    // Any exception from the lookup or the opening is printed, and the click then has no other
    // effect.
    try {
      activity.openGarteRen(ShopUtils.lookupString("Shop", "pdpDiorBrandPageBaseUrl"), true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
