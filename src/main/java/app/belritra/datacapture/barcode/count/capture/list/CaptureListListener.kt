package app.belritra.datacapture.barcode.count.capture.list

/**
 * The listener that a count capture list is given; the list's code only holds it and hands it
 * back, so it declares no members.
 */
interface CaptureListListener
