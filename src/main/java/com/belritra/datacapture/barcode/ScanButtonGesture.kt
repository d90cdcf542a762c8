package com.belritra.datacapture.barcode

/**
 * The gestures that a scan button reports: a tap, or another touch on it.
 */
enum class ScanButtonGesture {
    TAP,
    SWIPE_UP
}
