// Stand-in for the capture SDK's native spark scan scanning mode (the SDK and its native scanning
// engine are served by no registry): the kind of the modes that a spark scan view switches between.
package com.belritra.datacapture.barcode.spark.internal.module.capture;

public abstract class NativeSparkScanScanningMode {
}
