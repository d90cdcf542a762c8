package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.basket3.BasketSummaryViewHolder
import app.common2.AppHelper
import com.nornenix.flagship.android.app.utils.CompositeHandler
import com.nornenix.flagship.android.application.ui.nativebasket.R

/**
 * Touch listener whose [kind] picks the field it works on. Kind 4 is the basket's offer code field
 * after a code was refused (owner: the CompositeHandler of its summary row): a release on the
 * trailing icon empties the field for a new code, as the order summary's ClearFieldTouchListener
 * does for its own field.
 */
class CompositeTouchListener(private val owner: Any?, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            4 -> {
                val holder = (owner as CompositeHandler).target as BasketSummaryViewHolder
                val field = holder.offerCodeEditText
                val icon = field.compoundDrawables[2] ?: return false
                // Only a release on the trailing icon resets the field.
                if (event.action != MotionEvent.ACTION_UP || event.x < field.width - icon.bounds.width()) {
                    return false
                }
                field.setText("")
                // The icon and this listener go together, so the field cannot be cleared again
                // until a new refusal sets both.
                field.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                field.setOnTouchListener(null)
                holder.offerCodeMessageText.visibility = View.GONE
                field.background = holder.activity.getDrawable(R.drawable.bg_grey_rectangle)
                field.requestFocus()
                AppHelper.showKeyboard(holder.activity, field)
                return true
            }
            else -> return false
        }
    }
}
