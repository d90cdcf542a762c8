/*
 * Exits the enclosing ScanAndTrackFragment and closes the running count. If any link in the chain
 * is null, the call does nothing.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.ComposableContentLambda

internal class CountCancelAction(
    private var target: ComposableContentLambda?,
    ) : () -> Unit {

    override fun invoke() {
        target?.context?.findFragment<ScanAndTrackFragment>()?.exit(closeExecutingCount = true)
    }
}
