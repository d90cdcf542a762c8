/*
 * Supplies a Feedback whose vibration and sound are both null.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import sdk.scanning.engine.common.feedback.model.Feedback

internal object NoFeedbackProvider : () -> Feedback {

    override fun invoke(): Feedback = Feedback(null, null)
}
