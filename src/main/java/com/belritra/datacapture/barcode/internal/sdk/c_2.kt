package com.belritra.datacapture.barcode.internal.sdk

/**
 * The same factory as [BarcodeHolderFactory].
 */
typealias c_2 = BarcodeHolderFactory
