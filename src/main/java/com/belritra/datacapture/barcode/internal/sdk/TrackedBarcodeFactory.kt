package com.belritra.datacapture.barcode.internal.sdk

/**
 * The same factory as [TrackedBarcodeSource].
 */
typealias TrackedBarcodeFactory = TrackedBarcodeSource
