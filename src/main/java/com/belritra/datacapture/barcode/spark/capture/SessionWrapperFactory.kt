/*
 * Calls the session provider on every invoke and wraps the result in a new ScanSession, so each
 * wrapper reflects that moment's session.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSession

import sdk.scanning.engine.capture.session.model.ScanSession

internal class SessionWrapperFactory(
    val sessionProvider: () -> NativeSparkScanSession
) : () -> ScanSession {

    override fun invoke(): ScanSession = ScanSession(sessionProvider())
}
