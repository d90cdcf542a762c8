package scanner

/**
 * Where the barcode scanner is opened from, as ShopUtils.startScanner takes it. The home screen
 * passes 7 (its in-store mode button), so HOME is that value.
 */
object ScannerSource {
    const val HOME = 7
}
