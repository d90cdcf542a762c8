/*
 * Swaps the border background of a checkout or basket input as it gains or loses focus. The kind
 * value picks which screen or view holder the target is and which field gets styled. Focus gives
 * the dark stroke border, and losing focus restores the field's resting background. The file-level
 * suppression lets the code use members that other modules mark internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.DeliveryNoteViewHolder
import android.view.View
import app.basket3.BasketSummaryViewHolder
import com.nornenix.flagship.android.login.R

/**
 * target must be the type that kind casts to, or onFocusChange throws ClassCastException; kinds
 * outside 0 to 4 do nothing.
 */
class InputBorderFocusListener(
    private val target: Any,
    private val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as GuestCheckoutLandingActivity
                // Gaining focus clears the email error message and hides it.
                if (hasFocus) {
                    activity.errorMessageText.visibility = View.GONE
                    activity.errorMessageText.setText("")
                    activity.emailEditText.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke)
                } else {
                    // While the error message is showing, losing focus leaves the email background
                    // unchanged.
                    if (activity.errorMessageText.visibility == View.VISIBLE) {
                        return
                    }
                    activity.emailEditText.setBackgroundResource(R.drawable.checkout_login_input_background)
                }
            }
            1 -> {
                val activity = target as OrderSummaryActivity
                if (hasFocus) {
                    // The offer code field is force-unwrapped, so this throws if the activity has
                    // not set it.
                    activity.offerCodeEditText!!.setBackgroundResource(com.nornenix.flagship.android.application.ui.nativecheckout.R.drawable.bg_border_gift_dark_stroke)
                } else {
                    activity.offerCodeEditText!!.setBackgroundResource(com.nornenix.flagship.android.application.ui.nativecheckout.R.drawable.bg_grey_rectangle)
                }
            }
            // PayPal's checkout text field runs this itself on its own focus listener; nothing in
            // the app creates this kind.
            2 -> throw UnsupportedOperationException("PayPal checkout's own step")
            3 -> {
                val offerEditText = (target as BasketSummaryViewHolder).offerCodeEditText
                if (hasFocus) {
                    offerEditText.setBackgroundResource(com.nornenix.flagship.android.application.ui.nativecheckout.R.drawable.bg_border_gift_dark_stroke)
                } else {
                    offerEditText.setBackgroundResource(com.nornenix.flagship.android.application.ui.nativecheckout.R.drawable.bg_grey_rectangle)
                }
            }
            4 -> {
                val viewHolder = target as DeliveryNoteViewHolder
                if (hasFocus) {
                    viewHolder.noteEditText.setBackgroundResource(com.nornenix.flagship.android.application.ui.nativecheckout.R.drawable.bg_border_gift_dark_stroke)
                } else {
                    viewHolder.noteEditText.setBackgroundResource(com.nornenix.flagship.android.application.ui.nativecheckout.R.drawable.bg_grey_rectangle)
                }
            }
            else -> {
            }
        }
    }
}
