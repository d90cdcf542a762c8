/*
 * Adapts native pick action events for the delegate. Pick and unpick events pass the item id
 * together with a wrapper built from that id and the native callback, while observation start and
 * stop are ignored.
 */
package barcode.pick

import com.onetrust.otpublishers.headless.Internal.Helper.a_2
import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeBarcodePick
import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeBarcodePickActionCallback
import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeBarcodePickActionListener
import com.belritra.datacapture.barcode.internal.module.pick.capture.f

internal class PickActionListener(
    private val delegate: f
) : NativeBarcodePickActionListener() {

    override fun onPick(
        id: String,
        actionCallback: NativeBarcodePickActionCallback
    ) {
        // Pick goes to a and unpick to b, and both wrap the callback the same way.
        delegate.a(id, a_2(id, actionCallback))
    }

    override fun onUnpick(
        id: String,
        actionCallback: NativeBarcodePickActionCallback
    ) {
        delegate.b(id, a_2(id, actionCallback))
    }

    override fun onObservationStarted(mode: NativeBarcodePick) {
        // no-op
    }

    override fun onObservationStopped(mode: NativeBarcodePick) {
        // no-op
    }
}
