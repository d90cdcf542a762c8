/*
 * Hosts a scan button layout and routes scan-button gestures to one optional listener through two
 * function objects. The handler sends taps and all other gestures to different callbacks, and the
 * forwarder passes every gesture on unfiltered. Both read the view's listener when they are
 * called, so once it is cleared, gestures reach nobody.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import android.content.Context
import android.widget.RelativeLayout

import com.belritra.datacapture.barcode.ScanButtonGesture

class SparkScanViewScanButtonView : RelativeLayout {

    interface ScanButtonListener {
        fun onTap()
        fun onGesture(gesture: ScanButtonGesture)
        fun onOtherGesture(gesture: ScanButtonGesture)
    }

    var gestureListener: ScanButtonListener? = null

    /**
     * Calls onTap for TAP and onOtherGesture for any other value, and never calls onGesture.
     */
    class ScanButtonGestureHandler(
        val view: SparkScanViewScanButtonView
    ) : (ScanButtonGesture) -> Unit {

        override fun invoke(gesture: ScanButtonGesture) {
            when (gesture) {
                ScanButtonGesture.TAP ->
                    view.gestureListener?.onTap()
                else ->
                    view.gestureListener?.onOtherGesture(gesture)
            }
        }
    }

    class GestureForwarder(val view: SparkScanViewScanButtonView) : (ScanButtonGesture) -> Unit {
        override fun invoke(gesture: ScanButtonGesture) {
            view.gestureListener?.onGesture(gesture)
        }
    }

    /**
     * Protected, so only this class and its subclasses can call it.
     */
    protected constructor(context: Context) : super(context)

    /**
     * Clearing the listener here makes later gestures no-ops through the safe calls.
     */
    override fun onDetachedFromWindow() {
        gestureListener = null
        removeAllViews()
        super.onDetachedFromWindow()
    }
}
