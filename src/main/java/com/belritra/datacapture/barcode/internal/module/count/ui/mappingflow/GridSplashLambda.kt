/*
 * Forwards each invocation to the held GridFlowOwner's onDismissed, as a no-argument callback.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import mappingmodel.GridFlowOwner

internal class GridSplashLambda(var flowOwner: GridFlowOwner) : () -> Unit {

    override fun invoke() {
        flowOwner.onDismissed()
    }
}
