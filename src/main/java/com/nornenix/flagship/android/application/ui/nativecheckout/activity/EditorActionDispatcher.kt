/*
 * Routes editor actions from text fields by mode. Mode 0 hides the keyboard of the store list's
 * search field on the search action, modes 1 and 2 throw, and any other mode consumes Enter, Done
 * and Next.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.calberel.android.cui.util.DeviceUtils

/**
 * target is cast, to ClickAndCollectStoreListActivity, only in mode 0; the other modes never read
 * it.
 */
class EditorActionDispatcher(@JvmField val target: Any, @JvmField val mode: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (mode) {
            0 -> {
                // Only the search action is consumed, and it only hides the keyboard; returning
                // false for other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val activity1 = target as ClickAndCollectStoreListActivity
                    val currentEditText = activity1.searchEditText
                    DeviceUtils.hideKeyboard(currentEditText)
                    true
                } else {
                    false
                }
            }
            // PayPal checkout's own editor steps (internal to its views, which set them themselves).
            1 -> throw UnsupportedOperationException("PayPalNewShippingAddressReviewView's editor action is PayPal checkout's internal step")
            2 -> throw UnsupportedOperationException("PayPalEditText's editor action is PayPal checkout's internal step")
            else -> {
                // Returning true stops the default handling of Enter, Done and Next.
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                    true
                } else {
                    false
                }
            }
        }
    }
}
