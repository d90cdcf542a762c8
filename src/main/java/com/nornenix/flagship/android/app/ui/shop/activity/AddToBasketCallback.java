/*
 * Handles the outcome of an add-to-basket request started from the product details page; both
 * callbacks first dismiss the activity's loading indicator. On error, code 998 with redirectOnHold
 * set either opens a stored holding page or a web page on the shop domain. Any other error picks
 * an alert title and message from the error code and the server text, shows the alert and reports
 * the raw server text. On success it updates the toast and cart badge, sends add-to-cart data to
 * several trackers, may reload favourites, and posts a cart event to Airship. The activity, part
 * number, product name and quantity are fixed at construction and read only from these callbacks.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.text.TextUtils;

import analytics.AnalyticsEventSender;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.AirshipCartEventModel;
import com.calberel.android.cui.util.AirshipUtils;
import app.common2.AppHelper;
import holding.HoldingPageLookup;
import app.checkout.ValueExtractor;
import app.session3.SessionCookieHelper;
import afdata.AfAddToCartData;

import java.io.Serializable;

public final class AddToBasketCallback implements callback.BasketCallback {

    public final ProductDetailsPageActivity activity;
    public final String partNumber;
    public final String productName;
    public final int quantity;
    public final boolean redirectOnHold;

    /**
     * partNumber is matched against basket items for tracking and becomes the Airship product id;
     * productName feeds the tracking string and the limited-quantity message; quantity is sent
     * only to Airship.
     */
    public AddToBasketCallback(ProductDetailsPageActivity productDetailsPageActivity, String partNumber, String productName, int quantity, boolean redirectOnHold) {
        this.activity = productDetailsPageActivity;
        this.partNumber = partNumber;
        this.productName = productName;
        this.quantity = quantity;
        this.redirectOnHold = redirectOnHold;
    }

    @Override // callback.BasketCallback
    public final void onError(int i, String str) {
        ProductDetailsPageActivity productDetailsPageActivity = this.activity;
        productDetailsPageActivity.dismissLoading();
        // Both conditions are needed for the holding path; a 998 without redirectOnHold falls
        // through to the alert branch like any other error.
        if (i == 998 && this.redirectOnHold) {
            productDetailsPageActivity.getClass();
            // findPageIndex looks up "SHOP" in the holding-page responses saved in preferences; -1
            // means no match, and any other index is passed on to the launcher.
            int pageIndex = HoldingPageLookup.findPageIndex("SHOP", PreferenceStore.getString(productDetailsPageActivity, "HOLDING_PAGE_RESPONCES"));
            if (pageIndex != -1) {
                LaunchIntentManager.launchGarteRen(productDetailsPageActivity, new Intent(), pageIndex);
            } else {
                // The flag is stored before the URL is checked, so it stays set even when no page
                // is opened below.
                PreferenceStore.putBoolean(productDetailsPageActivity, "PDP_PMED_PIF_PAGE_LOAD", true);
                String domainUrl = SessionCookieHelper.normalizeUrl(app.config2.ShopUtils.lookupString("Shop", "Shop_domain_url"));
                // Only a path starting with "/" is opened: for example "/basket" gives domainUrl +
                // "/basket". A null, empty or absolute text opens nothing.
                if (!TextUtils.isEmpty(str) && str.startsWith("/")) {
                    productDetailsPageActivity.openGarteRen(domainUrl + str, false);
                }
            }
        } else {
            productDetailsPageActivity.getClass();
            int pendingRequestCount = ShopUtils.pendingRequestCount;
            String string = productDetailsPageActivity.getString(R.string.service_unavilable_error_title);
            // The server message may come as "<type>&&&<text>"
            String messageType;
            String messageText;
            if (str != null && !str.isEmpty() && str.contains("&&&")) {
                // The limit of -1 keeps trailing empty parts, so "info&&&" gives type "info" and
                // empty text; with "a&&&b&&&c" only "a" and "b" are used.
                String[] strArr = str.split("&&&", -1);
                messageType = strArr[0];
                messageText = strArr[1];
            } else {
                messageType = "";
                messageText = "";
            }
            // Error code chooses the message: 2 is out of stock, 1 switches the title and shows
            // the whole raw text (type prefix included), 4 appends the product name and a period,
            // 200 with an "info" or "error" type clears the title and keeps the split text.
            // Anything else uses the generic basket message.
            if (i == 2) {
                messageText = productDetailsPageActivity.getString(R.string.out_of_stock_error_message);
            } else if (i == 1) {
                string = productDetailsPageActivity.getString(R.string.max_quantity_reached_error_title);
                messageText = str != null ? str : "";
            } else if (i == 4) {
                messageText = productDetailsPageActivity.getString(R.string.limited_qty_reached_error_message) + this.productName + ".";
            } else if (i == 200 && (messageType.equalsIgnoreCase("info") || messageType.equalsIgnoreCase("error")) && str != null) {
                string = "";
            } else {
                messageText = productDetailsPageActivity.getString(R.string.basket_generic_error_message);
            }
            // The generic basket message acts as a marker: when it was chosen, the dialog shows
            // the service error text instead of it.
            if (messageText.equals(productDetailsPageActivity.getString(R.string.basket_generic_error_message))) {
                ShopUtils.showAlertDialog(string, productDetailsPageActivity.getString(R.string.service_error_alert_msg), i, productDetailsPageActivity, false, false);
            } else {
                ShopUtils.showAlertDialog(string, messageText, i, productDetailsPageActivity, false, false);
            }
            int unsetValue = ProductDetailsPageActivity.unsetValue;
            // Every non-holding error is reported with the raw server text, not the parsed
            // message.
            AppHelper.reportPdpError("ProductDetailsPageActivity", "native_pdp_add_to_basket", "onFailure: ", str);
        }
    }

    @Override // callback.BasketCallback
    public final void onSuccess(Serializable serializable) {
        // The callback expects a BasketResponse; any other Serializable throws ClassCastException
        // here.
        BasketResponse basketResponse = (BasketResponse) serializable;
        ProductDetailsPageActivity productDetailsPageActivity = this.activity;
        productDetailsPageActivity.dismissLoading();
        // Toast and badge are skipped when the response has no basket details, but the tracking
        // below still runs.
        if (basketResponse.getBasketDetails() != null) {
            ShopUtils.showCenteredToast(productDetailsPageActivity, productDetailsPageActivity.getString(R.string.cart_added));
            productDetailsPageActivity.updateCartBadge(String.valueOf(basketResponse.getBasketDetails().getTotalItemCount()));
        }
        String str = this.partNumber;
        // Defaults to ";" when no item matches; otherwise holds the item quantity and ";", e.g.
        // quantity 2 gives "2;".
        String str2 = ";";
        if (basketResponse.getBasketDetails() != null && !TextUtils.isEmpty(ShopUtils.getBaseSku(str))) {
            for (BasketNotificationDetails.OrderItem orderItem : basketResponse.getBasketDetails().getOrderItems()) {
                // Every order item is checked and a later match overwrites an earlier one, so the
                // last item with the base SKU decides the quantity.
                if (orderItem.getPartNumber().equals(ShopUtils.getBaseSku(str))) {
                    str2 = orderItem.getQuantity() + ";";
                }
            }
        }
        // The tracking string starts with ";" and ends with "0.0" from Double.valueOf(0.0d); the
        // product name and the quantity text are passed to the helper call in between.
        StringBuilder builder = new StringBuilder(";");
        androidx.compose.material3.c_2.C(builder, this.productName, ";", str2);
        ShopUtils.trackAddToCart(productDetailsPageActivity, false, "", builder.append(Double.valueOf(0.0d)).toString(), 1, false, true, "Add to Basket SSP");
        // The recommendation event is sent only when the page was reached through the skin scan
        // flow.
        if (productDetailsPageActivity.isFromProDermSkinScanFlow) {
            ProductDetailsPageActivity.trackRecommendationEvent(productDetailsPageActivity, "add_to_cart", productDetailsPageActivity.productId, this.productName);
        }
        // Takes the first basket item whose part number matches the tracking helper's, mapped by
        // ValueExtractor(2). With no match or no basket details the value is "0".
        String valueOf = basketResponse.getBasketDetails() == null ? "0" : String.valueOf(basketResponse.getBasketDetails().getOrderItems().stream().filter(new OrderItemFilter(this, 0)).map(new ValueExtractor(2)).findFirst().orElse(Long.valueOf(0L)));
        AfAddToCartData addToBasketTrackingEvent = new AfAddToCartData(productDetailsPageActivity.trackingHelper, valueOf);
        AnalyticsEventSender.sendEvent(productDetailsPageActivity, HoldingPageLookup.getFlavor(), addToBasketTrackingEvent);
        String string = productDetailsPageActivity.getString(R.string.omnitureAddToBasketSSP);
        productDetailsPageActivity.getApplication();
        String defaultText = AppHelper.defaultText;
        TrackingUtils.trackEvent(string, null, null, null);
        // Favourites are reloaded when the preference is true, and also when it was never stored,
        // because the default is true.
        if (PreferenceStore.getBoolean(productDetailsPageActivity, "GETFAVOURITE_REQUIRED", Boolean.TRUE)) {
            productDetailsPageActivity.loadFavourites();
        }
        // Any null in the chain productInfo → wcs → data throws NullPointerException, which the
        // catch below swallows, so no Airship event is sent at all.
        try {
            AirshipCartEventModel airshipCartEventModel = new AirshipCartEventModel();
            airshipCartEventModel.setProductId(str);
            airshipCartEventModel.setQuantity(this.quantity);
            airshipCartEventModel.setBrand(productDetailsPageActivity.productInfo.getWcs().getData().getWcsBrand());
            airshipCartEventModel.setNewItem(true);
            airshipCartEventModel.setPageSource("ProductDetail");
            airshipCartEventModel.setEventType("added_to_cart");
            // Price is set only when the whole regular-price chain is non-null; otherwise the
            // event goes out without a price.
            if (productDetailsPageActivity.productInfo != null && productDetailsPageActivity.productInfo.getPricingInfo() != null && productDetailsPageActivity.productInfo.getPricingInfo().getRegular() != null && productDetailsPageActivity.productInfo.getPricingInfo().getRegular().getValue() != null) {
                airshipCartEventModel.setPrice(ShopUtils.formatPrice(productDetailsPageActivity.productInfo.getPricingInfo().getRegular().getValue()));
            }
            new AirshipUtils().trackAirshipAddRemoveCartEvent(airshipCartEventModel);
        } catch (NullPointerException unused) {
        }
    }
}
