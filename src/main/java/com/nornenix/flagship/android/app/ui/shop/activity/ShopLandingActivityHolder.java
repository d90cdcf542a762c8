/*
 * Holds a ShopLandingActivity reference and nothing else.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

public final class ShopLandingActivityHolder{

  public final ShopLandingActivity activity;

  public ShopLandingActivityHolder(ShopLandingActivity activity) { this.activity = activity; }

}
