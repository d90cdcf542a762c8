package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.text.TextUtils
import app.basket4.CheckoutService
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode
import com.nornenix.flagship.android.application.ui.nativecheckout.R

/**
 * Applies a failed order placement on the listener's activity: the failure is reported under the
 * way the order was paid, a 401 leaves checkout with the renewed-session flag, and any other code
 * shows the place-order error and lets the shopper try again.
 */
internal class ErrorRunnable(
    val holder: CheckoutResponseListener,
    val errorCode: Int,
    val message: String
) : Runnable {

    override fun run() {
        val activity = holder.activity
        activity.hideLoadingDialog()
        CheckoutLandingActivity.isOrderPlacing = false
        CheckoutService.reportPlaceOrderError(activity, message, paymentMode(activity), errorCode)
        if (errorCode == 401) {
            CheckoutLandingActivity.showSessionRenewed(activity, "checkout_flow_wcs_session_renewed", true)
            return
        }
        // A time-out (code 0) gets the technical error, every other code the place-order error.
        val text = if (errorCode == 0) activity.getString(R.string.str_error_technical_issues)
                else activity.getString(R.string.place_order_generic_error)
        activity.showPaymentError(null, true, text, "")
        activity.enablePlaceOrderButton()
    }

    private fun paymentMode(activity: CheckoutLandingActivity): PlaceToOrderPaymentMode {
        val method = activity.selectedPaymentMethod?.name
        return when {
            !TextUtils.isEmpty(activity.paypalNonce) -> PlaceToOrderPaymentMode.PAYPAL
            "klarna".equals(method, ignoreCase = true) -> PlaceToOrderPaymentMode.KLARNA
            CheckoutLandingActivity.hasGiftCardPayment() -> PlaceToOrderPaymentMode.GIFTCARD
            else -> PlaceToOrderPaymentMode.CARD
        }
    }
}
