package countui

/**
 * A part of the barcode count view that its view factories are built from.
 */
interface CountViewModel
