package com.belritra.datacapture.barcode.data

import barcode.wrapper.BarcodeHolder
import com.belritra.datacapture.barcode.internal.module.data.NativeBarcodeRecord

/**
 * Reads the record (data and symbology) of the holder's barcode, for its lazy barcode.
 */
class a_2(private val holder: BarcodeHolder) : () -> NativeBarcodeRecord {
    override fun invoke(): NativeBarcodeRecord = holder.proxy.b_2.record
}
