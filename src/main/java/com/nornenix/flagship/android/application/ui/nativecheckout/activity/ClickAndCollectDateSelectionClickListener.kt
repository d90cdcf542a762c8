/*
 * Handles the save and back buttons on the click-and-collect date screen. Saving first clears the
 * adapter's error state and checks the network. When offline, it shows a non-cancelable alert.
 * When online, it starts a timer and builds an AddDeliveryNote from the activity's delivery id,
 * the static note held by DeliveryOptionAdapter, and the static selectedDate. It then sends the
 * request through CheckoutService, with activity.backPressListener receiving the response. Back
 * sets the static isOrderPlacing flag on CheckoutLandingActivity before leaving.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.DeliveryOptionAdapter
import android.app.AlertDialog
import android.view.View
import com.nornenix.flagship.android.app.ui.shop.activity.KeyFilterListener
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AddDeliveryNote
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.nornenix.flagship.android.login.R
import app.common2.AppHelper
import app.basket4.CheckoutService
import app.navigation2.AppUtils

/** Click listener for ClickAndCollectDateSelectionActivity.  */
class ClickAndCollectDateSelectionClickListener : View.OnClickListener {
    /**
     * This screen holds the adapter, ids, timer and listener that the save path reads and writes.
     */
    val activity: ClickAndCollectDateSelectionActivity

    /** 0 = save the selected collection date, else = go back.  */
    val selector: Int

    constructor(activity: ClickAndCollectDateSelectionActivity, selector: Int) {
        this.activity = activity
        this.selector = selector
    }

    public override fun onClick(v: View) {
        when (selector) {
            0 -> {
                // Throws NullPointerException if dateAdapter is not set. The notify call redraws
                // the list without the error state.
                activity.dateAdapter!!.setError(false)
                activity.dateAdapter!!.notifyDataSetChanged()
                if (!AppHelper.isNetworkConnected(activity)) {
                    // Server error messages by status code; built here but not used by the alert below.
                    val errorCodes = listOf(500, 501, 502, 503, 504)
                    val errorMap = mapOf<Int, String>(
                        500 to "Sorry, we are experiencing technical issues. Please try again later.",
                        501 to "Sorry, we are experiencing technical issues. Please try again later.",
                        502 to "Sorry, we are experiencing technical issues. Please try again later.",
                        503 to "Sorry, we are experiencing technical issues. Please try again later.",
                        504 to "Sorry, we are experiencing technical issues. Please try again later.",
                        403 to "Sorry, we are experiencing technical issues. Please try again later."
                    )
                    val addressErrorMap = mapOf<Int, String>(
                        400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one."
                    )

                    // setCancelable(false) stops the alert from being dismissed by the back key or
                    // an outside touch, so the OK button is the way to close it.
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.common_ui_alert_InternetConnection_title))
                    builder.setMessage(activity.getString(R.string.common_ui_alert_InternetConnection))
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        activity.getString(R.string.alert_button_ok),
                        DialogDismissListener(23)
                    )

                    builder.setOnKeyListener(KeyFilterListener(2))
                    builder.show()
                } else {
                    // The timer is kept in activity.secondaryTimer and marked interactive straight
                    // away.
                    activity.secondaryTimer = AppUtils.startTimer("Ntv Checkout Collectiondatesave")
                    AppUtils.markTimerInteractive(activity.secondaryTimer)
                    val deliveryNotePassRequest = AddDeliveryNote()
                    // Marks the request as CFS and ties it to the delivery method this screen was
                    // given.
                    deliveryNotePassRequest.setIsCFS(true)
                    deliveryNotePassRequest.setDeliveryMethodId(activity.deliveryId)
                    val deliveryNote = DeliveryOptionAdapter.deliveryNote
                    // The note is added only when it is non-null and non-empty. Otherwise the
                    // request has no notes set.
                    if (deliveryNote != null && !deliveryNote.isEmpty()) {
                        deliveryNotePassRequest.setDeliveryNotes(DeliveryOptionAdapter.deliveryNote)
                    }
                    // Reads the date from a static field on the activity class, not from the
                    // adapter.
                    deliveryNotePassRequest.setRequestedDeliveryDate(ClickAndCollectDateSelectionActivity.selectedDate)
                    // Dismissing first keeps a single progress dialog open while the update runs.
                    DialogManager.instance.dismissDialog()
                    DialogManager.instance.showDialog(activity)
                    // The currency code comes from the static checkoutResponse on
                    // CheckoutLandingActivity.
                    CheckoutService.updateDeliveryNote(
                        activity,
                        deliveryNotePassRequest,
                        activity.orderId,
                        activity.backPressListener,
                        CheckoutUtils.getCurrencyCode(CheckoutLandingActivity.checkoutResponse)
                    )
                }
            }
            else -> {
                // Sets the static flag before going back.
                CheckoutLandingActivity.isOrderPlacing = true
                activity.onBackPressed()
            }
        }
    }
}
