package com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview

import ui.base.BaseValidationWatcher

internal class DataCaptureViewHolderSupplier(
    watcher: BaseValidationWatcher
) : () -> Any {

    /**
     * Must be assigned before reading, or access throws UninitializedPropertyAccessException.
     */
    lateinit var dependency: BaseValidationWatcher

    // No result is ever produced; invoking always fails.
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
