package tracking

/**
 * The AR view's functions name the tracked barcode under this name too.
 */
typealias BarcodeTrack = TrackedBarcode
