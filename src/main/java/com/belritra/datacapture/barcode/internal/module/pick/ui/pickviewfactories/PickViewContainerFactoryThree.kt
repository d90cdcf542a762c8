/*
 * Captures a status icon behaviour, a HardwareKeyBase as layout binder, a PickViewFactoryContext,
 * a PickUiHandler and a validation watcher at construction. It implements Function1<FrameLayout,
 * Any>, so a container arrives through one invoke call. None of these can be swapped afterwards.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import android.widget.FrameLayout
import hardwarekey.HardwareKeyBase
import hardwarekey.PickUiHandler
import pickview.PickViewFactoryContext
import app.scanner.statusicon.AbstractStatusIconBehaviour
import ui.base.BaseValidationWatcher

class PickViewContainerFactoryThree(
    private val statusIconBehaviour: AbstractStatusIconBehaviour,
    private val layoutBinder: HardwareKeyBase,
    private val factoryContext: PickViewFactoryContext,
    private val stateBinder: PickUiHandler,
    private val validationWatcher: BaseValidationWatcher
) : Function1<FrameLayout, Any> {

    override fun invoke(container: FrameLayout): Any {
        throw NullPointerException()
    }

}
