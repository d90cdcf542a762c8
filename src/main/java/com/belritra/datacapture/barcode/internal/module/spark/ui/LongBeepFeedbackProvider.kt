/*
 * Builds the long-beep feedback, which pairs one vibration segment with the beep sound resource.
 * Each invoke creates a new Vibration and a new Feedback.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import com.belritra.datacapture.core.R

import sdk.scanning.engine.common.feedback.model.Feedback
import sdk.scanning.engine.common.feedback.model.Sound
import sdk.scanning.engine.common.feedback.model.Vibration
import sdk.scanning.engine.common.time.TimeInterval

internal object LongBeepFeedbackProvider : () -> Feedback{
    override fun invoke(): Feedback {
        return Vibration().apply {
            // The Long 600 times the Float 0.001 gives the Float 0.6, twice the short beep's
            // segment.
            addSegment(TimeInterval(600L * 0.001F))
        }.let { vibration ->
            Feedback(vibration, Sound(R.raw.beep))
        }
    }
}
