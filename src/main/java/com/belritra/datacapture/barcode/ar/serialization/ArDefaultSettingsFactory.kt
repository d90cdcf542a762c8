/*
 * Builds a fresh ArSettingsBuilder on each call with fixed defaults: no focus gesture, a preferred
 * 4K resolution and full frame rate of 2, plus string-keyed properties for aspect ratio, focus
 * strategy, a timeout and exposure bias.
 */
package com.belritra.datacapture.barcode.ar.serialization

import app.scanner.framesource.ArSettingsBuilder
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.VideoResolution

object ArDefaultSettingsFactory : () -> ArSettingsBuilder {

    @Suppress("MagicNumber")
    override fun invoke(): ArSettingsBuilder =
        ArSettingsBuilder().apply {
            focusGestureStrategy = FocusGestureStrategy.NONE
            preferredResolution = VideoResolution.UHD4K
            preferredFullFrameRate = 2f
            setProperty("preferredAspectRatio", "fourToThree")
            setProperty("focusStrategy", "continuousUntilNoScan")
            setProperty("scanPhaseNoSreTimeout", 3f)
            setProperty("exposureTargetBias", -1f)
        }
}
