package settings

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSettings

/**
 * The spark-scan settings object that g2_2 is built around: it holds the native settings it wraps
 * (made plain, or from a set of capture presets).
 */
class SparkScanSettingsHolder(val nativeSettings: NativeSparkScanSettings)
