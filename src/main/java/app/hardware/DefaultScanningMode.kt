/*
 * Describes a scanning mode by one scanning behavior and one preview behavior, and passes both to
 * the native create call on each construction. Two instances are equal when both behaviors match,
 * and hashCode mixes the same two fields, so equal modes hash alike.
 */
package app.hardware

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanScanningModeDefault
import com.belritra.datacapture.barcode.spark.ui.SparkScanPreviewBehavior
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningBehavior

class DefaultScanningMode(
    val scanningBehavior: SparkScanScanningBehavior,
    val previewBehavior: SparkScanPreviewBehavior
) : HardwareBase() {

    init {
        NativeSparkScanScanningModeDefault.create(scanningBehavior, previewBehavior)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultScanningMode) return false

        if (scanningBehavior != other.scanningBehavior) return false
        if (previewBehavior != other.previewBehavior) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: result = 31 * hash(scanningBehavior) + hash(previewBehavior), wrapping on Int
        // overflow.
        var result = scanningBehavior.hashCode()
        result = 31 * result + previewBehavior.hashCode()
        return result
    }

    override fun toString(): String {
        return "Default(scanningBehavior=$scanningBehavior, previewBehavior=$previewBehavior)"
    }
}
