package com.belritra.datacapture.core.capture

import app.tasks.DataCaptureController
import java.lang.ref.WeakReference

/**
 * A capture controller's callback in the list that the application keeps
 * (AppContextHolder.instance). It holds the controller weakly, so the list does not keep a
 * controller alive once its screen has let it go.
 */
class e_2(controller: DataCaptureController) {
    @JvmField
    val controller = WeakReference(controller)
}
