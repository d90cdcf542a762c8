package proxy

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode

/**
 * Holds the engine's barcode behind a barcode wrapper, as b_2 like the other native proxies.
 */
class NativeBarcodeProxy(@JvmField val b_2: NativeBarcode)
