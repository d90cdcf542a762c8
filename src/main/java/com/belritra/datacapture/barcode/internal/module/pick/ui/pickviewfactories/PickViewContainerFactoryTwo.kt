/*
 * Captures a status icon behaviour, a PickViewFrameBinder, a PickViewFactoryContext, an Android
 * Context and a validation watcher at construction. It implements (FrameLayout) -> Any, so a
 * container arrives through one invoke call. The dependencies are private and fixed.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import android.content.Context
import android.widget.FrameLayout
import hardwarekey.PickViewFrameBinder
import pickview.PickViewFactoryContext
import app.scanner.statusicon.AbstractStatusIconBehaviour
import ui.base.BaseValidationWatcher

class PickViewContainerFactoryTwo(
    private val statusIconBehaviour: AbstractStatusIconBehaviour,
    private val frameBinder: PickViewFrameBinder,
    private val factoryContext: PickViewFactoryContext,
    private val context: Context,
    private val validationWatcher: BaseValidationWatcher
) : (FrameLayout) -> Any {

    override fun invoke(container: FrameLayout): Any {
        throw NullPointerException()
    }

}
