/*
 * Dialog button handler that passes two strings and one extra value to a navigation call picked by
 * mode. The dialog and the pressed button are ignored, so every button given one instance does the
 * same thing. Each case casts the extra to what it needs: an activity in modes 0 and 3, a String
 * in modes 1 and 2, and a Context for any other mode.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.nornenix.flagship.android.app.deviceregistration.ui.BootsGarteRenActivity;
import app.navigation2.AppUtils;
import app.offers.nav.OfferNavigator;
import app.offers.nav.ShopDialogOwner;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final Object target;
  public final String firstText;

  public final String secondText;
  public final Object thirdValue;

  /**
   * Stores a String extra, matching modes 1 and 2; in other modes a non-null String would fail its
   * cast at click time.
   */
  public DialogButtonClickListener(int mode, Object target, String firstText, String secondText, String thirdValue) {
    this.mode = mode;
    this.target = target;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdValue = thirdValue;
  }

  /**
   * Stores a Context extra, matching mode 0, mode 3 and the default path.
   */
  public DialogButtonClickListener(Object obj, Context context, String firstText, String secondText, int mode) {
    this.target = obj;
    this.mode = mode;
    this.thirdValue = context;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    String strng = this.secondText;
    String strng2 = this.firstText;
    Object extra = this.thirdValue;
    Object owner = this.target;

    switch (this.mode) {
      case 0:
        NewMoreMenuActivity newMoreMenuActivity = (NewMoreMenuActivity) extra;
        int i = NewMoreMenuActivity.DEFAULT_VALUE;
        ((NewMoreMenuActivity) owner).openOrderHistoryWeb(newMoreMenuActivity, strng2, strng, false);
        break;
      case 1:
        String skinScanText = (String) extra;
        ((OfferNavigator) owner).openSkinScan(strng2, strng, skinScanText);
        break;
      case 2:
        String productText = (String) extra;
        AppUtils.openProductDetail((Context) owner, strng2, strng, productText);
        break;
      case 3:
        BootsGarteRenActivity bootsGarteRenActivity = (BootsGarteRenActivity) extra;
        int i2 = BootsGarteRenActivity.DEFAULT_POSITION;
        ((BootsGarteRenActivity) owner).openWebPage(bootsGarteRenActivity, strng2, strng);
        break;
      // Any mode other than 0 to 3.
      default:
        ((ShopDialogOwner) owner).handleShopDialog((Context) extra, strng2, strng);
        break;
    }
  }
}
