package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.nornenix.flagship.android.app.ui.shop.widget.ShopAutoCompleteTextView

class SearchEditorActionListener(
    val activity: Activity,
    val searchView: ShopAutoCompleteTextView?
) : TextView.OnEditorActionListener {

    /**
     * The click-and-collect store list (kind 0): its search runs as the text changes, so the
     * search key only hides the keyboard from the field it was pressed in.
     */
    constructor(activity: ClickAndCollectStoreListActivity, kind: Int) : this(activity, null)

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed. Returning false leaves every other IME action to its
        // default handling.
        return if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            false
        } else {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let { inputManager ->
                inputManager.hideSoftInputFromWindow((searchView ?: textView)?.windowToken, 0)
                // The search key is marked as handled once the keyboard is hidden.
                true
            }
        }
    }
}
