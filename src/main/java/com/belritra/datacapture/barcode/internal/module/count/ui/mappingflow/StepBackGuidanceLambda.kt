/*
 * Forwards each invocation to the held StepBackFlowOwner's onDismissed, as a no-argument callback.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import mappingmodel.StepBackFlowOwner

internal class StepBackGuidanceLambda(var flowOwner: StepBackFlowOwner) : () -> Unit {

    override fun invoke() {
        flowOwner.onDismissed()
    }
}
