package com.belritra.datacapture.barcode.count.capture

/**
 * The barcode count capture mode, which the count view's suppliers hand on.
 */
class BarcodeCount
