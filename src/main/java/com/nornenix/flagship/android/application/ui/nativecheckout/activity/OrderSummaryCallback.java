/*
 * Receives the results of three basket requests for OrderSummaryActivity, and the constructor's
 * type chooses which one. Type 0 handles an offer-code change, type 1 the request whose failure is
 * reported as removing a delivery-by-supplier item, and any other value the request reported as
 * removing all gift cards. A success writes new order details into the static
 * CheckoutLandingActivity.checkoutResponse, then refreshes the activity's list, summary or
 * navigation from it. Every error path dismisses progress, and a 401 for any type goes through
 * returnWithSessionRenewed.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.view.View;

import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.OfferCodeErrorResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;

import app.common2.AppHelper;
import app.basket4.CheckoutService;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class OrderSummaryCallback implements callback.BasketCallback {
    public final int type;
    public final OrderSummaryActivity activity;

    /**
     * The type is fixed per instance, so one callback object serves one request kind.
     */
    public OrderSummaryCallback(OrderSummaryActivity orderSummaryActivity, int type) {
        this.type = type;
        this.activity = orderSummaryActivity;
    }

    /**
     * A statusCode of 0 is treated as a timeout only for type 1, while 401 triggers session
     * renewal for every type.
     */
    @Override
    public final void onError(int statusCode, String errorResponse) {
        OrderSummaryActivity orderSummaryActivity = this.activity;
        switch (this.type) {
            case 0:
                // A 401 skips the offer-code message entirely, and progress is then dismissed a
                // second time at the shared exit below.
                if (statusCode == 401) {
                    OrderSummaryActivity.dismissProgress();
                    OrderSummaryActivity.returnWithSessionRenewed(orderSummaryActivity);
                } else {
                    orderSummaryActivity.offerCodeMessage.setTextColor(orderSummaryActivity.getColor(R.color.auto_applied_promo_code_offer_color));
                    // Reads the code last stored under UNIQODO_OFFER_CODE, or "" when none is
                    // stored, so it can be found inside the server message.
                    String storedValue = PreferenceStore.getString(orderSummaryActivity, "UNIQODO_OFFER_CODE", "");
                    String detail;
                    try {
                        // Parses the body as an OfferCodeErrorResponse to take its detail. A null
                        // parse result or malformed JSON falls back to the raw body text.
                        OfferCodeErrorResponse parsed = new Gson().fromJson(errorResponse, OfferCodeErrorResponse.class);
                        detail = parsed != null ? parsed.getDetail() : errorResponse;
                    } catch (JsonSyntaxException e) {
                        String tag = AppHelper.TAG;
                        StoreUtils.logErrorMessage(e, "OrderSummaryActivity");
                        detail = errorResponse;
                    }
                    // When a non-blank stored code occurs in the raw body, it is replaced in the
                    // detail with the trimmed text the user typed. For example, with stored
                    // "SAVE10" and field text " save10 ", the message shows "save10". Otherwise
                    // the detail is shown unchanged.
                    String message = !storedValue.trim().isEmpty() && errorResponse != null && errorResponse.contains(storedValue)
                            ? detail.replace(storedValue, orderSummaryActivity.offerCodeEditText.getText().toString().trim()) : detail;
                    orderSummaryActivity.offerCodeMessage.setText(message);
                    orderSummaryActivity.offerCodeMessage.setVisibility(View.VISIBLE);
                    // The field is marked invalid (red border, invalid icon) and re-enabled only
                    // while the apply/remove text still reads the Apply label. When it reads
                    // Remove, the field keeps its applied look.
                    if (orderSummaryActivity.applyOfferCodeText.getText().toString().equalsIgnoreCase(orderSummaryActivity.getString(R.string.basket_offer_code_apply))) {
                        orderSummaryActivity.offerCodeEditText.setBackground(orderSummaryActivity.getDrawable(R.drawable.bg_red_round_corner));
                        orderSummaryActivity.offerCodeEditText.setEnabled(true);
                        orderSummaryActivity.offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_offer_invalid, 0);
                    }
                    orderSummaryActivity.offerCodeMessage.setVisibility(View.VISIBLE);
                    // Whichever look the field kept, it gets a ClearFieldTouchListener holding
                    // this callback.
                    orderSummaryActivity.offerCodeEditText.setOnTouchListener(new ClearFieldTouchListener(this));
                }
                OrderSummaryActivity.dismissProgress();
                return;
            case 1: {
                boolean deliveryBySuppliers = OrderSummaryActivity.isDeliveryBySuppliers;
                OrderSummaryActivity.dismissProgress();
                OrderSummaryActivity.showRemoveItemError(orderSummaryActivity);

                // statusCode 0 is reported as a timeout, with failure details built from the body.
                // Other codes except 401 only get the remove-item error already shown above.
                if (statusCode == 0) {
                    AppHelper.reportStoreLocatorError(orderSummaryActivity, CheckoutService.class.getSimpleName(), "NATIVE_CHECKOUT_REMOVE_DELIVERY_BY_SUPPLIER_ITEM_TIMEOUT_ERROR", "Timeout: ", CheckoutService.buildFailureDetails(orderSummaryActivity, errorResponse).toString());
                } else if (statusCode == 401) {
                    OrderSummaryActivity.returnWithSessionRenewed(orderSummaryActivity);
                }
                return;
            }
            default: {
                boolean deliveryBySuppliers = OrderSummaryActivity.isDeliveryBySuppliers;
                OrderSummaryActivity.dismissProgress();
                // Every failure of this kind is reported before the status code is examined, 401
                // included.
                AppHelper.reportDirectoryError(orderSummaryActivity, orderSummaryActivity.getClass().getSimpleName(), "NATIVE_CHECKOUT_REMOVE_ALL_GIFT_CARD_ERROR", CheckoutService.buildFailureDetails(orderSummaryActivity, errorResponse).toString());
                if (statusCode == 401) {
                    OrderSummaryActivity.returnWithSessionRenewed(orderSummaryActivity);
                } else if (orderSummaryActivity.skipBackNavigation) {
                    if (CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderItems() != null) {
                        orderSummaryActivity.items = CheckoutUtils.filterValidItems(CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderItems());
                    }
                    // items keeps its previous value when the response has no order items, so in
                    // that case emptiness is judged on the old list. If valid items remain they
                    // stay listed, and a chosen payment option sets dropshipPaymentPending. With
                    // none left, navigateAfterDropshipRemoval runs.
                    if (!orderSummaryActivity.items.isEmpty()) {
                        if (orderSummaryActivity.isPaymentOptionSelected) {
                            CheckoutLandingActivity.dropshipPaymentPending = true;
                        }
                        orderSummaryActivity.summaryAdapter.setItems(orderSummaryActivity.items);
                    } else {
                        orderSummaryActivity.navigateAfterDropshipRemoval();
                    }
                } else {
                    OrderSummaryActivity.showRemoveItemError(orderSummaryActivity);
                    orderSummaryActivity.errorMessageText.setText("Sorry, we're experiencing technical issues. Please try again later.");
                }
                return;
            }
        }
    }

    /**
     * The payload is cast to CheckoutInitialiseResponse for every type, so any other Serializable
     * throws ClassCastException.
     */
    @Override
    public final void onSuccess(Serializable serializable) {
        OrderSummaryActivity orderSummaryActivity = this.activity;
        switch (this.type) {
            case 0:
                CheckoutInitialiseResponse response = (CheckoutInitialiseResponse) serializable;
                // Flags the native basket page for refresh in preferences, whichever branch
                // follows.
                PreferenceStore.putBoolean(orderSummaryActivity, "IS_NATIVE_BASKET_PAGE_TO_REFRESH", true);
                // When isOfferCodeFlagSet is true, the field is shown as applied: green border,
                // Applied text, Remove label and field locked. Otherwise it is cleared, greyed,
                // given the Apply label and unlocked. The APPLIED and REMOVED preference flags are
                // always written as opposites.
                if (orderSummaryActivity.isOfferCodeFlagSet) {
                    CheckoutLandingActivity.isPaymentDialogShown = true;
                    orderSummaryActivity.offerCodeEditText.setBackground(orderSummaryActivity.getDrawable(R.drawable.bg_green_round_corner));
                    orderSummaryActivity.offerCodeMessage.setText(orderSummaryActivity.getString(R.string.basket_offer_code_applied));
                    orderSummaryActivity.offerCodeMessage.setTextColor(orderSummaryActivity.getColor(R.color.applied_promo_code_offer_color));
                    orderSummaryActivity.offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_offer_applied, 0);
                    orderSummaryActivity.applyOfferCodeText.setText(orderSummaryActivity.getString(R.string.basket_offer_code_remove));
                    orderSummaryActivity.offerCodeEditText.setEnabled(false);
                    PreferenceStore.putBoolean(orderSummaryActivity, "IS_NATIVE_BASKET_OFFER_CODE_REMOVED", false);
                    PreferenceStore.putBoolean(orderSummaryActivity, "IS_NATIVE_BASKET_OFFER_CODE_APPLIED", true);
                    CheckoutLandingActivity.isGiftCardFlowShown = true;
                } else {
                    CheckoutLandingActivity.isPaymentDialogShown = true;
                    orderSummaryActivity.offerCodeMessage.setVisibility(View.VISIBLE);
                    orderSummaryActivity.offerCodeMessage.setText(orderSummaryActivity.getString(R.string.basket_offer_code_removed));
                    orderSummaryActivity.offerCodeMessage.setTextColor(orderSummaryActivity.getColor(R.color.applied_promo_code_offer_color));
                    orderSummaryActivity.offerCodeEditText.setBackground(orderSummaryActivity.getDrawable(R.drawable.bg_grey_rectangle));
                    orderSummaryActivity.offerCodeEditText.setText("");
                    orderSummaryActivity.applyOfferCodeText.setText(orderSummaryActivity.getString(R.string.basket_offer_code_apply));
                    orderSummaryActivity.offerCodeEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    orderSummaryActivity.offerCodeEditText.setEnabled(true);
                    PreferenceStore.putBoolean(orderSummaryActivity, "IS_NATIVE_BASKET_OFFER_CODE_REMOVED", true);
                    PreferenceStore.putBoolean(orderSummaryActivity, "IS_NATIVE_BASKET_OFFER_CODE_APPLIED", false);
                    CheckoutLandingActivity.isGiftCardFlowShown = true;
                }
                orderSummaryActivity.offerCodeMessage.setVisibility(View.VISIBLE);
                // Only the order details are copied into the shared response here, so messages and
                // delivery options stay as they were, unlike type 1. Both delivery flags are
                // cleared before updateSummary runs.
                CheckoutLandingActivity.checkoutResponse.setOrderDetails(response.getOrderDetails());
                orderSummaryActivity.isClickAndCollect = false;
                orderSummaryActivity.isDeliveryOption = false;
                orderSummaryActivity.updateSummary();
                if (CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderItems() != null) {
                    orderSummaryActivity.summaryAdapter.setItems(CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderItems());
                }
                orderSummaryActivity.summaryAdapter.notifyDataSetChanged();
                // trackOrderStatus takes over only when a gift card is added and the multi-tender
                // payment details are non-empty. A null, false or empty value in any of these
                // checks ends the call with progress dismissed.
                if (CheckoutLandingActivity.checkoutResponse.getOrderDetails().getIsGCAdded() == null || !CheckoutLandingActivity.checkoutResponse.getOrderDetails().getIsGCAdded() || CheckoutLandingActivity.checkoutResponse.getOrderDetails().getMultiTenderPaymentDetails() == null || CheckoutLandingActivity.checkoutResponse.getOrderDetails().getMultiTenderPaymentDetails().isEmpty()) {
                    OrderSummaryActivity.dismissProgress();
                    return;
                } else {
                    orderSummaryActivity.trackOrderStatus();
                    return;
                }
            case 1:
                CheckoutInitialiseResponse response2 = (CheckoutInitialiseResponse) serializable;
                PreferenceStore.putBoolean(orderSummaryActivity, "IS_NATIVE_BASKET_PAGE_TO_REFRESH", true);
                // Setting skipBackNavigation on the shared activity makes later gift-card
                // callbacks, success or error, rebuild the list instead of refreshing the summary.
                orderSummaryActivity.skipBackNavigation = true;
                // Order details, messages and delivery options are all replaced, so the reads
                // below see only the server's new state.
                CheckoutLandingActivity.checkoutResponse.setOrderDetails(response2.getOrderDetails());
                CheckoutLandingActivity.checkoutResponse.setMessages(response2.getMessages());
                CheckoutLandingActivity.checkoutResponse.setDeliveryOptions(response2.getDeliveryOptions());
                if (CheckoutLandingActivity.checkoutResponse.getOrderDetails().getIsGCAdded() == null || !CheckoutLandingActivity.checkoutResponse.getOrderDetails().getIsGCAdded() || CheckoutLandingActivity.checkoutResponse.getOrderDetails().getMultiTenderPaymentDetails() == null || CheckoutLandingActivity.checkoutResponse.getOrderDetails().getMultiTenderPaymentDetails().isEmpty()) {
                    OrderSummaryActivity.dismissProgress();
                    // The adapter receives the list returned by CheckoutUtils.filterValidItems.
                    // For example, if two items come back, those two are shown, and if none come
                    // back, navigateAfterDropshipRemoval runs instead.
                    if (CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderItems() != null) {
                        orderSummaryActivity.items = CheckoutUtils.filterValidItems(CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderItems());
                    }
                    if (!orderSummaryActivity.items.isEmpty()) {
                        if (orderSummaryActivity.isPaymentOptionSelected) {
                            CheckoutLandingActivity.dropshipPaymentPending = true;
                        }
                        orderSummaryActivity.summaryAdapter.setItems(orderSummaryActivity.items);
                        return;
                    }
                    orderSummaryActivity.navigateAfterDropshipRemoval();
                    return;
                }
                orderSummaryActivity.trackOrderStatus();
                return;
            default:
                CheckoutInitialiseResponse response3 = (CheckoutInitialiseResponse) serializable;
                boolean deliveryBySuppliers = OrderSummaryActivity.isDeliveryBySuppliers;
                // Progress is dismissed up front here, and again on the skipBackNavigation path
                // below.
                OrderSummaryActivity.dismissProgress();
                // Status-code message tables are built here but their results are not used
                Pair[] errorPairs = new Pair[6];
                Integer[] serverErrorCodes = new Integer[5];
                Integer code500 = serverErrorCodes[0] = 500;
                Integer code501 = serverErrorCodes[1] = 501;
                Integer code502 = serverErrorCodes[2] = 502;
                Integer code503 = serverErrorCodes[3] = 503;
                Integer code504 = serverErrorCodes[4] = 504;
                kotlin.collections.CollectionsKt.listOf(serverErrorCodes);
                errorPairs[0] = new Pair<>(code500, "Sorry, we are experiencing technical issues. Please try again later.");
                errorPairs[1] = new Pair<>(code501, "Sorry, we are experiencing technical issues. Please try again later.");
                errorPairs[2] = new Pair<>(code502, "Sorry, we are experiencing technical issues. Please try again later.");
                errorPairs[3] = new Pair<>(code503, "Sorry, we are experiencing technical issues. Please try again later.");
                errorPairs[4] = new Pair<>(code504, "Sorry, we are experiencing technical issues. Please try again later.");
                Integer code403 = 403;
                errorPairs[5] = new Pair<>(code403, "Sorry, we are experiencing technical issues. Please try again later.");
                kotlin.collections.MapsKt.mapOf(errorPairs);
                Integer code400 = 400;
                kotlin.collections.MapsKt.mapOf(new Pair<>(code400, "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."));
                // A status from 400 through 599 inclusive counts as failure even on this success
                // callback, and the whole response is reported as JSON. For example, 503 is
                // reported while 200 and 0 are not. Processing continues either way.
                if (response3.getStatus() != 0 && new IntRange(400, 599).contains(response3.getStatus())) {
                    AppHelper.reportDirectoryError(orderSummaryActivity, orderSummaryActivity.getClass().getSimpleName(), "NATIVE_CHECKOUT_REMOVE_ALL_GIFT_CARD_ERROR", CheckoutService.buildFailureDetails(orderSummaryActivity, new Gson().toJson(response3)).toString());
                }
                // Without order details nothing further happens, and progress stays dismissed.
                if (response3.getOrderDetails() != null) {
                    CheckoutLandingActivity.checkoutResponse.setOrderDetails(response3.getOrderDetails());
                    // skipBackNavigation switches to the list-rebuild path. Otherwise the summary
                    // is refreshed, and checkoutLoaded is set only when items are present.
                    if (orderSummaryActivity.skipBackNavigation) {
                        OrderSummaryActivity.dismissProgress();
                        if (CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderItems() != null) {
                            orderSummaryActivity.items = CheckoutUtils.filterValidItems(CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderItems());
                        }
                        if (!orderSummaryActivity.items.isEmpty()) {
                            if (orderSummaryActivity.isPaymentOptionSelected) {
                                CheckoutLandingActivity.dropshipPaymentPending = true;
                            }
                            orderSummaryActivity.summaryAdapter.setItems(orderSummaryActivity.items);
                            return;
                        }
                        orderSummaryActivity.navigateAfterDropshipRemoval();
                        return;
                    }
                    orderSummaryActivity.updateSummary();
                    if (CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderItems() != null) {
                        orderSummaryActivity.summaryAdapter.setItems(CheckoutLandingActivity.checkoutResponse.getOrderDetails().getOrderItems());
                        orderSummaryActivity.summaryAdapter.notifyDataSetChanged();
                        CheckoutLandingActivity.checkoutLoaded = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
