/*
 * Calls onCountFinish on the ScanAndTrackFragment found from the target's context. It skips
 * silently if any link is null.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.ComposableContentLambda

internal class CountFinishAction(
    private var target: ComposableContentLambda?
) : () -> Unit {

    override fun invoke() {
        target?.context?.findFragment<ScanAndTrackFragment>()?.onCountFinish()
    }
}
