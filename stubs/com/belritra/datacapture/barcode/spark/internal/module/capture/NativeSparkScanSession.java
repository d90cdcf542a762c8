// Stand-in for the capture SDK's native spark scan session (the SDK and its native scanning engine
// are served by no registry): the session of one spark scan. The engine stand-in scans nothing in
// this mode, so the session holds no barcodes.
package com.belritra.datacapture.barcode.spark.internal.module.capture;

public final class NativeSparkScanSession {
    NativeSparkScanSession() {
    }
}
