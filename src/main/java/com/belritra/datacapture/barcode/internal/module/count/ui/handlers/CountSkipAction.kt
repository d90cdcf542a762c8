/*
 * Exits the ScanAndTrackFragment reached through the target's context and closes the running
 * count. A null at any step makes the call do nothing.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.ComposableContentLambda

internal class CountSkipAction(
    private var target: ComposableContentLambda?
) : () -> Unit {

    override fun invoke() {
        target?.context?.findFragment<ScanAndTrackFragment>()?.exit(closeExecutingCount = true)
    }
}
