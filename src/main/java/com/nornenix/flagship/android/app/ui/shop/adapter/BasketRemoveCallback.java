/*
 * Handles the basket service's reply to a request that removes an item shown in the search results
 * list. On failure it hides the loaders, shows a basket error for the item and stops the timer. On
 * success it shows a removal toast, pushes the new basket count to the cart badge and the result
 * callback, and lets the list adapter apply the response to the row. It then sends analytics for
 * the removal, sends a sponsored beacon, refreshes favourite states if needed, ends the timer and
 * sends a cart event. Every field is set once in the constructor and is read by both outcomes.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchResultCallback;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;

import java.io.Serializable;

import callback.BasketCallback;
import com.calberel.android.cui.model.CustomDialog;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.navigation2.AppUtils;

public final class BasketRemoveCallback implements BasketCallback {

    /**
     * Started before the request. Both onError and onSuccess end it, so each reply stops it
     * exactly once.
     */
    public final Timer timer;
    /**
     * Index into the list adapter's items. Both outcomes read the item at this index, so it must
     * still point at the removed product when the reply arrives.
     */
    public final int position;
    /**
     * Passed on to the sponsored beacon and the cart event so they can be matched to this request.
     */
    public final int requestId;
    public final ProductViewHolder2 adapter;
    public final int basketIndex;
    public final ShopSearchResultAdapter fragment;

    public BasketRemoveCallback(ShopSearchResultAdapter fragment, ProductViewHolder2 adapter, int position, int basketIndex, int requestId, Timer timer) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
        this.basketIndex = basketIndex;
        this.requestId = requestId;
        this.timer = timer;
    }

    @Override // callback.BasketCallback
    public final void onError(int errorCode, String errorMessage) {
        this.fragment.hideLoader();
        this.adapter.countProgress.setVisibility(View.GONE);
        int position1 = this.position;
        ShopUtils.showBasketError(errorCode, this.fragment.context, this.fragment.items.get(position1), this.fragment.isFavouritesMode, this.fragment.isRebuyMode, this.fragment.isHomeTab(), errorMessage);
        AppUtils.endTimer(this.timer);
    }

    @Override // callback.BasketCallback
    public final void onSuccess(Serializable obj) {
        String quantity;
        // The cast assumes the basket service always returns a BasketResponse here. Any other type
        // fails with a ClassCastException.
        BasketResponse basketResponse = (BasketResponse) obj;

        this.fragment.hideLoader();
        boolean isFavouritesMode = this.fragment.isFavouritesMode;
        ShopSearchResultAdapter shopSearchResultAdapter = this.fragment;
        // The toast depends on the list mode. Favourites mode gets the native removal text, rebuy
        // mode gets the plain text in a custom toast, and any other mode gets a top toast.
        if (isFavouritesMode) {
            ShopUtils.showCustomToast(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.context.getString(R.string.item_removed_native), false, true);
        } else if (shopSearchResultAdapter.isRebuyMode) {
            ShopUtils.showCustomToast(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.context.getString(R.string.item_removed), shopSearchResultAdapter.isFavouritesTab(), true);
        } else {
            ShopUtils.showTopToast(shopSearchResultAdapter.parentFragment.getActivity(), shopSearchResultAdapter.context.getString(R.string.item_removed));
        }
        // This branch is taken when there are no messages, or when classic basket details are
        // present, so messages are ignored whenever those details exist. The else branch therefore
        // only runs when there are messages and no classic details.
        if (basketResponse.getMessages() == null || basketResponse.getMessages().size() <= 0 || basketResponse.getBasketDetails() != null) {
            // The count comes from the classic details first, then from the newer details. If
            // neither is present it falls back to "0", so the badge is always updated with some
            // count.
            if (basketResponse.getBasketDetails() != null) {
                quantity = String.valueOf(basketResponse.getBasketDetails().getTotalItemCount());
            } else if (basketResponse.getBasketDetailsNew() != null) {
                quantity = String.valueOf(basketResponse.getBasketDetailsNew().getTotalItemCount());
            } else {
                quantity = String.valueOf(0);
            }
            if (shopSearchResultAdapter.getSearchActivity() != null) {
                shopSearchResultAdapter.getSearchActivity().updateCartBadge(quantity);
            }
            SearchResultCallback searchResultCallback = shopSearchResultAdapter.searchResultCallback;
            if (searchResultCallback != null) {
                searchResultCallback.showErrorMessage(Boolean.TRUE, "success", quantity);
            }
        } else {
            // Here the count comes only from the newer details. The first message is shown as an
            // alert only when those details exist. If they are missing, the count is "0" and no
            // alert appears.
            if (basketResponse.getBasketDetailsNew() != null) {
                quantity = String.valueOf(basketResponse.getBasketDetailsNew().getTotalItemCount());
                if (basketResponse.getMessages().size() > 0 && basketResponse.getMessages() != null) {
                    CustomDialog.showAlert(shopSearchResultAdapter.parentFragment.getActivity(), "", basketResponse.getMessages().get(0).getMessageText(), shopSearchResultAdapter.context.getString(R.string.alert_button_ok), new DismissDialogClickListener(24), null, null);
                }
            } else {
                quantity = String.valueOf(0);
            }
            if (shopSearchResultAdapter.getSearchActivity() != null) {
                shopSearchResultAdapter.getSearchActivity().updateCartBadge(quantity);
            }
            SearchResultCallback searchResultCallback2 = shopSearchResultAdapter.searchResultCallback;
            if (searchResultCallback2 != null) {
                searchResultCallback2.showErrorMessage(Boolean.TRUE, "success", quantity);
            }
        }

        AddOrRemoveBasketApi addOrRemoveBasketCall = AddOrRemoveBasketApi.REMOVE_BASKET;
        ShopSearchResultAdapter shopSearchResultAdapter2 = this.fragment;
        // The list adapter applies the response to this row, marked as a removal, before any
        // analytics read the item at this position.
        ShopSearchResultAdapter.handleBasketResponse(shopSearchResultAdapter2, this.adapter, basketResponse, this.position, addOrRemoveBasketCall, this.basketIndex);
        int i2 = this.position;
        ShopSearchHits shopSearchHits = shopSearchResultAdapter2.items.get(i2);

        // The base SKU of the parent part number decides which quantity goes into the analytics
        // product string.
        String parentPartNumber = ShopUtils.getParentPartNumber(shopSearchHits.getParent());
        String baseSku = ShopUtils.getBaseSku(parentPartNumber);
        // Quantity part of the analytics product string, ending with ";"
        String str;
        if (!TextUtils.isEmpty(baseSku)) {
            if (basketResponse.getBasketDetails() != null) {
                str = ";";
                // Searches the returned order lines for the base SKU. If more than one line
                // matches, the last match wins. If none match, the quantity part stays as a bare
                // ";".
                for (BasketNotificationDetails.OrderItem orderItem : basketResponse.getBasketDetails().getOrderItems()) {
                    if (orderItem.getPartNumber().equals(ShopUtils.getBaseSku(parentPartNumber))) {
                        str = orderItem.getQuantity() + ";";
                    }
                }
            } else {
                // Without classic basket details, the quantity is the one the item itself holds.
                str = shopSearchResultAdapter2.items.get(i2).getItemQuantity() + ";";
            }
        } else {
            str = ";";
        }

        // Builds ";title;quantity;price". For example, title "Soap", quantity 2 and current price
        // 3.5 give ";Soap;2;3.5". With no base SKU it becomes ";Soap;;3.5".
        String productDetails = ";" + shopSearchResultAdapter2.items.get(i2).getTitle() + ";" + str
                + shopSearchResultAdapter2.items.get(i2).getPricing().getCurrent().getValue();
        // Product-list and search-list pages take the same paths and differ only in the label,
        // "Delete Item PLP" or "Delete Item SLP". Only favourites mode tracks the remove-from-cart
        // event. Rebuy mode only tracks buy-again login and action.
        if (shopSearchResultAdapter2.isProductList) {
            if (shopSearchResultAdapter2.isFavouritesMode) {
                if (basketResponse.getBasketDetails() != null) {
                    ShopUtils.trackRemoveFromCart(shopSearchResultAdapter2.parentFragment.getActivity(), productDetails, basketResponse.getBasketDetails().getOrderId(), "Delete Item PLP");
                } else {
                    // Without classic basket details, the parent's product value is parsed as an
                    // integer and used in place of the order ID. A non-numeric value throws
                    // NumberFormatException.
                    ShopUtils.trackRemoveFromCart(shopSearchResultAdapter2.parentFragment.getActivity(), productDetails, Integer.parseInt(shopSearchResultAdapter2.items.get(i2).getParent().getProduct()), "Delete Item PLP");
                }
                ShopSearchResultAdapter shopSearchResultAdapter4 = shopSearchResultAdapter2;

                CheckoutHelper.trackFavouritesAction(shopSearchResultAdapter4.parentFragment.getActivity(), shopSearchResultAdapter4.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
                CheckoutHelper.trackFavouritesLogin(shopSearchResultAdapter2.parentFragment.getActivity(), shopSearchResultAdapter2.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
            } else {
                ShopSearchResultAdapter shopSearchResultAdapter5 = shopSearchResultAdapter2;
                if (shopSearchResultAdapter5.isRebuyMode) {
                    CheckoutHelper.trackBuyAgainLogin(shopSearchResultAdapter5.parentFragment.getActivity(), shopSearchResultAdapter5.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
                    CheckoutHelper.trackBuyAgainAction(shopSearchResultAdapter5.parentFragment.getActivity(), shopSearchResultAdapter5.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
                }
            }
        } else if (shopSearchResultAdapter2.isFavouritesMode) {
            if (basketResponse.getBasketDetails() != null) {
                ShopUtils.trackRemoveFromCart(shopSearchResultAdapter2.parentFragment.getActivity(), productDetails, basketResponse.getBasketDetails().getOrderId(), "Delete Item SLP");
            } else {
                ShopUtils.trackRemoveFromCart(shopSearchResultAdapter2.parentFragment.getActivity(), productDetails, Integer.parseInt(shopSearchResultAdapter2.items.get(i2).getParent().getProduct()), "Delete Item SLP");
            }
            ShopSearchResultAdapter shopSearchResultAdapter6 = shopSearchResultAdapter2;

            CheckoutHelper.trackFavouritesAction(shopSearchResultAdapter6.parentFragment.getActivity(), shopSearchResultAdapter6.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
            CheckoutHelper.trackFavouritesLogin(shopSearchResultAdapter2.parentFragment.getActivity(), shopSearchResultAdapter2.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
        } else {
            ShopSearchResultAdapter shopSearchResultAdapter7 = shopSearchResultAdapter2;
            if (shopSearchResultAdapter7.isRebuyMode) {
                CheckoutHelper.trackBuyAgainLogin(shopSearchResultAdapter7.parentFragment.getActivity(), shopSearchResultAdapter7.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
                CheckoutHelper.trackBuyAgainAction(shopSearchResultAdapter7.parentFragment.getActivity(), shopSearchResultAdapter7.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
            }
        }

        // Sends the item's basket-change beacon with the event name shown, a flag of true, a count
        // of 0 and this request's ID.
        shopSearchResultAdapter2.sendSponsoredBeacon(shopSearchResultAdapter2.items.get(i2), shopSearchResultAdapter2.items.get(i2).getOnBasketChangeBeacon(), "BEACON_EVENT_ITEMDECREMENT_API_ERROR", true, 0, this.requestId);
        // The preference defaults to true. Favourite states are therefore reloaded unless the flag
        // was saved as false, and only when a search activity is present.
        if (PreferenceStore.getBoolean(shopSearchResultAdapter2.parentFragment.getActivity(), "GETFAVOURITE_REQUIRED", Boolean.TRUE) && shopSearchResultAdapter2.getSearchActivity() != null) {
            shopSearchResultAdapter2.getSearchActivity().listFragment.loadFavouriteStates();
        }
        AppUtils.endTimer(this.timer);
        // The cart event is sent last. It is passed the position and request ID, with both boolean
        // flags false.
        ShopSearchResultAdapter.trackAirshipCartEvent(shopSearchResultAdapter2, i2, this.requestId, false, false);
    }
}
