/*
 * Applies a checkout response to the holder's activity and picks one of four outcomes. If the
 * response carries a payment error, the error is shown and the response is merged into the shared
 * CheckoutLandingActivity state. An order status of "P", with or without server messages, keeps
 * the user on checkout: an aborted write is reported under a card or PayPal key, and delivery
 * options, totals and order items are refreshed. Any other status fills in the analytics timer,
 * launches order confirmation with the response and payment details, and finishes the activity.
 * Where both happen, mergeInitialiseResponse runs before updateTotals reads the shared
 * checkoutResponse.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.basket4.CheckoutService
import com.lorvofen.analytics.Timer
import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutErrorUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.google.gson.Gson
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import app.common2.AppHelper
import app.context.CookieHelper
import java.util.Calendar

/**
 * Holds the listener whose activity receives the result, and the parsed response; run reads both
 * once.
 */
internal class CheckoutResponseRunnable(
    val holder: CheckoutResponseListener,
    val response: CheckoutInitialiseResponse
) : Runnable {
    override fun run() {
        val activity = holder.activity
        // Hides the loading dialog before any branch is chosen, so every outcome starts with no
        // dialog on screen.
        activity.hideLoadingDialog()
        // The response is serialized back to JSON because getPaymentErrorResult takes JSON text;
        // the casts below expect its first value to be a Boolean error flag and its second a
        // String message.
        val checkoutResponseJson = Gson().toJson(response)
        val paymentErrorResult = CheckoutHelper
                .getPaymentErrorResult(
                        0, checkoutResponseJson,
                        activity.getString(R.string.str_gc_error_failed_type))
        // The error message tables built here are not used afterwards.
        listOf(500, 501, 502, 503, 504)
        mapOf(
                Pair(500, "Sorry, we are experiencing technical issues. Please try again later."),
                Pair(501, "Sorry, we are experiencing technical issues. Please try again later."),
                Pair(502, "Sorry, we are experiencing technical issues. Please try again later."),
                Pair(503, "Sorry, we are experiencing technical issues. Please try again later."),
                Pair(504, "Sorry, we are experiencing technical issues. Please try again later."),
                Pair(403, "Sorry, we are experiencing technical issues. Please try again later."))
        mapOf(400 to
                "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")
        // The flag defaults to false, and comparing with true keeps a null result from counting as
        // set.
        if (true == PreferenceStore.get(CookieHelper.application, "KEY_IS_FROM_EXPRESS_PAYPAL", false)) {
            listOf(500, 501, 502, 503, 504)
            mapOf(
                    Pair(500, "Sorry, we are experiencing technical issues. Please try again later."),
                    Pair(501, "Sorry, we are experiencing technical issues. Please try again later."),
                    Pair(502, "Sorry, we are experiencing technical issues. Please try again later."),
                    Pair(503, "Sorry, we are experiencing technical issues. Please try again later."),
                    Pair(504, "Sorry, we are experiencing technical issues. Please try again later."),
                    Pair(403, "Sorry, we are experiencing technical issues. Please try again later."))
            mapOf(Pair(400,
                    "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."))
            // Runs whenever the express PayPal flag is set, whichever branch below is taken.
            CheckoutErrorUtils.clearExpressPaypalCache()
        }
        if (paymentErrorResult.first as Boolean) {
            // Passes a null message list, so only the error text from paymentErrorResult is shown.
            activity.showMessages(null, true, paymentErrorResult.second as String, "")

            // This reads the stored response before the merge below, so the gift card state comes
            // from the earlier response. A null multi-tender list fails the check, because null
            // isEmpty() is not equal to false.
            if (CheckoutLandingActivity.checkoutResponse.orderDetails.isGCAdded == true
                    && CheckoutLandingActivity.checkoutResponse.orderDetails.multiTenderPaymentDetails?.isEmpty() == false) {
                activity.isGiftCardApplied = true
                activity.onGiftCardApplied()
            }
            // Merges first so that updateTotals works on the combined response and not on the
            // stale one.
            CheckoutLandingActivity.mergeInitialiseResponse(response)
            activity.updateTotals(CheckoutLandingActivity.checkoutResponse)
        } else {
            // "P" is matched ignoring case, and at least one message must exist, because
            // messages[0] is cast to BasketMessage below.
            if ("P".equals(response.orderDetails.orderStatus, true) && response.messages != null && !response.messages.isEmpty()) {
                activity.cardNameEdit!!.setText("")
                activity.hideLoadingDialog()
                // The card key is the default; a non-empty PayPal nonce switches it to the PayPal
                // key, and TextUtils.isEmpty treats a null nonce as empty.
                var responseStatusCodeKey = "NATIVE_CHECKOUT_CARD_PLACEORDER_200_STATUS"
                if (!TextUtils.isEmpty(activity.paypalNonce)) {
                    responseStatusCodeKey = "NATIVE_CHECKOUT_PAYPAL_PLACEORDER_200_STATUS"
                }
                // Failure details are built only from the first message's text; any later messages
                // are only displayed.
                val failureDetails = CheckoutService.buildFailureDetails(activity, (response.messages[0] as BasketMessage).messageText).toString()
                AppHelper.reportWriteAbortedError(activity,
                        CheckoutLandingActivity.logTag, responseStatusCodeKey, failureDetails)

                activity.showMessages(response.messages, true, "", "")
                CheckoutLandingActivity.mergeInitialiseResponse(response)
                activity.enablePlaceOrderButton()
                // Delivery options are applied only when an address or billing address is chosen
                // and the option list is non-null and non-empty; otherwise only the refresh and
                // button steps below run.
                if (CheckoutLandingActivity.hasDeliveryDateInvalidMessage(response)) {
                    if ((CheckoutLandingActivity.selectedAddressId != null || CheckoutLandingActivity.billingAddressChosen) && response.deliveryOptions != null && response.deliveryOptions.deliveryOptions != null && !response.deliveryOptions.deliveryOptions.isEmpty()) {
                        activity.applyDeliveryOptions(response.deliveryOptions.deliveryOptions)
                    }
                    activity.onCheckoutResponseUpdated(response)
                    activity.enablePlaceOrderButton()
                } else {
                    // With no invalid delivery date message, gift card visibility is set with 200,
                    // the same value the other "P" branch passes.
                    CheckoutLandingActivity.applyGiftCardVisibility(activity, 200)
                }
                activity.updateTotals(CheckoutLandingActivity.checkoutResponse)
                // Reuses an existing adapter by swapping in the new items and notifying it; the
                // adapter is built only when none exists yet.
                if (activity.orderItemsAdapter != null) {
                    activity.orderItemsAdapter!!.items = response.orderDetails.orderItems
                    activity.orderItemsAdapter!!.notifyDataSetChanged()
                } else {
                    activity.setupOrderItems(response)
                }
            } else if ("P".equals(response.orderDetails.orderStatus, true)) {
                activity.cardNameEdit!!.setText("")
                CheckoutLandingActivity.mergeInitialiseResponse(response)
                val message = activity.getString(R.string.str_adv_card_address_block_error)
                var responseStatusCodeKey = "NATIVE_CHECKOUT_CARD_PLACEORDER_200_STATUS"
                if (!TextUtils.isEmpty(activity.paypalNonce)) {
                    responseStatusCodeKey = "NATIVE_CHECKOUT_PAYPAL_PLACEORDER_200_STATUS"
                }
                val failureDetails = CheckoutService.buildFailureDetails(activity, message).toString()
                AppHelper.reportWriteAbortedError(activity,
                        CheckoutLandingActivity.logTag, responseStatusCodeKey, failureDetails)

                activity.showMessages(null, true, activity.getString(R.string.str_adv_card_address_block_error), "")
                // This check and the one below test the same predicate, so together they act as an
                // if/else.
                if (!CheckoutLandingActivity.hasDeliveryDateInvalidMessage(response)) {
                    CheckoutLandingActivity.applyGiftCardVisibility(activity, 200)
                }
                if (CheckoutLandingActivity.hasDeliveryDateInvalidMessage(response)) {
                    if ((CheckoutLandingActivity.selectedAddressId != null || CheckoutLandingActivity.billingAddressChosen) && response.deliveryOptions != null && response.deliveryOptions.deliveryOptions != null && !response.deliveryOptions.deliveryOptions.isEmpty()) {
                        activity.applyDeliveryOptions(response.deliveryOptions.deliveryOptions)
                    }
                    // This branch calls applyCheckoutResponse, while the branch above calls
                    // onCheckoutResponseUpdated for the same case.
                    activity.applyCheckoutResponse(response)
                    activity.enablePlaceOrderButton()
                }
                activity.updateTotals(CheckoutLandingActivity.checkoutResponse)
                if (activity.orderItemsAdapter != null) {
                    activity.orderItemsAdapter!!.items = response.orderDetails.orderItems
                    activity.orderItemsAdapter!!.notifyDataSetChanged()
                } else {
                    activity.setupOrderItems(response)
                }
            } else {
                // Any status other than "P" with no payment error is handled as a placed order.
                val paymentMethod: AvailablePaymentMethod? = activity.selectedPaymentMethod
                // For a payment method named "adcard", in any letter case, the outstanding amount
                // is converted with pointsToMoney; the getInstance result on the line before is
                // discarded.
                val orderAmount = if (paymentMethod != null && "adcard".equals(paymentMethod.name, ignoreCase = true)) {
                    CheckoutAnalyticsUtils.getInstance()
                    CheckoutAnalyticsUtils.pointsToMoney(activity, CheckoutLandingActivity.getOutstandingOrderAmount(activity, response))
                } else CheckoutLandingActivity.getOutstandingOrderAmount(activity, response)
                // The timer is updated only when order details exist, and its reference is checked
                // again after being read into a local.
                if (response.orderDetails != null && activity.analyticsTimer != null) {
                    listOf(500, 501, 502, 503, 504)
                    mapOf(
                            Pair(500, "Sorry, we are experiencing technical issues. Please try again later."),
                            Pair(501, "Sorry, we are experiencing technical issues. Please try again later."),
                            Pair(502, "Sorry, we are experiencing technical issues. Please try again later."),
                            Pair(503, "Sorry, we are experiencing technical issues. Please try again later."),
                            Pair(504, "Sorry, we are experiencing technical issues. Please try again later."),
                            Pair(403, "Sorry, we are experiencing technical issues. Please try again later."))
                    mapOf(400 to
                            "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")

                    val currentTimer: Timer? = activity.analyticsTimer
                    val orderNumber = response.orderDetails.orderId.toString()
                    val cartValue = orderAmount
                    if (currentTimer != null) {
                        currentTimer.setCartValue(cartValue)
                        currentTimer.setOrderNumber(orderNumber)
                        // The order time is the device's current wall-clock time in milliseconds.
                        currentTimer.setOrderTime(Calendar.getInstance().timeInMillis)
                    }
                }

                // These address selections are companion fields that outlive this activity, so
                // they are cleared before it finishes.
                CheckoutLandingActivity.billingAddressChosen = false
                CheckoutLandingActivity.selectedAddressId = null
                val placeOrderThankYouScreenIntent = Intent()
                val placeOrder = Bundle()
                // The whole response travels to the confirmation screen as a Serializable under
                // "KEY_PlaceOrderResponse".
                placeOrder.putSerializable("KEY_PlaceOrderResponse", response)
                placeOrderThankYouScreenIntent.putExtra("BTT_TIMER", activity.analyticsTimer)
                placeOrderThankYouScreenIntent.putExtras(placeOrder)
                placeOrderThankYouScreenIntent.putExtra("cardBrandImage", activity.cardImageUrl)
                placeOrderThankYouScreenIntent.putExtra("checkoutId", activity.checkoutId)
                placeOrderThankYouScreenIntent.putExtra("selectedPaymentType", activity.paymentMethodName)
                placeOrderThankYouScreenIntent.putExtra("digital_opt_in", activity.agreeAllCheckBox!!.isChecked())
                // The order id is read from the shared checkoutResponse, which this branch does
                // not merge, so it is the id stored before this response arrived.
                placeOrderThankYouScreenIntent.putExtra("before place order orderId", CheckoutLandingActivity.checkoutResponse.orderDetails.orderId.toString())

                LaunchIntentManager.launchOrderConfirmation(activity, placeOrderThankYouScreenIntent)
                // The activity finishes only after the confirmation launch has been requested.
                activity.finish()
            }
        }
    }
}
