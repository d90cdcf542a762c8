package indicator

/**
 * The count session's callback that the barcode indicator's deferred actions are built with. The
 * actions keep it and call none of its members.
 */
interface CaptureSessionCallback
