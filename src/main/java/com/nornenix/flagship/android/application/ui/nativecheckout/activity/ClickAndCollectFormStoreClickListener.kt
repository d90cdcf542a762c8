/*
 * Handles the buttons on the click-and-collect contact form screen, with the action picked by the
 * selector. Two of the actions open the store list screen, passing the contact details as Gson
 * JSON along with the order id. The save action checks the network, validates the form, and then,
 * once a store is set, posts a "STORE" address through CheckoutService, with activity.callback
 * receiving the result. When offline, it shows a non-cancelable alert.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.nornenix.flagship.android.app.ui.shop.activity.KeyFilterListener
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.nornenix.flagship.android.login.R as LoginR
import com.google.gson.Gson
import app.common2.AppHelper
import app.basket4.CheckoutService
import app.navigation2.AppUtils

/**
 * [selector] 0 = back, 1 = navigate to store list, 2 = save button, else navigate with form data.
 */
class ClickAndCollectFormStoreClickListener(
    val activity: ClickAndCollectFormStoreActivity,
    val selector: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (selector) {
            0 -> {
                // Sets the static isOrderPlacing flag before going back.
                CheckoutLandingActivity.isOrderPlacing = true
                activity.onBackPressed()
            }
            1 -> {
                val intent = Intent().apply {
                    // The contact details are serialized to a JSON string so they can travel as a
                    // single string extra.
                    putExtra("ContactDetails", Gson().toJson(activity.buildContactDetails()))
                    // When no payment method is selected, the extra is omitted, so the store list
                    // sees no SelectedPaymentMethod key at all.
                    activity.selectedPaymentMethod?.let { putExtra("SelectedPaymentMethod", it) }
                    putExtra("orderId", activity.orderId)
                }
                intent.apply {
                    // The store list activity is named by a class-name string, so the compiler
                    // does not check it.
                    component = ComponentName(
                        activity,
                        "com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreListActivity",
                    )
                }.also { activity.startActivity(it) }
            }
            2 -> {
                if (!AppHelper.isNetworkConnected(activity)) {
                    // Server error messages by status code; built here but not used by the alert below.
                    val errorCodes = listOf(500, 501, 502, 503, 504)
                    val errorMap = mapOf<Int, String>(
                        500 to "Sorry, we are experiencing technical issues. Please try again later.",
                        501 to "Sorry, we are experiencing technical issues. Please try again later.",
                        502 to "Sorry, we are experiencing technical issues. Please try again later.",
                        503 to "Sorry, we are experiencing technical issues. Please try again later.",
                        504 to "Sorry, we are experiencing technical issues. Please try again later.",
                        403 to "Sorry, we are experiencing technical issues. Please try again later.",
                    )
                    val addressErrorMap = mapOf<Int, String>(
                        400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.",
                    )

                    // setCancelable(false) means the OK button is the way to close this alert.
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(LoginR.string.common_ui_alert_InternetConnection_title))
                    builder.setMessage(activity.getString(LoginR.string.common_ui_alert_InternetConnection))
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        activity.getString(LoginR.string.alert_button_ok),
                        DialogDismissListener(23),
                    )
                    builder.setOnKeyListener(KeyFilterListener(2))
                    builder.show()
                } else {
                    // Hides any earlier error before the form is validated again.
                    activity.errorLayout?.visibility = View.GONE
                    if (activity.validateForm()) {
                        // The page timer starts as soon as validation passes, but the request
                        // below is sent only when a store is set.
                        activity.pageTimer = AppUtils.startTimer("Ntv Checkout Collectionaddresssave")
                        if (activity.store != null) {
                            // Dismisses any open dialog, then shows a single progress dialog for
                            // the save request.
                            activity.appHelper.run {
                                dismissDialog()
                                showDialog(activity)
                            }
                            val request = activity.buildAddAddressRequest()
                            // Sends the address with type "STORE" and the currency code from the
                            // static checkoutResponse on CheckoutLandingActivity.
                            CheckoutService.addOrderAddress(
                                request,
                                activity,
                                activity.callback,
                                "STORE",
                                CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse),
                            )
                        }
                    }
                }
            }
            else -> {
                // Before opening the store list, restyles the save button as filled blue and makes
                // it clickable. Unlike selector 1, this path passes no payment method.
                activity.saveButton?.setBackgroundResource(R.drawable.bg_button_blue_filled)
                activity.saveButton?.isClickable = true
                val intent = Intent().apply {
                    putExtra("ContactDetails", Gson().toJson(activity.buildContactDetails()))
                    putExtra("orderId", activity.orderId)
                }
                intent.apply {
                    component = ComponentName(
                        activity,
                        "com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreListActivity",
                    )
                }.also { activity.startActivity(it) }
            }
        }
    }
}
