/*
 * Handles clicks on the Help and FAQ screen according to actionType. Type 0 sets
 * CheckoutLandingActivity.isOrderPlacing and goes back, and type 1 clears the search field, the
 * cancel icon and the banner. Any other value opens HelpAndFaqCategoryActivity and passes on three
 * boolean flags from the current intent.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.ComponentName
import android.content.Intent
import android.view.View

class CheckoutHelpAndFaqClickListener(val activity: CheckoutHelpAndFAQActivity, val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val DEFAULT_VALUE = CheckoutHelpAndFAQActivity.DEFAULT_FLAG
                // The flag is set before onBackPressed, so it already holds when the previous
                // screen resumes.
                CheckoutLandingActivity.isOrderPlacing = true
                activity.onBackPressed()
            }
            1 -> {
                activity.searchFAQAutoComplete.setText("")
                activity.cancelSearchImageView.visibility = View.INVISIBLE
                activity.showSearchError(false, true)
            }
            else -> {
                val DEFAULT_VALUE3 = CheckoutHelpAndFAQActivity.DEFAULT_FLAG
                val intent = Intent()
                // Each flag falls back to false when the current intent does not carry it.
                intent.putExtra("showFromMoreMenu", activity.intent.getBooleanExtra("showFromMoreMenu", false))
                intent.putExtra("showReturnToCheckout", activity.intent.getBooleanExtra("showReturnToCheckout", false))
                intent.putExtra("showReturnToOrderConfirmation", activity.intent.getBooleanExtra("showReturnToOrderConfirmation", false))
                // The copy is what gets flags and a component and is started; the first intent
                // only gathers the extras.
                val secondIntent = Intent(intent)
                // Intent.FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
                // category screen forward instead of stacking a new one.
                secondIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                secondIntent.component = ComponentName(activity, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.HelpAndFaqCategoryActivity")
                activity.startActivity(secondIntent)
            }
        }
    }
}
