/*
 * Stand-in for the automation triggers of the Airship messaging SDK, which no registry serves: whether a trigger starts a schedule or cancels its delay; the value enters a trigger's
 * derived id.
 */
package com.urbanairship.automation.engine.triggerprocessor

enum class TriggerExecutionType(val value: String) {
    EXECUTION("execution"),
    DELAY_CANCELLATION("delay_cancellation")
}
