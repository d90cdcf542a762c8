/*
 * Builds a vibration-only Feedback with one 40 × 0.001 segment and no sound, so it buzzes briefly
 * without a beep.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import sdk.scanning.engine.common.feedback.model.Feedback
import sdk.scanning.engine.common.feedback.model.Vibration
import sdk.scanning.engine.common.time.TimeInterval

internal object VibrationFeedbackProvider : () -> Feedback{
    override fun invoke(): Feedback {
        return Vibration().apply {
            // The 0.04 here is far shorter than the beep segments of 0.3 and 0.6.
            addSegment(TimeInterval(40L * 0.001F))
        }.let { vibration ->
            Feedback(vibration, null)
        }
    }
}
