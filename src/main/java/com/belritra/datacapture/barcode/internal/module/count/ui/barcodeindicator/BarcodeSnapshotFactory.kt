/*
 * A no-argument action built from a session callback, a start time, a payload list and two id
 * lists; invoke reads none of these fields.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import indicator.CaptureSessionCallback

internal class BarcodeSnapshotFactory(
    private val snapshotPayload : CaptureSessionCallback,
    private val startTime : Long,
    private val payload : List<Any?>,
    private val localIds : ArrayList<Any?>,
    private val pendingIds : ArrayList<Any?>

) : () -> Unit {
    override fun invoke() {
        // Never completes normally.
        throw NullPointerException()
    }

}
