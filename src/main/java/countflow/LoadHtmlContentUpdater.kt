package countflow

import com.belritra.datacapture.barcode.internal.module.count.ui.handlers.CountSdkEvent

/**
 * Receives the events of the barcode count flow.
 */
fun interface LoadHtmlContentUpdater {
    fun notifyCountFlow(event: CountSdkEvent)
}
