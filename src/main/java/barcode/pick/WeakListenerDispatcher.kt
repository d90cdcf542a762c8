/*
 * Relays observation start, stop, session update and dispose notifications to every dispatcher
 * registered in the owning holder's listener set. It reaches the holder only through a weak
 * reference.
 */
package barcode.pick

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Forwards status events to the listeners of a weakly referenced holder.
 */
internal class WeakListenerDispatcher(
    owner: BarcodePickListenerHolder
) {

    internal val ownerRef = WeakReference(owner)

    fun notifyObservationStarted() {
        // If the holder has been collected, get() returns null and the event is dropped. The
        // copy-on-write set lets iteration continue while dispatchers are added or removed.
        ownerRef.get()
            ?.let { listeners ->
                listeners.listeners.forEach {
                    it.notifyObservationStarted()
                }
            }
    }

    fun notifyObservationStopped() {
        ownerRef.get()
            ?.let { listeners ->
                listeners.listeners.forEach {
                    it.notifyObservationStopped()
                }
            }
    }

    fun notifySessionUpdated() {
        ownerRef.get()
            ?.let { listeners ->
                listeners.listeners.forEach {
                    it.notifySessionUpdated()
                }
            }
    }

    fun notifyDisposed() {
        ownerRef.get()
            ?.let { listeners ->
                listeners.listeners.forEach {
                    it.notifyDisposed()
                }
            }
    }
}
