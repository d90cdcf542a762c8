package com.belritra.datacapture.core.internal.module.ui.hint

/**
 * The hint presenter's state: IDLE while no operation runs, EXECUTING from the moment one is taken
 * off the queue until the chain of queued operations ends.
 */
internal enum class x_2 {
    IDLE,
    EXECUTING
}
