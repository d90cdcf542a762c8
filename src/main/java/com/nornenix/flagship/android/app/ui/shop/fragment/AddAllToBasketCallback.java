/*
 * Handles the result of an add-all-to-basket request made from SearchProductFragment and reads and
 * writes that fragment's state directly: dialogManager, currentHits, activity and productAdapter.
 * Both outcomes first dismiss the fragment's progress dialog. An error records two tracking events
 * and picks a toast from the status code. A success updates the cart badge, copies basket
 * quantities onto matching search hits and redraws the result list.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopSearchResultAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.BasketResponse;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

import java.io.Serializable;
import java.util.ArrayList;

import callback.BasketCallback;

public final class AddAllToBasketCallback implements BasketCallback {

    public final SearchProductFragment fragment;

    public AddAllToBasketCallback(SearchProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int i, String str) {
        SearchProductFragment fragment = this.fragment;
        // Both tracking calls use the same error label and run before the dialog is dismissed.
        CheckoutHelper.trackFavouritesLogin(fragment.requireActivity(), fragment.requireActivity().getResources().getString(R.string.omnitureBootsapp_AddAllToBasket_Error));
        CheckoutHelper.trackFavouritesAction(fragment.requireActivity(), fragment.requireActivity().getResources().getString(R.string.omnitureBootsapp_AddAllToBasket_Error));
        fragment.dialogManager.dismissDialog();
        Context context = fragment.getContext();
        int pendingRequestCount = ShopUtils.pendingRequestCount;
        boolean showFavouriteError;
        // The status code picks the toast. 200 shows str as received. 55 shows the empty-basket
        // message. 400 with a non-empty str shows str. 400 with an empty str, or any other code
        // such as 500, sets showFavouriteError, so the favourite-style toast with its generic
        // message is shown.
        if (i != 200) {
            if (i == 55) {
                str = context.getString(R.string.all_to_basket_empty_message);
                showFavouriteError = false;
            } else {
                showFavouriteError = true;
                if (i != 400) {
                    str = context.getString(R.string.basket_generic_error_message);
                } else if (TextUtils.isEmpty(str)) {
                    str = context.getString(R.string.basket_native_fav_generic_error_message);
                } else {
                    showFavouriteError = false;
                }
            }
        } else {
            showFavouriteError = false;
        }
        if (showFavouriteError) {
            ShopUtils.showFavouriteErrorToast(context, context.getString(R.string.basket_native_fav_generic_error_message), false);
        } else {
            ShopUtils.showCustomToast(context, str, false, false);
        }
    }

    @Override
    public final void onSuccess(Serializable data) {
        // The cast expects a BasketResponse; any other Serializable throws ClassCastException
        // here.
        BasketResponse basketResponse = (BasketResponse) data;
        SearchProductFragment fragment = this.fragment;
        fragment.dialogManager.dismissDialog();
        // With no basket details, nothing beyond dismissing the dialog happens: no toast, no badge
        // update and no list refresh.
        if (basketResponse.getBasketDetails() != null) {
            // The "all items added" toast appears only when the response carries no messages, so
            // any message suppresses it.
            if (basketResponse.getMessages().size() == 0) {
                    ShopUtils.showCustomToast(fragment.getContext(), fragment.getContext().getString(R.string.all_item_added_to_basket), false, true);
            }
            ShopBaseActivity shopBaseActivity = fragment.activity;
            if (shopBaseActivity != null) {
                // The badge receives the basket's total item count as text, and is skipped when
                // the fragment has no activity reference.
                shopBaseActivity.updateCartBadge(String.valueOf(basketResponse.getBasketDetails().getTotalItemCount()));
            }
            // Mark each search hit whose part number is now in the basket
            for (int i = 0; i < fragment.currentHits.size(); i++) {
                // Hits without a parent or a parent part number are skipped and keep their earlier
                // quantity and added flag.
                if (fragment.currentHits.get(i).getParent() != null && fragment.currentHits.get(i).getParent().getPartNumber() != null) {
                    for (int j = 0; j < basketResponse.getBasketDetails().getOrderItems().size(); j++) {
                        // The order item must carry the hit's part number without its suffix, as
                        // sent: "123.P" matches "123" but not "12". The first matching order item
                        // sets the quantity.
                        if (basketResponse.getBasketDetails().getOrderItems().get(j).getPartNumber() != null
                                && ShopUtils.getBaseSku(fragment.currentHits.get(i).getParent().getPartNumber()).equals(basketResponse.getBasketDetails().getOrderItems().get(j).getPartNumber())) {
                            fragment.currentHits.get(i).setItemQuantity(String.valueOf(basketResponse.getBasketDetails().getOrderItems().get(j).getQuantity()));
                            // Hits that match nothing are not reset, so flags from earlier adds
                            // stay in place.
                            fragment.currentHits.get(i).setQtyAddedToCart(Boolean.TRUE);
                            break;
                        }
                    }
                }
            }
            CheckoutHelper.trackFavouritesLogin(fragment.requireActivity(), fragment.requireActivity().getResources().getString(R.string.omnitureBootsapp_AddAllToBasket));
            CheckoutHelper.trackFavouritesAction(fragment.requireActivity(), fragment.requireActivity().getResources().getString(R.string.omnitureBootsapp_AddAllToBasket));
            ShopSearchResultAdapter shopSearchResultAdapter = fragment.productAdapter;
            // The adapter's list is replaced by currentHits itself, and the cast requires it to be
            // an ArrayList at runtime. notifyDataSetChanged then rebinds every row so the new
            // quantities show.
            shopSearchResultAdapter.items = (ArrayList) fragment.currentHits;
            shopSearchResultAdapter.notifyDataSetChanged();
        }
    }
}
