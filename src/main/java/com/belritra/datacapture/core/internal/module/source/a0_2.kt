package com.belritra.datacapture.core.internal.module.source

/**
 * Camera setting keys whose values are native objects rather than JSON values: they reach the
 * native camera through their own fields, so they are kept out of the settings' JSON.
 */
object a0_2 {
    @JvmField
    val a: Set<String> = setOf(
        "toneMappingCurve",
        "noiseReductionMode",
        "edgeEnhancementMode",
        "preferredFrameRateRange"
    )
}
