/*
 * A WebView that passes every touch event to a GestureDetector backed by ShopWidgetGestureListener
 * before the normal WebView touch handling runs. Each of the three constructors builds that
 * detector, so it is set before any touch can arrive.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView

import com.nornenix.flagship.android.app.ui.shop.widget.ShopWidgetGestureListener

class CustomWebView : WebView {

    var gestureDetector: GestureDetector? = null

    constructor(context: Context) : super(context) {
        setupGestureDetector(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupGestureDetector(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupGestureDetector(context)
    }

    private fun setupGestureDetector(context: Context) {
        gestureDetector = GestureDetector(context, ShopWidgetGestureListener(this, 1))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The detector's result is ignored, so a recognised gesture does not consume the event and
        // super still handles scrolling and clicks. A null event throws at the non-null assertion.
        gestureDetector!!.onTouchEvent(event!!)
        return super.onTouchEvent(event)
    }


}
