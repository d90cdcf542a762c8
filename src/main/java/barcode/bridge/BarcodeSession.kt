/*
 * Exposes a capture session whose native holder is built lazily from the c_2 passed in. The S
 * initializer first runs on the first read of newlyRecognized.
 */
package barcode.bridge

import com.belritra.datacapture.barcode.capture.S
import com.belritra.datacapture.barcode.capture.c_2
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode
import barcode.wrapper.BarcodeHolder
import app.testing.InstantiatorHolder

class BarcodeSession(getImpl: c_2) {

    val lazySession: Lazy<BarcodeSessionHolder> =
        lazy(S(getImpl))

    /**
     * Builds a fresh list on every read, casting each proxyCache.I result to BarcodeHolder. The
     * capacity of 10 is only a starting size.
     */
    val newlyRecognized: ArrayList<BarcodeHolder> get() {
        val newlyRecognizedBarcodes = this.lazySession.value.nativeSession.getNewlyRecognizedBarcodes()
        val list = ArrayList<BarcodeHolder>(10)
        for (barcode in newlyRecognizedBarcodes) {
            list.add(
                InstantiatorHolder.proxyCache.I(
                    NativeBarcode::class,
                    barcode,
                    com.belritra.datacapture.barcode.internal.sdk.c_2(barcode)
                ) as BarcodeHolder
            )
        }
        return list
    }
}
