package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import android.widget.FrameLayout
import hardwarekey.PickUiHandler
import hardwarekey.PickViewBinder
import pickview.PickViewFactoryParams
import app.scanner.statusicon.AbstractStatusIconBehaviour
import ui.base.BaseValidationWatcher

/**
 * Captures a status icon behaviour, a PickViewBinder, PickViewFactoryParams, a PickUiHandler and a
 * validation watcher at construction. It implements Function1<FrameLayout, Any>, so a container
 * arrives through one invoke call. All five dependencies stay fixed for the object's life.
 */
class PickViewContainerFactoryOne(
    private val statusIconBehaviour: AbstractStatusIconBehaviour,
    private val layoutBinder: PickViewBinder,
    private val factoryContext: PickViewFactoryParams,
    private val stateBinder: PickUiHandler,
    private val validationWatcher: BaseValidationWatcher
) : Function1<FrameLayout, Any> {

    override fun invoke(container: FrameLayout): Any {
        throw NullPointerException()
    }

}
