/*
 * Wraps a native capture context, registers listeners with it when constructed, and keeps a
 * thread-safe set of observers. Construction hooks a context event handler and an exchange frame
 * listener into the native context. It seeds the observer set with a default listener, appends a
 * native listener to the shared app instance's callbacks, and hands the context one data
 * transport. Observers are added and removed under `lock`. When the set really changes while
 * `observing` is true, the listener is told about it after the lock is released.
 */
package app.tasks

import appcontext.AppContextHolder
import app.exchange.ExchangeListener
import app.helpers.AppHelpers
import app.scanner.framesource.FrameSource
import app.transport.DataTransportImpl
import app.wrapper.PreferenceWrapper
import com.solretix.util.ae_2
import com.belritra.datacapture.core.internal.module.capture.NativeDeviceIdUtils
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.data.NativeDataTransport
import com.calberel.android.application.ui.impl.ReminderDeleteCallback
import java.util.concurrent.CopyOnWriteArraySet

class DataCaptureController(
    impl: NativeDataCaptureContext,
) {
    /**
     * The companion initializer runs once, on first use of the class, so if the flag is false at
     * that moment this path never hashes later.
     */
    companion object {
        const val INITIAL_STATE = 0
        init {
            // Hashes the device id once the SDK has been initialized.
            if (AppHelpers.belritraInitialized) {
                @Suppress("MagicNumber")
                NativeDeviceIdUtils.hashDeviceId(
                    com.onetrust.otpublishers.headless.Internal.Helper.g_2(
                        AppContextHolder
                            .context,
                        1,
                    )
                        .a(),
                )!!
            }
        }
    }
    @JvmField
    val adapter = ReminderDeleteCallback(impl)

    @JvmField
    val modes = ArrayList<CaptureModeWrapper>()

    @JvmField
    var frameSource: FrameSource? = null

    /**
     * Guards `listeners` together with `observing`, so a membership change and the observing check
     * are read as one step.
     */
    @JvmField
    val lock = Any()

    @JvmField
    var observing = false
    /**
     * A copy-on-write set can be iterated without holding `lock`, and it ignores duplicates, so
     * `add` returns false for a listener already present.
     */
    @JvmField
    val listeners = CopyOnWriteArraySet<DataCaptureContextListener>()

    @JvmField
    val frameListeners = CopyOnWriteArraySet<FrameListenerAdapter>()

    init {
        val nativeListener = com.belritra.datacapture.core.capture.e_2(this)
        val preference = ae_2(this)
        PreferenceWrapper(preference)

        val dataCaptureContextListener = ContextEventHandler(this)
        val wrappedListener = ListenerAdapter(dataCaptureContextListener, this)
        // The wrapped handler is registered at the user listener priority.
        impl.addListenerAsync(
            wrappedListener,
            NativeDataCaptureContext.getListenerPriorityUser(),
        )

        val v1ExchangeListener = FrameListenerAdapter(ExchangeListener(this), this)
        impl.addFrameListenerAsync(v1ExchangeListener)

        // The default listener links each added mode to this controller and unlinks it on removal.
        synchronized(lock) {
            listeners.add(
                DefaultDataCaptureListener(),
            )
        }

        val value = AppContextHolder
            .instance
            .value
        // Locks the shared value object itself while appending, so other code synchronizing on it
        // sees a consistent callbacks collection.
        synchronized(value) {
            value.callbacks.add(nativeListener)
        }

        val dataTransports = arrayListOf<NativeDataTransport>(
            DataTransportImpl(AppContextHolder.context),
        )
        (adapter.impl as NativeDataCaptureContext).setDataTransports(dataTransports)
    }

    fun addObserver(listener: DataCaptureContextListener) {
        // `&&` means only a newly added listener can be notified: with observing true, a new
        // listener gives true and gets the started call, while the same listener again gives false
        // and gets nothing.
        val result = synchronized(this.lock) {
            return@synchronized this.listeners.add(listener) && this@DataCaptureController.observing
        }

        // The callback runs after the lock is released, so listener code never executes while
        // holding it.
        if (result) {
            listener.onObservationStarted(this)
        }
    }

    fun removeObserver(listener: DataCaptureContextListener) {
        // Removing a listener that is not present gives false, so no stopped call is made.
        val result = synchronized(this.lock) {
            return@synchronized this.listeners.remove(listener) && this@DataCaptureController.observing
        }

        if (result) {
            listener.onObservationStopped(this)
        }
    }
}
