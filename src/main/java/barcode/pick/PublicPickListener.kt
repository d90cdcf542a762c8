/*
 * Receives native public events for a pick mode and forwards them to the wrapped listener as calls
 * to a, b and c, each carrying the mode's BarcodePickListenerHolder. Every callback maps the
 * native mode to its cached proxy, then reuses the holder stored in that proxy's d property or
 * creates and stores a new one, so repeated events share one holder. Session updates also pass a
 * cached session proxy.
 */
package barcode.pick

import app.testing.InstantiatorHolder
import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeBarcodePick
import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeBarcodePickPublicListener
import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeBarcodePickPublicSession
import com.belritra.datacapture.barcode.internal.module.pick.capture.d_2
import com.belritra.datacapture.barcode.internal.module.pick.capture.r_2
import com.belritra.datacapture.barcode.internal.sdk.g_2
import com.belritra.datacapture.barcode.pick.capture.b
import io.mockk.impl.instantiation.h_2
import java.lang.ref.WeakReference

internal class PublicPickListener(
    _BarcodePickListener: r_2,
    _BarcodePickInternal: d_2
) : NativeBarcodePickPublicListener() {

    private val listener: r_2 = _BarcodePickListener

    private val proxyCache: h_2 = InstantiatorHolder.proxyCache

    /**
     * The internal object is held weakly so this listener does not keep it alive, and once it is
     * collected every callback returns early.
     */
    private val internalRef = WeakReference(_BarcodePickInternal)

    override fun onObservationStarted(mode: NativeBarcodePick) {
        internalRef.get() ?: return

        // Looks up or creates the cached proxy for the native capture mode.
        val barcodePickProxy = InstantiatorHolder.proxyCache.I(
            NativeBarcodePick::class, mode, g_2(mode)
        ) as d_2

        // All three callbacks use this cache-or-create pattern, so for a mode seen before d is
        // already set and no second holder is built.
        val listenerHolder = barcodePickProxy.d
            ?: BarcodePickListenerHolder(barcodePickProxy).also { barcodePickProxy.d = it }

        listenerHolder.also {
            listener.a(it)
        }
    }

    override fun onObservationStopped(mode: NativeBarcodePick) {
        internalRef.get() ?: return

        val barcodePickProxy = InstantiatorHolder.proxyCache.I(
            NativeBarcodePick::class, mode, g_2(mode)
        ) as d_2

        val listenerHolder = barcodePickProxy.d
            ?: BarcodePickListenerHolder(barcodePickProxy).also { barcodePickProxy.d = it }

        listenerHolder.also {
            listener.b(it)
        }
    }

    override fun onSessionUpdated(
        mode: NativeBarcodePick,
        session: NativeBarcodePickPublicSession
    ) {
        val barcodePickInternal = internalRef.get() ?: return

        val barcodePickProxy = InstantiatorHolder.proxyCache.I(
            NativeBarcodePick::class, mode, g_2(mode)
        ) as d_2

        val listenerHolder = barcodePickProxy.d
            ?: BarcodePickListenerHolder(barcodePickProxy).also { barcodePickProxy.d = it }

        // Session proxies come from the same cache, keyed by the native session, with an
        // initializer built from the internal object.
        val sessionProxy = proxyCache.I(
            NativeBarcodePickPublicSession::class, session, b(barcodePickInternal)
        ) as PickSessionWrapper

        listener.c(listenerHolder, sessionProxy)
    }
}
