package barcode.pick.config

import com.belritra.datacapture.barcode.internal.module.pick.ui.NativeBarcodePickViewSettingsDefaults

internal object BarcodePickViewDefaults {
    /**
     * Reading this value loads the object, which runs the native calls below.
     */
    public final val DEFAULT_FLAG: kotlin.Int = 0

    // Reads the native defaults once, when the object is first loaded.
    init {
        // The returned values are not kept; only the calls themselves matter.
        NativeBarcodePickViewSettingsDefaults.zoomButtonPosition()
        NativeBarcodePickViewSettingsDefaults.showTorchButton()
        NativeBarcodePickViewSettingsDefaults.torchButtonPosition()
    }
}
