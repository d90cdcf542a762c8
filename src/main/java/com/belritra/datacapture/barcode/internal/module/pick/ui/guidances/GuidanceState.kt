package com.belritra.datacapture.barcode.internal.module.pick.ui.guidances

/**
 * A guidance that the pick view shows; active while it is shown.
 */
class GuidanceState {
    var active: Boolean = false
}
