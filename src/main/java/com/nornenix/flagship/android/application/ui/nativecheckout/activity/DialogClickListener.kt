/*
 * Handles a dialog button press in one of two ways chosen by mode. Mode 0 sends the user to the
 * route_go destination with the CheckOutPlaceOrderApiFailedGuest403 flag set and closes the
 * checkout activity. Any other mode opens the app settings screen from the store list activity and
 * dismisses the dialog.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.DialogInterface
import android.content.Intent
import com.nornenix.flagship.android.app.ui.shop.R
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.util.PermissionNotificationUtils

/**
 * Mode 0 needs a CheckoutResponseListener target. Every other mode needs a
 * ClickAndCollectStoreListActivity, and a mismatch throws ClassCastException.
 */
class DialogClickListener(val target: Any, val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        when (mode) {
            0 -> {
                val guestIntent = Intent()
                guestIntent.putExtra(
                    "CheckOutPlaceOrderApiFailedGuest403",
                    true
                )
                val checkoutActionListener: CheckoutResponseListener =
                    target as CheckoutResponseListener
                LaunchIntentManager.navigateWithConfig(
                    checkoutActionListener.activity,
                    checkoutActionListener.activity.getString(R.string.route_go), guestIntent
                )

                // The activity is finished only after navigation has been started, and this
                // finishes the activity that made the navigation call.
                checkoutActionListener.activity.finish()
            }
            else -> {
                val activity = target as ClickAndCollectStoreListActivity
                PermissionNotificationUtils.openAppSettings(activity, 4)
                dialog.dismiss()
            }
        }
    }
}
