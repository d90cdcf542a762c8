package com.belritra.datacapture.barcode.ar.ui.annotations

/**
 * The data of an info annotation's header or footer.
 */
class BarcodeArHeaderFooterElementDataHolder
