package countui

/**
 * Constants of the barcode count view.
 */
object CountConstants {
    const val defaultValue = 0
}
