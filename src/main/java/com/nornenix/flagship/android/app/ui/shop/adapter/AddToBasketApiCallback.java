/*
 * Handles the server's reply to an add-to-basket request for one row of the search results
 * adapter, updating the row's item, its on-screen count, messages and tracking. On error it reads
 * an error text and a server quantity from the message, in a format chosen by the status, then
 * sets the plus control and may send a sponsored beacon. After that it shows the basket error,
 * redraws the row and ends the timer. On success it looks up this product's quantity in the
 * returned basket; confirmation messages, tracking and the adapter's basket handling run only when
 * a quantity is found. A beacon, an optional favourites reload, the timer end and a cart event
 * follow on every success.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchResultCallback;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;

import java.io.Serializable;
import java.util.List;

import callback.BasketCallback;
import app.navigation2.AppUtils;

public final class AddToBasketApiCallback implements BasketCallback {
   public final ShopSearchResultAdapter adapter;
   /**
    * Row index captured when the request was made; both callbacks use it to index adapter.items.
    */
   public final int position;
   public final ProductViewHolder2 holder;
   public final Timer timer;

   public AddToBasketApiCallback(ShopSearchResultAdapter adapter, int position, ProductViewHolder2 holder, Timer timer) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
      this.timer = timer;
   }

   @Override
   public final void onError(int status, String message) {
      ShopSearchResultAdapter adapter = this.adapter;
      adapter.hideLoader();
      ProductViewHolder2 holder = this.holder;
      int position = this.position;
      // Statuses 4 and 1 use the comma format and status 200 uses the "&&&" format. Any other
      // status only re-enables the plus control and sends no beacon here.
      if (status != 4 && status != 1) {
         if (status == 200) {
            // Format: "...&&&...&&&<error text>&&&<quantity>"
            String[] parts = message.split("&&&");
            int quantity;
            // Only a message with exactly four parts is used. For example, "a&&&b&&&Limit
            // reached&&&2" gives errorText "Limit reached" and quantity 2. Any other shape leaves
            // quantity at 0 and the count text unchanged. A non-numeric last part makes parseInt
            // throw NumberFormatException.
            if (parts.length == 4) {
               String errorText = parts[2];
               if (adapter.getSearchActivity() != null) {
                  adapter.getSearchActivity().updateCartBadge(errorText);
               }

               SearchResultCallback homeFragment = adapter.searchResultCallback;
               if (homeFragment != null) {
                  homeFragment.showErrorMessage(Boolean.FALSE, "failure", errorText);
               }

               quantity = Integer.parseInt(parts[3]);
               adapter.items.get(position).setItemQuantity(String.valueOf(quantity));
               holder.countNumber.setText(String.valueOf(quantity));
            } else {
               quantity = 0;
            }

            // After a status-200 error the plus control is disabled whether or not the message
            // parsed.
            adapter.items.get(position).setplusDisable(Boolean.TRUE);
            adapter.sendSponsoredBeacon(adapter.items.get(position), adapter.items.get(position).getOnBasketChangeBeacon(),
                    "BEACON_EVENT_ITEMINCREMENT_API_ERROR", true, quantity, 0);
         } else {
            adapter.items.get(position).setplusDisable(Boolean.FALSE);
         }
      } else {
         // Format: "<error text>,<quantity>"
         String[] parts = message.split(",");
         int quantity;
         // For example, "Out of stock,3" gives errorText "Out of stock" and quantity 3. An error
         // text that itself contains a comma splits into more than two parts and is handled as
         // unparsed, with quantity 0.
         if (parts.length == 2) {
            String errorText = parts[0];
            if (adapter.getSearchActivity() != null) {
               adapter.getSearchActivity().updateCartBadge(errorText);
            }

            SearchResultCallback homeFragment = adapter.searchResultCallback;
            if (homeFragment != null) {
               homeFragment.showErrorMessage(Boolean.FALSE, "failure", errorText);
            }

            quantity = Integer.parseInt(parts[1]);
            adapter.items.get(position).setItemQuantity(String.valueOf(quantity));
            holder.countNumber.setText(String.valueOf(quantity));
         } else {
            quantity = 0;
         }

         adapter.items.get(position).setplusDisable(Boolean.TRUE);
         adapter.sendSponsoredBeacon(adapter.items.get(position), adapter.items.get(position).getOnBasketChangeBeacon(),
                 "BEACON_EVENT_ITEMINCREMENT_API_ERROR", true, quantity, 0);
      }

      // Runs for every status, including those that skipped parsing, and receives the raw message.
      ShopUtils.showBasketError(status, adapter.context, adapter.items.get(position), adapter.isFavouritesMode, adapter.isRebuyMode, adapter.isHomeTab(), message);
      // Redraws the row so the changed quantity and plus-disabled flag show.
      adapter.applyHitsDisplay(position, holder, adapter.isFavouritesMode, adapter.isRebuyMode);
      AppUtils.endTimer(timer);
   }

   @Override
   public final void onSuccess(Serializable serializable) {
      BasketResponse response = (BasketResponse) serializable;
      ShopSearchResultAdapter adapter = this.adapter;
      adapter.hideLoader();
      List items = adapter.items;
      int position = this.position;
      // The base SKU of this parent part number, or of the hit's child part number, is what basket
      // lines are matched against below.
      String parentPartNumber = ShopUtils.getParentPartNumber(((ShopSearchHits) items.get(position)).getParent());
      // Quantity of this product in the basket, as "<quantity>;"
      String quantityEntry;
      // An empty base SKU leaves the entry as ";", which below means no quantity was found. That
      // suppresses the messages, tracking and adapter basket handling.
      if (!TextUtils.isEmpty(ShopUtils.getBaseSku(parentPartNumber))) {
         quantityEntry = ";";
         // Every matching order line overwrites the entry, so the last match wins. A line with
         // quantity 2 gives "2;".
         for (BasketNotificationDetails.OrderItem item : response.getBasketDetails().getOrderItems()) {
            if (!item.getPartNumber().equals(ShopUtils.getBaseSku(parentPartNumber)) && !item.getPartNumber()
                    .equals(ShopUtils.getBaseSku(adapter.items.get(position)
                    .getChildPartnumber()))) {
               continue;
            }
            quantityEntry = item.getQuantity() + ";";
         }
      } else {
         quantityEntry = ";";
      }

      String eventName = adapter.isProductList ? "Add to Basket PLP" : "Add to Basket SLP";
      // ";" alone means no basket line matched this product.
      if (!quantityEntry.equalsIgnoreCase(";")) {
         // Builds the tracking product string ";<title>;<quantity>;<current price>", for example
         // ";Shampoo;2;3.50".
         String products = ";" + adapter.items.get(position).getTitle() + ";" + quantityEntry
                 + adapter.items.get(position).getPricing().getCurrent().getValue();
         // Normal search mode: a top toast, then add-to-cart tracking with position + 1 as a
         // 1-based rank.
         if (!adapter.isFavouritesMode && !adapter.isRebuyMode) {
            ShopUtils.showTopToast(adapter.parentFragment.getActivity(), adapter.context.getString(R.string.cart_added));
            ShopUtils.trackAddToCart(adapter.parentFragment.getActivity(), false, adapter.searchQuery, products, position + 1, adapter.isProductList, false, eventName);
            String omnitureEvent = adapter.context.getString(R.string.omnitureAddToBasketSLP);
            adapter.parentFragment.getActivity().getApplication();
            TrackingUtils.trackEvent(omnitureEvent, null, null, null);
         } else {
            // Rebuy mode uses the cart_added text; favourites mode uses item_added_to_basket.
            if (adapter.isRebuyMode) {
               ShopUtils.showCustomToast(adapter.parentFragment.getActivity(), adapter.context.getString(R.string.cart_added),
                       adapter.isFavouritesTab(), true);
            } else {
               ShopUtils.showCustomToast(adapter.parentFragment.getActivity(),
                       adapter.context.getString(R.string.item_added_to_basket), adapter.isFavouritesTab(), true);
            }
            // The favourites-tab check comes first, so on that tab only the home-tile click is
            // tracked, not the favourites or buy-again actions.
            if (adapter.isFavouritesTab()) {
               CheckoutHelper.trackHomeTileClick(adapter.parentFragment.getActivity(),
                       "bootsapp_buyagainaddtobag", position + 1);
            } else if (adapter.isFavouritesMode) {
               // No second message is shown on the home tab.
               if (!adapter.isHomeTab()) {
                  // Outside the home tab, favourites mode shows this second toast after the first.
                  ShopUtils.showCustomToast(adapter.parentFragment.getActivity(),
                          adapter.context.getString(R.string.item_added_to_basket), false, true);
               }
               CheckoutHelper.trackFavouritesAction(adapter.parentFragment.getActivity(),
                       adapter.context.getResources().getString(R.string.omnitureBootsapp_AddToBasket));
               CheckoutHelper.trackFavouritesLogin(adapter.parentFragment.getActivity(),
                       adapter.context.getResources().getString(R.string.omnitureBootsapp_AddToBasket));
            } else if (adapter.isRebuyMode) {
               CheckoutHelper.trackBuyAgainAction(adapter.parentFragment.getActivity(),
                       adapter.context.getResources().getString(R.string.omnitureBootsapp_AddToBasket));
               CheckoutHelper.trackBuyAgainLogin(adapter.parentFragment.getActivity(),
                       adapter.context.getResources().getString(R.string.omnitureBootsapp_AddToBasket));
            }
         }

         // Re-enables the plus control only after a success where a quantity was found.
         adapter.items.get(position).setplusDisable(Boolean.FALSE);
         AddOrRemoveBasketApi api = AddOrRemoveBasketApi.ADD_BASKET;
         ShopSearchResultAdapter.handleBasketResponse(this.adapter, holder, response, this.position, api, 1);
         ShopSearchResultAdapter.trackAddToBasketEvent(adapter, position, response);
      }

      // Sent on every success, whether or not a quantity was found, always with a quantity of 1.
      adapter.sendSponsoredBeacon(adapter.items.get(position), adapter.items.get(position).getOnBasketChangeBeacon(),
              "BEACON_EVENT_ADDTOBASKET_API_ERROR", true, 1, 0);
      // The preference defaults to true when unset; the reload also needs a search activity.
      if (PreferenceStore.getBoolean(adapter.parentFragment.getActivity(), "GETFAVOURITE_REQUIRED", Boolean.TRUE)
              && adapter.getSearchActivity() != null) {
         adapter.getSearchActivity().listFragment.loadFavouriteStates();
      }

      AppUtils.endTimer(timer);
      // The fourth argument is true only when the found quantity is exactly 1. "1;" gives true,
      // while "2;" or ";" give false.
      ShopSearchResultAdapter.trackAirshipCartEvent(adapter, position, 1, quantityEntry.replace(";", "").equals("1"), true);
   }
}
