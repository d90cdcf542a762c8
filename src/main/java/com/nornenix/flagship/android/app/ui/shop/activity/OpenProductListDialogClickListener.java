/*
 * Dialog button listener that opens the landing activity's product list for the stored key and
 * flag, whichever button was pressed.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;

public final class OpenProductListDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * The flag is passed unchanged as the second argument of openProductList.
   */
  public final boolean flag;

  public final ShopLandingActivity activity;

  public final String key;

  public OpenProductListDialogClickListener(ShopLandingActivity activity, String key, boolean flag) {
    this.activity = activity;
    this.key = key;
    this.flag = flag;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    int tier = ShopLandingActivity.startTier;
    this.activity.openProductList(this.key, this.flag);
  }
}
