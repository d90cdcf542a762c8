package com.nornenix.flagship.android.app.ui.shop.activity

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.basket3.BasketSummaryViewHolder

/**
 * Watches an offer-code field: an empty field shows its hint in the regular font, typed code
 * shows in bold. Kind 1 is the basket summary row (target a BasketSummaryViewHolder); the checkout
 * order summary's field has its own watcher, OfferCodeTextWatcher.
 */
class CouponTextWatcher(
    val target: Any,
    val regular: Typeface,
    val bold: Typeface,
    val context: Context?,
    val kind: Int
) : TextWatcher {

    constructor(target: Any, regular: Typeface, bold: Typeface, kind: Int) :
            this(target, regular, bold, null, kind)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val field: EditText = when (kind) {
            1 -> (target as BasketSummaryViewHolder).offerCodeEditText
            else -> throw IllegalArgumentException("Unknown offer code field kind $kind")
        }
        field.typeface = if (editable.isNullOrEmpty()) regular else bold
    }
}
