/*
 * Wraps an optional content view in a FrameLayout that fills the card and carries the card
 * background drawable. hasSubView reports whether content was supplied, and setCardData inspects
 * the background's ripple layers.
 */
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.FrameLayout
import carousel.CardContentView
import carousel.CardData
import com.belritra.datacapture.core.R

internal class CardView(context: Context, contentView: CardContentView?) : FrameLayout(context) {

    companion object {

        private val defaultsLazy = lazy {
        }

        private val backgroundLazy = lazy {
        }
    }

    /**
     * A non-null content view that is not a FrameLayout makes this cast throw during construction.
     */
    private val subView: FrameLayout? = contentView as FrameLayout?

    init {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // setCardData depends on this resource resolving to a RippleDrawable with a
        // GradientDrawable background layer.
        setBackgroundResource(R.drawable.sc_item_card_background)
        addView(contentView as View?, params)
    }

    val hasSubView: Boolean
        get() = subView != null

    fun setCardData(cardData: CardData) {
        // Both casts throw ClassCastException if the background has a different shape.
        val background = background as RippleDrawable
        val rippleBackground = background.findDrawableByLayerId(android.R.id.background) as GradientDrawable

        // Always fails once the background layers have been checked
        throw NullPointerException()
    }
}
