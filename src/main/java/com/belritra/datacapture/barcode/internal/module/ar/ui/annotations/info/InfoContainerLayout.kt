/*
 * Vertical LinearLayout given a generated view id and dividers only between its children.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

import android.content.Context
import android.view.View
import android.widget.LinearLayout

class InfoContainerLayout(context: Context) : LinearLayout(context) {
    init {
        id = View.generateViewId()
        orientation = VERTICAL
        // No divider is drawn before the first child or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
    }
}
