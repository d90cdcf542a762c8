/*
 * Handles a Klarna callback result on the checkout activity. With the summary expanded, the
 * summary collapses and the change-card view is shown. A token then goes to the Klarna payment
 * view together with the app's callback scheme followed by "://callback". With no token, the
 * transaction is reported and a payment error is shown. With the summary collapsed, a missing
 * token shows a payment error, and a token marks payment as initialised and triggers an order
 * check.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.text.TextUtils
import android.view.View
import app.basket4.CheckoutService
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.zentero.mobile.connect.provider.Transaction

internal class KlarnaCallbackRunnable(
    val holder: CheckoutResponseListener,
    val callbackToken: String?,
    val transaction: Transaction?
) : Runnable {

    override fun run() {
        val activity = holder.activity
        if (activity.isSummaryExpanded) {
            activity.isSummaryExpanded = false
            activity.klarnaChangeCard.visibility = View.VISIBLE
            if (callbackToken != null) {
                // A category of "klarna" is set only when none is present and b() returns false.
                if (!activity.klarnaPaymentView.b() && TextUtils.isEmpty(activity.klarnaPaymentView.category)) {
                    activity.klarnaPaymentView.setCategory("klarna")
                }
                activity.klarnaPaymentView.m(activity.activityCallback)
                activity.klarnaPaymentView.j(callbackToken, activity.getString(R.string.native_checkout_callback_scheme) + "://callback")
            } else {
                activity.hideLoadingDialog()
                // The transaction's text form is sent as the error details for the Klarna submit
                // error key.
                CheckoutService.reportInvalidKeyError(activity, "NATIVE_CHECKOUT_KLARNA_ACI_SUBMIT_TRANSACTION_ERROR", transaction!!.toString())
                activity.showPaymentError()
            }
        } else if (callbackToken == null) {
            activity.showPaymentError()
        } else {
            // The flag is set before checkOrder runs, so the order check sees the payment as
            // initialised.
            activity.isPaymentInitialised = true
            CheckoutService.checkOrder(activity, activity.loyaltyListener, true)
        }
    }
}
