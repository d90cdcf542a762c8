/*
 * Holds a capture object plus a lazy value initialized from this wrapper.
 */
package barcode.pick

import com.belritra.datacapture.barcode.internal.module.pick.capture.b
import com.belritra.datacapture.barcode.pick.capture.e_2

internal class PickCaptureWrapper(internal val getImpl: b) {

    private val lazyWrapper = lazy(e_2(this))
}
