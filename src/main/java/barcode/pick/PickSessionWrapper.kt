/*
 * Holds a session object plus a lazy value initialized from this wrapper.
 */
package barcode.pick

import com.belritra.datacapture.barcode.internal.module.pick.capture.g_2
import com.belritra.datacapture.barcode.pick.capture.f

internal class PickSessionWrapper(
    val getImpl: g_2
) {

    internal val lazyWrapper = lazy(f(this))
}
