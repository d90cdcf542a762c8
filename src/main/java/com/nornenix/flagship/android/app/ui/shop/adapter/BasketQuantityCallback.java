/*
 * Completes a basket quantity change started from one row of a ShopSearchResultAdapter, using the
 * row's index into host.items and its ProductViewHolder2. On error it hides the loaders and either
 * sets the row to a quantity reported in the error payload or rolls the counter back to the count
 * before the change, then shows the basket error. On success it lets the adapter's
 * handleBasketResponse redraw the row. It then sends mode-specific analytics and toasts, a
 * sponsored beacon and an Airship cart event. Both paths end the timer.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import callback.BasketCallback;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchResultCallback;
import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import app.navigation2.AppUtils;

import java.io.Serializable;
import java.util.Iterator;

public final class BasketQuantityCallback implements BasketCallback {
    public final int position;

    public final Timer timer;
    public final ShopSearchResultAdapter host;
    public final ProductViewHolder2 holder;
    /**
     * New quantity requested by this change; it is passed to handleBasketResponse, the tracking
     * calls and the beacon.
     */
    public final int quantity;
    /**
     * Selects the decrease or increase branch of onSuccess and which way round the Airship
     * quantity delta is computed.
     */
    public final boolean isDecrement;
    /**
     * Row count before the change; onError restores it for error codes other than 1 and 4.
     */
    public final int originalQuantity;

    public BasketQuantityCallback(ShopSearchResultAdapter adapter, int i, ProductViewHolder2 holder, int quantity, boolean isDubmode, int count, Timer trackLoadTimeWithTrackingName)
    {
        this.host = adapter;
        this.position = i;
        this.holder = holder;
        this.quantity = quantity;
        this.isDecrement = isDubmode;
        this.originalQuantity = count;
        this.timer = trackLoadTimeWithTrackingName;
    }

    @Override
    public final void onError(int i, String responseData) {
        ShopSearchResultAdapter iShopSearchResultAdapter = host;
        iShopSearchResultAdapter.hideLoader();
        holder.countProgress.setVisibility(View.GONE);
        TextView textView = holder.countNumber;
        final View view = holder.plusButton;
        int countNumber = originalQuantity;
        int pos = position;
        // Codes 1 and 4 carry a quantity in the payload. responseData must be non-null here, and a
        // non-numeric second part makes Integer.parseInt throw NumberFormatException.
        if(i == 4 || i == 1) {
            // Error payload is "message,basketQuantity"
            String[] split = responseData.split(",");
            // Stays 0 when the payload does not split into exactly two parts. The plus button is
            // still disabled, and the beacon and Airship event still run with 0.
            int bastketQty = 0;
            if(split.length == 2) {
                String message = split[0];
                if(iShopSearchResultAdapter.getSearchActivity() != null) {
                    // The first part goes to the cart badge as well as to the error message.
                    iShopSearchResultAdapter.getSearchActivity().updateCartBadge(message);
                }
                SearchResultCallback widgetFragmentCallback = iShopSearchResultAdapter.searchResultCallback;
                if(widgetFragmentCallback != null) {
                    widgetFragmentCallback.showErrorMessage(isDecrement, "failure", message);
                }
                bastketQty = Integer.parseInt(split[1]);
                iShopSearchResultAdapter.items.get(pos).setItemQuantity(String.valueOf(bastketQty));
                textView.setText(String.valueOf(bastketQty));
            }
            iShopSearchResultAdapter.items.get(pos).setplusDisable(true);
            view.setEnabled(false);
            view.setBackgroundResource(R.drawable.slp_plus_disable);
            iShopSearchResultAdapter.sendSponsoredBeacon(iShopSearchResultAdapter.items.get(pos), iShopSearchResultAdapter.items.get(pos).getOnBasketChangeBeacon(), "BEACON_EVENT_ITEMINCREMENT_API_ERROR", true, bastketQty, originalQuantity);
            // The delta is the reported quantity minus the count before the change. Starting from
            // 3, a reported 5 gives 2, while a malformed payload gives 0 - 3 = -3.
            ShopSearchResultAdapter.trackAirshipCartEvent(iShopSearchResultAdapter, pos, bastketQty - countNumber, false, host.isLoading);
        } else {
            // Any other code shows originalQuantity again and re-enables the plus button.
            textView.setText(String.valueOf(countNumber));
            iShopSearchResultAdapter.items.get(pos).setplusDisable(false);
            view.setEnabled(true);
            view.setBackgroundResource(R.drawable.button_bg_lite_new);
        }

        // Runs for every error code, after the row has been updated.
        ShopUtils.showBasketError(i, iShopSearchResultAdapter.context, iShopSearchResultAdapter.items.get(pos), iShopSearchResultAdapter.isFavouritesMode, iShopSearchResultAdapter.isRebuyMode, iShopSearchResultAdapter.isHomeTab(), responseData);
        AppUtils.endTimer(timer);
    }

    @Override
    public final void onSuccess(Serializable respdata) {
            BasketResponse basketResponse = (BasketResponse) respdata;
            ShopSearchResultAdapter iShopSearchResultAdapter = host;
            String parentPartNumber = ShopUtils.getParentPartNumber(iShopSearchResultAdapter.items.get(position).getParent());
            iShopSearchResultAdapter.hideLoader();
            // Plus is re-enabled on every success, before handleBasketResponse redraws the row
            // with UPDATE_BASKET and the new quantity.
            iShopSearchResultAdapter.items.get(position).setplusDisable(false);
            ShopSearchResultAdapter.handleBasketResponse(iShopSearchResultAdapter, holder, basketResponse, position, AddOrRemoveBasketApi.UPDATE_BASKET, quantity);
            String quantityText = ";";
            String separator = ";";
            // When the base SKU of the parent part number is non-empty, getBasketDetails() must
            // not be null. The last order item matching the SKU supplies the quantity.
            if (!TextUtils.isEmpty(ShopUtils.getBaseSku(parentPartNumber))) {
                Iterator it = basketResponse.getBasketDetails().getOrderItems().iterator();
                while (it.hasNext()) {
                    BasketNotificationDetails.OrderItem orderItem = (BasketNotificationDetails.OrderItem) it.next();
                    if (orderItem.getPartNumber().equals(ShopUtils.getBaseSku(parentPartNumber))) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(orderItem.getQuantity());
                        sb.append(";");
                        quantityText = sb.toString();
                    }
                }
            }
            // Gives ";title;quantity;price", for example ";Soap;2;1.50", or ";Soap;;1.50" when no
            // order item matched.
            String productInfo = separator + iShopSearchResultAdapter.items.get(position).getTitle() + ";" + quantityText + iShopSearchResultAdapter.items.get(position).getPricing().getCurrent().getValue();
            if (isDecrement) {
                // The PLP or SLP name is picked by isProductList but is only used in the plain
                // branch.
                String actionName = iShopSearchResultAdapter.isProductList ? "Decrease Item Quantity PLP" : "Decrease Item Quantity SLP";
                // Favourites mode is checked before rebuy mode. Only the plain branch reads the
                // order id, so it also needs non-null basket details.
                if (iShopSearchResultAdapter.isFavouritesMode) {
                    CheckoutHelper.trackFavouritesAction(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
                    CheckoutHelper.trackFavouritesLogin(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
                    // In favourites mode no toast is shown on the home tab.
                    if (!iShopSearchResultAdapter.isHomeTab()) {
                        ShopUtils.showCustomToast(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getString(R.string.item_removed_native), false, true);
                    }
                } else if (iShopSearchResultAdapter.isRebuyMode) {
                    CheckoutHelper.trackBuyAgainLogin(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
                    CheckoutHelper.trackBuyAgainAction(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_RemoveQuantity));
                    ShopUtils.showCustomToast(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getString(R.string.item_removed), iShopSearchResultAdapter.isFavouritesTab(), true);
                } else {
                    ShopUtils.trackDecreaseItem(iShopSearchResultAdapter.parentFragment.getActivity(), productInfo, basketResponse.getBasketDetails().getOrderId(), quantity, actionName);
                    ShopUtils.showTopToast(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getString(R.string.item_removed));
                }
                // The beacon receives the new quantity and the count before the change.
                iShopSearchResultAdapter.sendSponsoredBeacon(iShopSearchResultAdapter.items.get(position), iShopSearchResultAdapter.items.get(position).getOnBasketChangeBeacon(), "BEACON_EVENT_ITEMDECREMENT_API_ERROR", true, quantity, originalQuantity);
            } else {
                String actionName = iShopSearchResultAdapter.isProductList ? "Increase Item Quantity PLP" : "Increase Item Quantity SLP";
                if (iShopSearchResultAdapter.isFavouritesMode) {
                    CheckoutHelper.trackFavouritesAction(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_AddQuantity));
                    CheckoutHelper.trackFavouritesLogin(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_AddQuantity));
                    if (!iShopSearchResultAdapter.isHomeTab()) {
                        ShopUtils.showCustomToast(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getString(R.string.item_added_to_basket), false, true);
                    }
                } else if (iShopSearchResultAdapter.isRebuyMode) {
                    CheckoutHelper.trackBuyAgainLogin(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_AddQuantity));
                    CheckoutHelper.trackBuyAgainAction(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getResources().getString(R.string.omnitureBootsapp_AddQuantity));
                    ShopUtils.showCustomToast(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getString(R.string.cart_added), iShopSearchResultAdapter.isFavouritesTab(), true);
                } else {
                    ShopUtils.trackIncreaseItem(iShopSearchResultAdapter.parentFragment.getActivity(), productInfo, basketResponse.getBasketDetails().getOrderId(), quantity, actionName);
                    ShopUtils.showTopToast(iShopSearchResultAdapter.parentFragment.getActivity(), iShopSearchResultAdapter.context.getString(R.string.cart_added));
                }
                // Only increases call trackAddToBasketEvent.
                ShopSearchResultAdapter.trackAddToBasketEvent(iShopSearchResultAdapter, position, basketResponse);
                iShopSearchResultAdapter.sendSponsoredBeacon(iShopSearchResultAdapter.items.get(position), iShopSearchResultAdapter.items.get(position).getOnBasketChangeBeacon(), "BEACON_EVENT_ITEMINCREMENT_API_ERROR", true, quantity, originalQuantity);
            }
            // The preference defaults to true, so favourite states are reloaded unless it was
            // stored as false, and only when a search activity is present.
            if (PreferenceStore.getBoolean(iShopSearchResultAdapter.parentFragment.getActivity(), "GETFAVOURITE_REQUIRED", true) && iShopSearchResultAdapter.getSearchActivity() != null) {
                iShopSearchResultAdapter.getSearchActivity().listFragment.loadFavouriteStates();
            }
            AppUtils.endTimer(timer);
            // Runs after the timer ends. A one-step change gives a positive delta either way:
            // decreasing 3 to 2 gives 3 - 2 = 1, and increasing 2 to 3 gives 3 - 2 = 1.
            ShopSearchResultAdapter.trackAirshipCartEvent(host, position, isDecrement ? originalQuantity - quantity : quantity - originalQuantity, false, host.isLoading);
    }
}
