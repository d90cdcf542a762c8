/*
 * Asks the enclosing ScanAndTrackFragment to finish the count. It does nothing if the target, its
 * context or the fragment is missing.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import countflow.ComposableContentLambda

internal class CountConfirmAction(
    private var target: ComposableContentLambda?
) : () -> Unit {

    override fun invoke() {
        target?.context?.findFragment<ScanAndTrackFragment>()?.onCountFinish()
    }
}
