/*
 * Deprecated enum with two hand values, RIGHT and LEFT.
 */
package com.belritra.datacapture.barcode.spark.ui

@Deprecated(
    message = "This mode is not applicable to SparkScanView."
)
enum class SparkScanViewHandMode {
    RIGHT,
    LEFT
}
