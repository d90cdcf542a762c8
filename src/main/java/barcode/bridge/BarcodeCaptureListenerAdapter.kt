package barcode.bridge

import com.belritra.datacapture.barcode.capture.J
import com.belritra.datacapture.barcode.capture.K
import com.belritra.datacapture.barcode.capture.L
import com.belritra.datacapture.barcode.capture.M
import com.belritra.datacapture.barcode.capture.N
import com.belritra.datacapture.barcode.capture.O
import com.belritra.datacapture.barcode.capture.P
import com.belritra.datacapture.barcode.capture.Q
import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCapture
import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCaptureListener
import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCaptureSession
import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import app.testing.InstantiatorHolder
import io.mockk.impl.instantiation.h_2
import java.lang.ref.WeakReference

class BarcodeCaptureListenerAdapter(val listener: BarcodeCaptureListenerForwarder, owner: BarcodeCaptureWrapper) : NativeBarcodeCaptureListener() {

    /**
     * This holds the cache read from InstantiatorHolder at construction, so later reassigning
     * InstantiatorHolder.proxyCache does not change what this adapter uses.
     */
    val proxyCache: h_2
    val owner: WeakReference<BarcodeCaptureWrapper>

    init {
        this.proxyCache = InstantiatorHolder.proxyCache
        this.owner = WeakReference(owner)
    }

    override fun onObservationStarted(mode: NativeBarcodeCapture) {
        this.owner.get()?.let {
            val value = this.proxyCache.I(NativeBarcodeCapture::class, mode, J(it))
            listener.onObservationStarted(value as BarcodeCaptureWrapper)
        }
    }

    override fun onObservationStopped(mode: NativeBarcodeCapture) {
        this.owner.get()?.let {
            val value = this.proxyCache.I(NativeBarcodeCapture::class, mode, K(it))
            listener.onObservationStopped(value as BarcodeCaptureWrapper)
        }
    }

    /**
     * The native onScan reaches the forwarder as onBarcodeScanned. N, like Q below, is constructed
     * from data rather than from the owner, unlike L and M.
     */
    override fun onScan(mode: NativeBarcodeCapture, session: NativeBarcodeCaptureSession, data: NativeFrameData) {
        this.owner.get()?.let {
            val value = this.proxyCache.I(NativeBarcodeCapture::class, mode, L(it))
            val value2 = this.proxyCache.I(NativeBarcodeCaptureSession::class, session, M(it))
            val value3 = this.proxyCache.I(NativeFrameData::class, data, N(data))
            listener.onBarcodeScanned(value as BarcodeCaptureWrapper, value2 as BarcodeSession, value3 as a_2)
        }
    }

    override fun onSessionUpdated(mode: NativeBarcodeCapture, session: NativeBarcodeCaptureSession, data: NativeFrameData) {
        this.owner.get()?.let {
            val value = this.proxyCache.I(NativeBarcodeCapture::class, mode, O(it))
            val value2 = this.proxyCache.I(NativeBarcodeCaptureSession::class, session, P(it))
            val value3 = this.proxyCache.I(NativeFrameData::class, data, Q(data))
            listener.onSessionUpdated(value as BarcodeCaptureWrapper, value2 as BarcodeSession, value3 as a_2)
        }
    }
}
