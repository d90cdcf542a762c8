/*
 * Blends the from and to specs of an AnimationSpecTransition for an animated fraction. It scales
 * each endpoint by its weight and sums the two results field by field, giving linear interpolation
 * of alpha, elevation, scale and translationY.
 */
package com.belritra.datacapture.core.internal.sdk.ui.animation

import app.animation2.AnimationSpec
import app.animation2.AnimationSpecTransition

internal class RectInterpolator(
    private val transition: AnimationSpecTransition
) : (Number) -> AnimationSpec {

    override fun invoke(fraction: Number): AnimationSpec {
        return transition.interpolate(fraction.toFloat())
    }

    /**
     * Each field becomes from*(1-f) + to*f; with alpha 0 to 1 and f 0.25, that is 0*0.75 + 1*0.25
     * = 0.25. A fraction outside 0..1 is not clamped and extrapolates.
     */
    private fun AnimationSpecTransition.interpolate(fraction: Float): AnimationSpec {
        val fromPart = from.scale(1f - fraction)
        val toPart = to.scale(fraction)
        return fromPart + toPart
    }

    private operator fun AnimationSpec.plus(other: AnimationSpec): AnimationSpec {
        return AnimationSpec(
            alpha = alpha + other.alpha,
            elevation = elevation + other.elevation,
            scale = scale + other.scale,
            translationY = translationY + other.translationY
        )
    }

    /**
     * The ratio multiplies all four fields, so this is the weighting step that plus then combines.
     */
    private fun AnimationSpec.scale(ratio: Float): AnimationSpec {
        return AnimationSpec(
            alpha = alpha * ratio,
            elevation = elevation * ratio,
            scale = scale * ratio,
            translationY = translationY * ratio
        )
    }
}
