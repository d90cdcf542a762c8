package feedback

/**
 * The delegate that a count view asks for the feedback of a single barcode; the count code only
 * holds it, so it declares no members.
 */
interface BarcodeCountCustomBarcodeFeedbackDelegate
