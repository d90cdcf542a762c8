package sdk.scanning.engine.capture.session.model

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSession

/**
 * The spark scan's session as the app's side sees it: a wrapper of the engine's session.
 */
class ScanSession(val nativeSession: NativeSparkScanSession)
