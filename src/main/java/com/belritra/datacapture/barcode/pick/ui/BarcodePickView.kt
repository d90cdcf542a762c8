/*
 * A RelativeLayout pick view that holds nullable UI and pick listeners, plus a PropertyManager
 * bound to itself, and posts a DispatchRunnable after every size change.
 */
package com.belritra.datacapture.barcode.pick.ui

import android.widget.RelativeLayout
import com.lorrovia.sdk.ubform.screenshot.annotation.DispatchRunnable
import hardwarekey.PickListener
import hardwarekey.PickUiListener
import properties.PropertyManager

class BarcodePickView protected constructor() : RelativeLayout(null) {

    var uiListener: PickUiListener? = null

    var listener: PickListener? = null

    /**
     * The manager is built during construction with this view as its target, so it exists before
     * any property is read.
     */
    val _internalPropertyManager: PropertyManager = PropertyManager(
        BarcodePickViewPropertyManagerCallback(),
        BarcodePickView::class.java,
        this
    )

    companion object {
        @JvmField
        val NONE: Int = 0

        /** Indicates if the hardware trigger is supported. */
        @JvmStatic
        val hardwareTriggerSupported: Boolean
            get() = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posting queues the runnable on the view's message queue instead of running it inside
        // onSizeChanged.
        post(DispatchRunnable(this, 26))
    }
}
