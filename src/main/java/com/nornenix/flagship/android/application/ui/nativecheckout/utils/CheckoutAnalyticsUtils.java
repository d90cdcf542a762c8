/*
 * Builds the key/value maps sent to analytics for checkout steps and the order confirmation, and
 * sends page and event hits only when the stored performance-consent preference is "true". When
 * the order's outstanding amount is in points (currency code PTS), order totals, shipping and
 * discounts are turned into money through pointsToMoney; delivery and payment labels are derived
 * from the checkout response. Several builders read static state on the checkout activities
 * (CheckoutLandingActivity.checkoutResponse, CheckoutDeliveryOptionActivity.pendingNoteLabel,
 * CheckoutLandingActivity.savedCardChoice), so that state must be set before they run. Page
 * tracking writes DialogUtils.loginOption from the session, and event tracking later stamps that
 * same value, so events carry the login label set by the most recent page hit.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.analytics.data.PageDataLayer;
import com.nornenix.analytics.data.checkout.Items;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.OrderLevelAppliedPromotionsItem;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryOption;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryOptions;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.MultiTenderPaymentDetails;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutDeliveryOptionActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderConfirmationActivity;
import com.calberel.android.application.model.PreferenceStore;

import analytics.AnalyticsTracker;
import android.appcompat.base.OfferCodeActivity;

import rewards.model.OfferListHolder;
import dialog.DialogUtils;
import json.JsonHelper;
import app.login3.LoginUtils;
import app.basket.ComposeHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CheckoutAnalyticsUtils {

    /**
     * Lazily created by getInstance; holds no state of its own.
     */
    public static CheckoutAnalyticsUtils instance = null;
    /**
     * Raw shared list read by buildItemsDataLayers, which casts every element to Items, so only
     * Items objects may be added.
     */
    public static final ArrayList items = new ArrayList();

    // Converts a points amount into currency using the configured points-per-unit rate.
    public static double pointsToMoney(Context context, double pointsMoney) {
        // The stored rate defaults to 0 when the preference is absent.
        int pointsToPennies = PreferenceStore.getInt(context, 0, "LOYALTY_POINTS_VALUE");

        // A stored rate of 0 or 1 falls back to the "Basket"/"loyaltyPointsPrice" config value; a
        // non-numeric config value makes parseInt throw NumberFormatException.
        if (pointsToPennies == 0 || pointsToPennies == 1) {
            String getPriceInPoints = app.config2.ShopUtils.getValue("Basket", "loyaltyPointsPrice");
            if (getPriceInPoints != null) {
                pointsToPennies = Integer.parseInt(getPriceInPoints);
            }
        }
        // Example: 250 points at a rate of 100 gives 2.5. A rate still 0 is treated like a rate of 1.
        return pointsToPennies == 0 ? pointsMoney : pointsMoney / pointsToPennies;
    }

    /**
     * Wraps the map of every Items in the shared items list into one holder titled "items",
     * returned as a one-element array so it fits the varargs of trackEvent and trackPage; an empty
     * list still yields one holder with an empty list.
     */
    public static OfferListHolder[] buildItemsDataLayers() {
        ArrayList arrayList = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            arrayList.add(((Items) it.next()).getMap());
        }
        OfferListHolder arrayListHolder = new OfferListHolder();
        arrayListHolder.items = arrayList;
        arrayListHolder.title = "items";
        return new OfferListHolder[]{arrayListHolder};
    }

    /**
     * Returns the service name of the first option whose isSelected is Boolean.TRUE; a null flag
     * counts as not selected, and a null input, null list or no selection gives "".
     */
    public static String getSelectedDeliveryName(DeliveryOptions deliveryOptionsArray) {
        if (deliveryOptionsArray != null && deliveryOptionsArray.getDeliveryOptions() != null) {
            List<DeliveryOption> options = deliveryOptionsArray.getDeliveryOptions();
            for (int i = 0; i < options.size(); i++) {
                DeliveryOption opt = options.get(i);
                if (Boolean.TRUE.equals(opt.getIsSelected())) {
                    return opt.getServiceName();
                }
            }
        }
        return "";
    }

    /**
     * Uses the same first-selected rule as getSelectedDeliveryName but shortens the name for
     * reporting.
     */
    public static String getSelectedDeliveryType(DeliveryOptions deliveryOptionsArray) {
        if (deliveryOptionsArray != null && deliveryOptionsArray.getDeliveryOptions() != null) {
            List<DeliveryOption> options = deliveryOptionsArray.getDeliveryOptions();
            for (int i = 0; i < options.size(); i++) {
                DeliveryOption opt = options.get(i);
                if (Boolean.TRUE.equals(opt.getIsSelected())) {
                    // "Saturday Delivery" is matched ignoring case and returned whole.
                    if ("Saturday Delivery".equalsIgnoreCase(opt.getServiceName())) {
                        return opt.getServiceName();
                    }
                    // Case-sensitive; every "Delivery" is removed and surrounding spaces stay,
                    // e.g. "Next Day Delivery" becomes "Next Day ".
                    if (opt.getServiceName().contains("Delivery")) {
                        return opt.getServiceName().replace("Delivery", "");
                    }
                    return opt.getServiceName();
                }
            }
        }
        return "";
    }


    /**
     * Synchronized so that concurrent first calls still create and share a single instance.
     */
    public static synchronized CheckoutAnalyticsUtils getInstance() {
        if (instance == null) {
            instance = new CheckoutAnalyticsUtils();
        }
        return instance;
    }

    /**
     * Maps raw payment codes to report labels, ignoring case for every code except gift cards; a
     * null or unrecognised code gives "".
     */
    public static String mapPaymentType(String paymentType) {
        if (paymentType != null) {
            if (paymentType.equalsIgnoreCase("card")) {
                return "Card";
            } else if (paymentType.equalsIgnoreCase("acp") || paymentType.equalsIgnoreCase("adcard") || paymentType.equalsIgnoreCase("points") || paymentType.equalsIgnoreCase("point") || paymentType.equalsIgnoreCase("pts")) {
                // All five loyalty-points codes share one label.
                return "Boots advantage card points";
            } else if (paymentType.equalsIgnoreCase("klarna")) {
                return "Klarna";
            } else if (paymentType.equalsIgnoreCase("paypal")) {
                return "PayPal";
            } else if (paymentType.equalsIgnoreCase("PayPal - Pay in 3")) {
                return "PayPal - Pay in 3";
            } else if (paymentType.contains("gift") || paymentType.contains("Gift") || paymentType.contains("GIFT")) {
                return "Gift Card";
            }
        }
        return "";
    }

    /**
     * With multi-tender details, each tender's mapped label is joined with " | ", e.g. card then
     * gift card gives "Card | Gift Card"; otherwise the single paymentTypeResponse is mapped.
     */
    public static String getPaymentTypeLabel(CheckoutInitialiseResponse checkoutModel, String paymentTypeResponse) {
        String output = "";
        if (checkoutModel != null && checkoutModel.getOrderDetails() != null &&
                checkoutModel.getOrderDetails().getMultiTenderPaymentDetails() != null && !checkoutModel.getOrderDetails().getMultiTenderPaymentDetails().isEmpty()) {
            for (MultiTenderPaymentDetails instyleOffersDetail : checkoutModel.getOrderDetails().getMultiTenderPaymentDetails()) {
                // While the result is still empty the next label replaces it rather than being
                // joined, so an unknown first tender followed by a card gives "Card", not " |
                // Card".
                if (output.isEmpty()) {
                    output = mapPaymentType(instyleOffersDetail.getPaymentType());
                } else {
                    output = ComposeHelpers.buildTwoStrings(output, " | ").append(mapPaymentType(instyleOffersDetail.getPaymentType())).toString();
                }
            }
        } else {
            output = mapPaymentType(paymentTypeResponse);
        }
        return output;
    }


    /**
     * Builds the step 3 map; when order details are null only the fulfilment, shipping tier and
     * step keys are filled.
     */
    public static HashMap buildCheckoutStep3Params(Activity activity, CheckoutInitialiseResponse checkoutModel, boolean isClicked) {
        HashMap<String, String> getCheckoutParams = new HashMap<>();
        if (checkoutModel.getOrderDetails() != null) {
            // The currency comes from the IS_ROI_BUILD resource flag: "EUR" when true, "GBP"
            // otherwise.
            String currency = activity.getResources().getBoolean(R.bool.IS_ROI_BUILD) ? "EUR" : "GBP";
            getCheckoutParams.put("currency", currency);
            double value;
            // Converts to money only when the outstanding amount's code is PTS and the total is
            // non-zero; otherwise the raw amount is sent, so a zero total stays 0.0.
            if ("PTS".equalsIgnoreCase(checkoutModel.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode()) && checkoutModel.getOrderDetails().getTotalAdjustedPrice().getAmount() != 0.00)
                value = pointsToMoney(activity, checkoutModel.getOrderDetails().getTotalAdjustedPrice().getAmount());
            else
                value = checkoutModel.getOrderDetails().getTotalAdjustedPrice().getAmount();
            getCheckoutParams.put("value", String.valueOf(value));
            // Joins the promotion codes with "|" and drops the trailing separator, e.g. codes A
            // and B build "A|B|" and send "A|B".
            if (checkoutModel.getOrderDetails().getOrderLevelAppliedPromotions() != null && !checkoutModel.getOrderDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < checkoutModel.getOrderDetails().getOrderLevelAppliedPromotions().size(); i++) {
                    str.append(checkoutModel.getOrderDetails().getOrderLevelAppliedPromotions().get(i).getCode());
                    str.append("|");
                }
                String code = str.toString();
                if (!TextUtils.isEmpty(code)) {
                    getCheckoutParams.put("coupon", code.substring(0, code.length() - 1));
                }
            }
        }
        // isClicked selects collect in store; otherwise the shipping tier prefers the pending note
        // label and falls back to the selected delivery name from
        // CheckoutLandingActivity.checkoutResponse, which must then be non-null.
        if (isClicked) {
            getCheckoutParams.put("fulfilment_type", "Collect in store");
            getCheckoutParams.put("shipping_tier", "Collect in store");
        } else {
            getCheckoutParams.put("fulfilment_type", "Home delivery");
            if (CheckoutDeliveryOptionActivity.pendingNoteLabel != null)
                getCheckoutParams.put("shipping_tier", "Home delivery:" + CheckoutDeliveryOptionActivity.pendingNoteLabel);
            else
                getCheckoutParams.put("shipping_tier", "Home delivery:" + getSelectedDeliveryName(CheckoutLandingActivity.checkoutResponse.getDeliveryOptions()));
        }
        getCheckoutParams.put("checkout_step", "3");
        return getCheckoutParams;
    }

    /**
     * Builds the order confirmation (step 5) map; the body runs inside a try, so any exception
     * ends the build and returns the keys filled up to that point.
     */
    public static HashMap buildOrderConfirmationParams(OrderConfirmationActivity activity, CheckoutInitialiseResponse orderConfirmationScreenRequestListener, String transactionResponse, String paymentTypeResponse) {
        HashMap<String, String> getOrderParams = new HashMap<>();
        try {
            double value;
            getOrderParams.put("transaction_id", transactionResponse);
            String currrency = activity.getResources().getBoolean(R.bool.IS_ROI_BUILD) ? "EUR" : "GBP";
            getOrderParams.put("currency", currrency);
            // Same PTS rule as the step builders: only a non-zero total is converted.
            if ("PTS".equalsIgnoreCase(orderConfirmationScreenRequestListener.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode()) && orderConfirmationScreenRequestListener.getOrderDetails().getTotalAdjustedPrice().getAmount() != 0.00)
                value = pointsToMoney(activity, orderConfirmationScreenRequestListener.getOrderDetails().getTotalAdjustedPrice().getAmount());
            else
                value = orderConfirmationScreenRequestListener.getOrderDetails().getTotalAdjustedPrice().getAmount();
            getOrderParams.put("value", String.valueOf(value));
            if (orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions() != null && !orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions().size(); i++) {
                    str.append(orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions().get(i).getCode());
                    str.append("|");
                }
                String code = str.toString();
                // Checks the builder itself; with a non-empty promotion list it always holds at
                // least one "|", so the last character is trimmed.
                if (!TextUtils.isEmpty(str)) {
                    getOrderParams.put("coupon", code.substring(
                            0, code.length() - 1));
                }
            }
            // Collect in store only when isCFS is non-null and true; null counts as home delivery.
            if (orderConfirmationScreenRequestListener.getOrderDetails() != null && orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails() != null && orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getIsCFS() != null && orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getIsCFS()) {
                getOrderParams.put("fulfilment_type", "Collect in store");
            } else {
                getOrderParams.put("fulfilment_type", "Home delivery");
                // The home delivery type is read from the landing activity's stored response, not
                // from the confirmation model passed in.
                getOrderParams.put("home_delivery_type", getSelectedDeliveryType(CheckoutLandingActivity.checkoutResponse.getDeliveryOptions()));
            }
            getOrderParams.put("checkout_step", "5");

            double shippingDeliveryValue;
            // A missing or non-positive shipping amount is sent as "0"; only a positive amount is
            // converted when the order is in points.
            if (orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails() != null && orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getShippingAmount() != null && orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getShippingAmount().getAmount() > 0) {
                if ("PTS".equalsIgnoreCase(orderConfirmationScreenRequestListener.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode()) && orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getShippingAmount().getAmount() != 0.00)
                    shippingDeliveryValue = pointsToMoney(activity, orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getShippingAmount().getAmount());
                else
                    shippingDeliveryValue = orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getShippingAmount().getAmount();
                getOrderParams.put("shipping", String.valueOf(shippingDeliveryValue));
            } else {
                getOrderParams.put("shipping", "0");
            }

            // Same join-and-trim as the coupon codes, but over promotion types.
            if (orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions() != null && !orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions().size(); i++) {
                    str.append(orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions().get(i).getType());
                    str.append("|");
                }
                String code = str.toString();
                if (!TextUtils.isEmpty(code)) {
                    getOrderParams.put("coupon_type", code.substring(
                            0, code.length() - 1));
                }
            }

            // discount_total is omitted entirely when the savings amount is null.
            if (orderConfirmationScreenRequestListener.getOrderDetails().getTotalSavingsAmount() != null) {
                double getTotalSaving;
                if ("PTS".equalsIgnoreCase(orderConfirmationScreenRequestListener.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode()) && orderConfirmationScreenRequestListener.getOrderDetails().getTotalSavingsAmount().getAmount() != 0.00)
                    getTotalSaving = pointsToMoney(activity, orderConfirmationScreenRequestListener.getOrderDetails().getTotalSavingsAmount().getAmount());
                else
                    getTotalSaving = orderConfirmationScreenRequestListener.getOrderDetails().getTotalSavingsAmount().getAmount();

                getOrderParams.put("discount_total", String.valueOf(getTotalSaving));
            }

            // Sums all order-level promotion amounts first and converts the total once, e.g. 100 +
            // 150 points at a rate of 100 gives 2.5.
            if (orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions() != null && !orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                double amount = 0;
                for (int i = 0; i < orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions().size(); i++) {
                    amount = amount + (orderConfirmationScreenRequestListener.getOrderDetails().getOrderLevelAppliedPromotions().get(i).getAmount().getAmount());
                }
                double discountValue;
                if ("PTS".equalsIgnoreCase(orderConfirmationScreenRequestListener.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode()) && amount != 0.00)
                    discountValue = pointsToMoney(activity, amount);
                else
                    discountValue = amount;
                getOrderParams.put("order_discount", String.valueOf(discountValue));
            } else {
                getOrderParams.put("order_discount", "0");
            }

            // Reuses shippingDeliveryValue; the key is omitted when there is no shipping discount
            // amount.
            if (orderConfirmationScreenRequestListener.getOrderDetails() != null && orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails() != null && orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getShippingDiscountAmount() != null) {
                if ("PTS".equalsIgnoreCase(orderConfirmationScreenRequestListener.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode()) && orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getShippingDiscountAmount().getAmount() != 0.00)
                    shippingDeliveryValue = pointsToMoney(activity, orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getShippingDiscountAmount().getAmount());
                else
                    shippingDeliveryValue = orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getShippingDiscountAmount().getAmount();
                getOrderParams.put("shipping_discount", String.valueOf(shippingDeliveryValue));
            }
            getOrderParams.put("basket_composition", "Boots");
            // card_type is set only for card payments: guests always get "New", logged-in users
            // get the saved card choice when it is non-empty and nothing otherwise.
            if (mapPaymentType(paymentTypeResponse).equalsIgnoreCase("Card")) {
                if (!LoginUtils.isSessionValid()) {
                    getOrderParams.put("card_type", "New");
                } else {
                    if (!TextUtils.isEmpty(CheckoutLandingActivity.savedCardChoice)) {
                        getOrderParams.put("card_type", CheckoutLandingActivity.savedCardChoice);
                    }
                }
            }
            // Both points totals are "0" unless a loyalty card is present and linked to a
            // registered user.
            if (orderConfirmationScreenRequestListener.getOrderDetails() == null || orderConfirmationScreenRequestListener.getOrderDetails().getLoyaltyCard() == null || orderConfirmationScreenRequestListener.getOrderDetails().getLoyaltyCard().getLinkedToRegisteredUser() == null || !orderConfirmationScreenRequestListener.getOrderDetails().getLoyaltyCard().getLinkedToRegisteredUser()) {
                getOrderParams.put("points_award_total", "0");
                getOrderParams.put("points_redeemed_total", "0");
            } else {
                if (orderConfirmationScreenRequestListener.getOrderDetails().getLoyaltyPointsEarned() != null) {
                    getOrderParams.put("points_award_total", String.valueOf(orderConfirmationScreenRequestListener.getOrderDetails().getLoyaltyPointsEarned()));
                }
                // Points redeemed are reported only when the grand total's currency symbol is
                // "points" or "pts", formatted through ShopUtils.
                if (orderConfirmationScreenRequestListener.getOrderDetails().getGrandTotal() != null && (orderConfirmationScreenRequestListener.getOrderDetails().getGrandTotal().getCurrencySymbol().equalsIgnoreCase("points") || orderConfirmationScreenRequestListener.getOrderDetails().getGrandTotal().getCurrencySymbol().equalsIgnoreCase("pts"))) {
                    getOrderParams.put("points_redeemed_total", ShopUtils.getFormattedAmount(orderConfirmationScreenRequestListener.getOrderDetails().getGrandTotal().getCurrencySymbol(), orderConfirmationScreenRequestListener.getOrderDetails().getGrandTotal().getAmount(), false));
                }
            }
            // With multi-tender details, the count of tenders is sent as gift_cards_applied and
            // their remaining gift card balances are summed, so each tender must carry gift card
            // details with a balance.
            if (orderConfirmationScreenRequestListener.getOrderDetails().getMultiTenderPaymentDetails() != null && !orderConfirmationScreenRequestListener.getOrderDetails().getMultiTenderPaymentDetails().isEmpty()) {

                getOrderParams.put("payment_type", getPaymentTypeLabel(orderConfirmationScreenRequestListener, paymentTypeResponse));
                getOrderParams.put("gift_cards_applied", String.valueOf(orderConfirmationScreenRequestListener.getOrderDetails().getMultiTenderPaymentDetails().size()));
                double sum = 0;
                String totalBalance;
                if (orderConfirmationScreenRequestListener.getOrderDetails().getMultiTenderPaymentDetails() != null && !orderConfirmationScreenRequestListener.getOrderDetails().getMultiTenderPaymentDetails().isEmpty()) {
                    for (int i = 0; i < orderConfirmationScreenRequestListener.getOrderDetails().getMultiTenderPaymentDetails().size(); i++) {
                        sum = sum + (orderConfirmationScreenRequestListener.getOrderDetails().getMultiTenderPaymentDetails().get(i).getGiftCardDetails().getBalanceRemaining().getAmount());
                    }
                    totalBalance = String.valueOf(sum);
                    getOrderParams.put("gift_card_balance", totalBalance);
                }
                if (orderConfirmationScreenRequestListener.getOrderDetails().getOutstandingOrderAmount() != null) {
                    // The outstanding amount is sent raw, with no points conversion.
                    getOrderParams.put("total_to_pay", String.valueOf(orderConfirmationScreenRequestListener.getOrderDetails().getOutstandingOrderAmount().getAmount()));
                }
            } else {
                getOrderParams.put("payment_type", getPaymentTypeLabel(orderConfirmationScreenRequestListener, paymentTypeResponse));
            }
            // delivery_date is the requested ship date string as received.
            if (orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails() != null && orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getRequestedShipDate() != null) {
                getOrderParams.put("delivery_date", orderConfirmationScreenRequestListener.getOrderDetails().getShippingDetails().getRequestedShipDate());
            }
        } catch (Exception ex) {
        }
        return getOrderParams;

    }

    /**
     * Same fields as buildCheckoutStep3Params but with a caller-chosen step, plus product and
     * event strings built from CheckoutLandingActivity.checkoutResponse rather than the model
     * passed in.
     */
    public static HashMap buildCheckoutStepParams(Activity activity, CheckoutInitialiseResponse checkoutGrandTotalModel, String checkoutStep, boolean isDeliveryClickAll) {

        HashMap<String, String> getCheckoutParams = new HashMap<>();
        if (checkoutGrandTotalModel.getOrderDetails() != null) {
            String currency = activity.getResources().getBoolean(R.bool.IS_ROI_BUILD) ? "EUR" : "GBP";
            getCheckoutParams.put("currency", currency);
            double pointsValue;
            // Same PTS rule: only a non-zero total is converted, otherwise the raw amount is sent.
            if ("PTS".equalsIgnoreCase(checkoutGrandTotalModel.getOrderDetails().getOutstandingOrderAmount().getCurrencyCode()) && checkoutGrandTotalModel.getOrderDetails().getTotalAdjustedPrice().getAmount() != 0.00)
                pointsValue = pointsToMoney(activity, checkoutGrandTotalModel.getOrderDetails().getTotalAdjustedPrice().getAmount());
            else
                pointsValue = checkoutGrandTotalModel.getOrderDetails().getTotalAdjustedPrice().getAmount();
            getCheckoutParams.put("value", String.valueOf(pointsValue));
            if (checkoutGrandTotalModel.getOrderDetails().getOrderLevelAppliedPromotions() != null && !checkoutGrandTotalModel.getOrderDetails().getOrderLevelAppliedPromotions().isEmpty()) {
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < checkoutGrandTotalModel.getOrderDetails().getOrderLevelAppliedPromotions().size(); i++) {
                    str.append(checkoutGrandTotalModel.getOrderDetails().getOrderLevelAppliedPromotions().get(i).getCode());
                    str.append("|");
                }
                String code = str.toString();
                if (!TextUtils.isEmpty(code)) {
                    getCheckoutParams.put("coupon", code.substring(0, code.length() - 1));
                }
            }
        }
        // isDeliveryClickAll plays the role that isClicked plays in the step 3 builder.
        if (isDeliveryClickAll) {
            getCheckoutParams.put("fulfilment_type", "Collect in store");
            getCheckoutParams.put("shipping_tier", "Collect in store");
        } else {
            getCheckoutParams.put("fulfilment_type", "Home delivery");
            if (CheckoutDeliveryOptionActivity.pendingNoteLabel != null)
                getCheckoutParams.put("shipping_tier", "Home delivery:" + CheckoutDeliveryOptionActivity.pendingNoteLabel);
            else
                getCheckoutParams.put("shipping_tier", "Home delivery:" + getSelectedDeliveryName(CheckoutLandingActivity.checkoutResponse.getDeliveryOptions()));
        }
        getCheckoutParams.put("checkout_step", checkoutStep);
        getCheckoutParams.put("&&products", CheckoutTrackingData.buildProductSummary(CheckoutLandingActivity.checkoutResponse));
        getCheckoutParams.put("&&events", CheckoutEventKeys.buildEventKeys(CheckoutLandingActivity.checkoutResponse));
        return getCheckoutParams;
    }

    /**
     * Boolean.parseBoolean returns false for null or any text other than "true" in any case, so a
     * missing consent preference sends nothing.
     */
    public static void trackEvent(Context context, EventDataLayer eventDataLayer, HashMap map, OfferListHolder... mapArr) {
        if (Boolean.parseBoolean(PreferenceStore.getString(context, "APP_CONSENT_PERFORMANCE_SELECTION"))) {
            // Stamps the login label last stored by a page hit; it is not refreshed from the
            // session here.
            eventDataLayer.setLoginOption(DialogUtils.loginOption);
            AnalyticsTracker.getInstance().getClass();
            AnalyticsTracker.trackEvent(context, eventDataLayer, map, mapArr);
        }
    }

    public static void trackPage(Context context, PageDataLayer pageDataLayer, OfferListHolder... mapArr) {
        if (Boolean.parseBoolean(PreferenceStore.getString(context, "APP_CONSENT_PERFORMANCE_SELECTION"))) {
            // Refreshes the shared login label from the current session before the page is sent,
            // so later events reuse it.
            if (LoginUtils.isSessionValid()) {
                DialogUtils.loginOption = context.getString(R.string.logged_in);
            } else {
                DialogUtils.loginOption = context.getString(R.string.guest);
            }
            pageDataLayer.setLoginOptions(DialogUtils.loginOption);
            AnalyticsTracker.getInstance().getClass();
            AnalyticsTracker.trackPage(context, pageDataLayer, null, mapArr);
        }
    }

    /**
     * A non-null page id wins: it sends a page hit with the map and ignores str2; otherwise a
     * non-null str2 sends an event; if both are null nothing is sent.
     */
    public static void trackPageOrEvent(Context context, String str, String str2, HashMap hashMap) {
        if (Boolean.parseBoolean(PreferenceStore.getString(context, "APP_CONSENT_PERFORMANCE_SELECTION"))) {
            String stringBuilder;
            if (str != null) {
                PageDataLayer pageDataLayer = new PageDataLayer();
                pageDataLayer.setPage_id(str);
                boolean isSessionValid = LoginUtils.isSessionValid();
                int i = R.string.logged_in;
                if (!isSessionValid) {
                    i = R.string.guest;
                }
                stringBuilder = context.getString(i);
                DialogUtils.loginOption = stringBuilder;
                pageDataLayer.setLoginOptions(stringBuilder);
                AnalyticsTracker.getInstance().getClass();
                // Passes an array holding one null holder rather than an empty array.
                AnalyticsTracker.trackPage(context, pageDataLayer, hashMap, new OfferListHolder[]{null});
            } else if (str2 != null) {
                EventDataLayer eventDataLayer = new EventDataLayer();
                eventDataLayer.setEvent(str2);
                eventDataLayer.setLoginOption(DialogUtils.loginOption);
                AnalyticsTracker.getInstance().getClass();
                AnalyticsTracker.trackEvent(context, eventDataLayer, hashMap, new OfferListHolder[]{null});
            }
        }
    }

    public static void trackHelpFeedback(Context context, String action, String label) {
        // The map carries the label and action under event_label and event_action for the
        // help_feedback event.
        HashMap map = JsonHelper.twoEntryMap("event_label", label, "event_action", action);
        EventDataLayer eventDataLayer = new EventDataLayer();
        eventDataLayer.setEvent("help_feedback");
        AnalyticsTracker.getInstance().getClass();
        AnalyticsTracker.trackEvent(context, eventDataLayer, map, null);
    }

    public static void trackViewFaq(Context context, String label) {
        // Sends a view_faq event whose only parameter is event_label.
        HashMap map = JsonHelper.singleEntryMap("event_label", label);
        EventDataLayer eventDataLayer = new EventDataLayer();
        eventDataLayer.setEvent("view_faq");
        AnalyticsTracker.getInstance().getClass();
        AnalyticsTracker.trackEvent(context, eventDataLayer, map, null);
    }

    /**
     * Wraps the fulfilment type in a map and routes through trackPageOrEvent, so a non-null str is
     * sent as a page and str2 is used only when str is null.
     */
    public static void trackFulfilmentEvent(Context context, String str, String str2, String str3) {
        HashMap hashMap = new HashMap();
        hashMap.put("fulfilment_type", str3);
        trackPageOrEvent(context, str, str2, hashMap);
    }

    public static void trackBasketCheckout(OfferCodeActivity basketActivity, CheckoutInitialiseResponse checkoutGrandTotalModel, String str, String basketIdResponse, String paymentTypeResponse) {
        HashMap hashMap = JsonHelper.singleEntryMap("basket_id", basketIdResponse);
        // Collect in store when the page name is the CFS store details page, ignoring case, or
        // when the model's shipping details say isCFS is true; anything else is home delivery.
        if ("Checkout: CFS: Store details".equalsIgnoreCase(str) || (checkoutGrandTotalModel != null && checkoutGrandTotalModel.getOrderDetails() != null && checkoutGrandTotalModel.getOrderDetails().getShippingDetails() != null && checkoutGrandTotalModel.getOrderDetails().getShippingDetails().getIsCFS() != null && checkoutGrandTotalModel.getOrderDetails().getShippingDetails().getIsCFS())) {
            hashMap.put("fulfilment_type", "Collect in store");
        } else {
            hashMap.put("fulfilment_type", "Home delivery");
        }
        // payment_type is added only when the derived label is non-empty.
        if (!TextUtils.isEmpty(getPaymentTypeLabel(checkoutGrandTotalModel, paymentTypeResponse))) {
            hashMap.put("payment_type", getPaymentTypeLabel(checkoutGrandTotalModel, paymentTypeResponse));
        }
        // Sent as a page with no event name, so a null str sends nothing.
        trackPageOrEvent(basketActivity, str, null, hashMap);
    }
}
