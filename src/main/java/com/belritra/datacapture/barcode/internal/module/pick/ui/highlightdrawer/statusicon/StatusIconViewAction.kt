/*
 * Pairs a StatusIconConfig with a target PickItem and implements (View) -> Unit, so it can be
 * handed to code that applies an action to a given status icon view.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon

import android.view.View
import pickitem.PickItem
import statusiconconfig.StatusIconConfig

internal class StatusIconViewAction(
    private val config: StatusIconConfig,
    private val target: PickItem
) : (View) -> Unit {

    override fun invoke(statusIconView: View) {
        throw NullPointerException()
    }

}
