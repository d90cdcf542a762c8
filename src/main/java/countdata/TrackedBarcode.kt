package countdata

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode

/**
 * A barcode that the count view follows from frame to frame.
 */
class TrackedBarcode(val barcode: NativeBarcode)
