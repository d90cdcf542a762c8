/*
 * Attaches itself to a pick mode object when built and registers a status listener that reaches it
 * through a weak dispatcher, keeping the dispatcher set those events fan out to. handleTap gives
 * the tapped item to every entry of the mode's e list, then hands its tracked object to the native
 * tap call.
 */
package barcode.pick

import com.belritra.datacapture.barcode.internal.module.pick.capture.a0_2
import com.belritra.datacapture.barcode.internal.module.pick.capture.d_2
import tracking.PickItem
import java.util.concurrent.CopyOnWriteArraySet

internal class BarcodePickListenerHolder(
    private val barcodePickInternal: d_2
) {

    internal val listeners = CopyOnWriteArraySet<WeakListenerDispatcher>()

    init {
        barcodePickInternal.d = this

        val statusListener = a0_2(
            WeakListenerDispatcher(this),
            this
        )

        barcodePickInternal.c.b_2.addStatusListenerAsync(statusListener)
    }

    companion object {

        @JvmStatic
        fun handleTap(
            holder: BarcodePickListenerHolder,
            track: PickItem
        ) {
            // Notify the registered pick listeners first, then forward the tap to the native mode.
            holder.barcodePickInternal.e.forEach { it.d(track) }

            holder.barcodePickInternal.c.b_2.handleTapAsync(track.trackedObject.b_2, null)
        }
    }
}
