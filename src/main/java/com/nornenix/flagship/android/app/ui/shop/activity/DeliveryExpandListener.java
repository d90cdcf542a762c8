/*
 * On tap it records a delivery-expand event and opens the delivery details screen with the
 * product's description HTML, after turning site-relative links into absolute ones.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import app.config2.ShopUtils;
import app.session3.SessionCookieHelper;

public final class DeliveryExpandListener implements View.OnClickListener {

  public final ProductDetailsPageActivity activity;

  public DeliveryExpandListener(ProductDetailsPageActivity activity) { this.activity = activity; }

  @Override
  public void onClick(View view) {
    ProductDetailsPageActivity w = activity;
    // An empty or null product id or description stops the click before any tracking or
    // navigation.
    if (TextUtils.isEmpty(w.productId) || TextUtils.isEmpty(w.unusedProductText)) return;
    CheckoutHelper.trackProductAction(w, "bootsapp.deliveryexpand", w.productId, w.analyticsPageName);
    // The second event name has dots swapped for underscores, giving bootsapp_deliveryexpand.
    w.sendTrackingEvent("bootsapp.deliveryexpand".replace(".", "_"), w.productId, w.analyticsPageName);
    final Intent intent = new Intent();
    final String domainUrl = SessionCookieHelper.resolveUrl(ShopUtils.lookupString("Shop", "Shop_domain_url"));
    // For example, href="/help" becomes href= plus the domain plus /help". The result is written
    // back to the field, so later taps find no relative links left to rewrite.
    w.unusedProductText = w.unusedProductText.replace("href=\"/", "href=" + domainUrl + "/");
    intent.putExtra("DescriptionText",w.unusedProductText);
    intent.putExtra("isNativeFav", w.isNativeFav);
    LaunchIntentManager.launchDeliveryDetails(w,intent);

  }
}
