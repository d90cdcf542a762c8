package com.belritra.datacapture.barcode.internal.module.pick.ui

/**
 * The overlay of the pick view.
 */
class BarcodePickOverlay
