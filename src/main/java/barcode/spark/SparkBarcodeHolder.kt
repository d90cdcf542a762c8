/*
 * Exposes a lazily computed value whose initializer is built from getImpl; it runs only on first
 * access of lazyImpl and the result is then cached.
 */
package barcode.spark

import com.belritra.datacapture.barcode.internal.module.spark.internal.i
import com.belritra.datacapture.barcode.spark.capture.a_2

class SparkBarcodeHolder(getImpl: i) {
    @JvmField
    val lazyImpl = lazy(a_2(getImpl))
}
