package tracking

import com.belritra.datacapture.barcode.batch.internal.module.data.NativeTrackedBarcode

/**
 * A barcode that a tracking capture (the AR and count views) follows from frame to frame: the
 * wrapper of the engine's tracked barcode, which the proxy cache hands out once per native one.
 */
class TrackedBarcode(nativeBarcode: NativeTrackedBarcode) {

    /** The side that talks to the engine: it holds the engine's tracked barcode. */
    val delegate = Delegate(nativeBarcode)

    class Delegate(val nativeHandle: NativeTrackedBarcode)
}
