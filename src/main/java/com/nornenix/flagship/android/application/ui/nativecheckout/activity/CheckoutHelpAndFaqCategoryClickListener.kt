/*
 * Handles every click on the FAQ category details screen with one listener class, where the
 * selector fixed at construction picks the action. Several actions set static flags on
 * CheckoutLandingActivity before navigating away. Opening a category and returning to order
 * confirmation both pass along the entry context carried by the current activity's intent, so the
 * next screen can show the same return options.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.calberel.android.cui.navigation.LaunchIntentManager

/** Click listener for CheckoutHelpAndFAQCategoryDetailsActivity.  */
class CheckoutHelpAndFaqCategoryClickListener : View.OnClickListener {
    /**
     * This screen supplies the views, intent and context that every branch reads from or navigates
     * with.
     */
    val activity: CheckoutHelpAndFAQCategoryDetailsActivity

    /**
     * 0 = back, 1 = clear search, 2 = open FAQ category, 3 = return to checkout,
     * 4 = return to order confirmation, else = open more menu.
     */
    val selector: Int

    constructor(activity: CheckoutHelpAndFAQCategoryDetailsActivity, selector: Int) {
        this.activity = activity
        this.selector = selector
    }

    public override fun onClick(v: View) {
        when (selector) {
            0 -> {
                // Sets the static isOrderPlacing flag before leaving the screen.
                CheckoutLandingActivity.isOrderPlacing = true
                activity.onBackPressed()
            }
            1 -> {
                activity.searchFAQAutoComplete.setText("")
                // INVISIBLE hides the cancel icon but keeps its layout space.
                activity.cancelSearchImageView.visibility = View.INVISIBLE
                activity.showSearchError(false, true)
            }
            4 -> {
                val intent = activity.intent
                // The copy keeps every extra of the current intent. With CLEAR_TOP and SINGLE_TOP
                // set, an OrderConfirmationActivity already on the back stack has the activities
                // above it finished, and that existing instance receives the intent instead of a
                // new one being created.
                val cancelIntent = Intent(intent)
                cancelIntent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                // The target is named by a class-name string, so the compiler does not check that
                // the activity exists.
                cancelIntent.setComponent(
                    ComponentName(
                        activity,
                        "com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderConfirmationActivity"
                    )
                )
                activity.startActivity(cancelIntent)
            }
            2 -> {
                // Start the new activity
                activity.startActivity(
                    Intent().apply {
                        // REORDER_TO_FRONT brings an existing HelpAndFaqCategoryActivity forward
                        // instead of stacking a new one.
                        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                        putExtra(
                            "faq_category",
                            activity.faqCategory
                        )
                        // Each of the three context flags defaults to false when the current
                        // intent lacks it.
                        putExtra(
                            "showFromMoreMenu",
                            activity.intent.getBooleanExtra("showFromMoreMenu", false)
                        )
                        putExtra(
                            "showReturnToCheckout",
                            activity.intent.getBooleanExtra("showReturnToCheckout", false)
                        )
                        putExtra(
                            "showReturnToOrderConfirmation",
                            activity.intent.getBooleanExtra("showReturnToOrderConfirmation", false)
                        )
                        component = ComponentName(
                            activity,
                            "com.nornenix.flagship.android.application.ui.nativecheckout.activity.HelpAndFaqCategoryActivity"
                        )
                    }
                )
            }
            3 -> {
                // Sets both static flags before checkout is relaunched, and passes along the
                // stored collection-date state.
                CheckoutLandingActivity.isCheckoutInProgress = true
                CheckoutLandingActivity.isOrderPlacing = true
                val intentTwo = Intent()
                intentTwo.putExtra(
                    "isCollectionDateSelected",
                    CheckoutLandingActivity.isCollectionDateSelected
                )
                LaunchIntentManager.launchCheckoutLandingNewTask(activity, intentTwo)
            }
            else -> {
                // Opens the more menu with an empty intent, so no extras are passed.
                LaunchIntentManager.launchMoreMenu(activity, Intent())
            }
        }
    }
}
