/*
 * Fans scan and session-update events out to every listener in the owning wrapper's listeners set,
 * and does nothing once the owner has been garbage-collected. Observation-start events stop here.
 */
package barcode.bridge

import com.belritra.datacapture.core.data.a_2
import java.lang.ref.WeakReference

class BarcodeCaptureListenerForwarder(owner: BarcodeCaptureWrapper) :
    BarcodeCaptureListener {

    val ownerRef: WeakReference<BarcodeCaptureWrapper> = WeakReference(owner)

    override fun onBarcodeScanned(
        barcodeCapture: BarcodeCaptureWrapper,
        session: BarcodeSession,
        data: a_2
    ) {
        val owner = ownerRef.get() ?: return
        // listeners is a CopyOnWriteArraySet, so this loop walks the snapshot taken when it began
        // and is not disturbed by listeners added or removed during a callback.
        for (listener in owner.listeners) {
            listener.onBarcodeScanned(barcodeCapture, session, data)
        }
    }

    override fun onObservationStarted(barcodeCapture: BarcodeCaptureWrapper) {
        // Not forwarded to the listeners.
    }

    override fun onSessionUpdated(
        barcodeCapture: BarcodeCaptureWrapper,
        session: BarcodeSession,
        data: a_2
    ) {
        val owner = ownerRef.get() ?: return
        for (listener in owner.listeners) {
            listener.onSessionUpdated(barcodeCapture, session, data)
        }
    }
}
