/*
 * Declares an action that takes no arguments and returns Unit. It holds a nullable presenter
 * property and has a private static companion helper that takes a presenter.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import sdk.scanning.engine.capture.view.ui.presenter.impl.ScanViewPresenter

internal class PresenterAction(presenter: ScanViewPresenter): () -> Unit {

    // Never assigned, so invoking this action always fails.
    var presenter: ScanViewPresenter? = null

    companion object{
        @JvmStatic
        private fun requireOwner(owner: ScanViewPresenter): ScanViewPresenter {
            throw NullPointerException()
        }
    }

    override fun invoke() {
        throw NullPointerException()
    }
}
