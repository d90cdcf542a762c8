package com.belritra.datacapture.barcode.ar.ui.annotations

/**
 * The data of an info annotation.
 */
class BarcodeArInfoAnnotationDataHolder
