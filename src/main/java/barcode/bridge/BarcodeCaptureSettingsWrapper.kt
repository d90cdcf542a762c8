/*
 * Holds native barcode capture settings behind a TaggedDispatcher. The no-argument constructor
 * starts from NativeBarcodeCaptureSettings.create(), and enableSymbology switches one symbology on
 * through the dispatcher's target.
 */
package barcode.bridge

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCaptureSettings
import app.dispatch.TaggedDispatcher

class BarcodeCaptureSettingsWrapper(impl: NativeBarcodeCaptureSettings) {

    val impl: TaggedDispatcher = TaggedDispatcher(impl)

    constructor() : this(NativeBarcodeCaptureSettings.create())

    fun enableSymbology(symbology: Symbology) {
        (this.impl.target as NativeBarcodeCaptureSettings).setSymbologyEnabled(symbology, true)
    }
}
