/*
 * Wraps a NativeBarcode in a NativeBarcodeProxy at construction and exposes a lazy value whose
 * initializer, built from this holder, runs only on first access.
 */
package barcode.wrapper

import com.belritra.datacapture.barcode.data.a_2
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode
import proxy.NativeBarcodeProxy

class BarcodeHolder(impl: NativeBarcode) {
    @JvmField
    val proxy = NativeBarcodeProxy(impl)

    /**
     * Declared after proxy, so proxy is already set when this holder is handed to the initializer.
     */
    @JvmField
    val lazyBarcode = lazy(a_2(this))
}
