/*
 * Exits the ScanAndTrackFragment found from the target's context and closes the running count.
 * Nothing happens if any step yields null.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.ComposableContentLambda

internal class CountDismissAction(
    private var target: ComposableContentLambda?
) : () -> Unit {

    override fun invoke() {
        target?.context?.findFragment<ScanAndTrackFragment>()?.exit(closeExecutingCount = true)
    }
}
