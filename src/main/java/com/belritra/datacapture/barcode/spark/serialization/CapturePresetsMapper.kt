/*
 * Maps an optional capture preset set to g2_2, wrapping native settings built from those presets.
 */
package com.belritra.datacapture.barcode.spark.serialization

import com.belritra.datacapture.barcode.data.CapturePreset
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSettings
import net.bytebuddy.description.type.g2_2

object CapturePresetsMapper : (Set<CapturePreset>?) -> g2_2 {

    override fun invoke(capturePresets: Set<CapturePreset>?): g2_2 =
        capturePresets?.let {
            // An empty set still takes this path, and a null set yields the no-argument g2_2.
            val presets = it.toHashSet()
            g2_2(NativeSparkScanSettings.createWithPresets(presets))
        } ?: g2_2()
}
