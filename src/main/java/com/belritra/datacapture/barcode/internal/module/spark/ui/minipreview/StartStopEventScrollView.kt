/*
 * A HorizontalScrollView that, at construction, installs a scroll-change listener and a touch
 * listener on itself, each handed this view. It exposes a mutable started flag that other code in
 * the module can read and set.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import app.cookiebanner.callbacks.SwitchTouchListener
import touch.ScrollChangeListener

internal class StartStopEventScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Starts false; nothing in this class changes it afterwards.
     */
    internal var started: Boolean = false

    init {
        setOnScrollChangeListener(ScrollChangeListener(this))
        setOnTouchListener(SwitchTouchListener(this, 4))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
