/*
 * Stateless adapter exposing a BarcodePickListenerHolder as a Function1<PickItem, Unit>, so it can
 * be passed wherever that callback type is accepted.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import barcode.pick.BarcodePickListenerHolder
import pickitem.PickItem

/**
 * Forwards the item to [BarcodePickListenerHolder.handleTap].
 */
class PickViewDismissHandler(
    private val actions: BarcodePickListenerHolder
) : Function1<PickItem, Unit> {
    override fun invoke(pickItem: PickItem) = actions.handleTap(pickItem)
}
