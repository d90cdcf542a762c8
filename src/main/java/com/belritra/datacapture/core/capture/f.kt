package com.belritra.datacapture.core.capture

import app.tasks.CaptureModeWrapper

/**
 * Matches the given capture mode: the controller drops it from its modes before adding it again,
 * so each mode is listed once.
 */
class f(private val mode: CaptureModeWrapper) : (CaptureModeWrapper) -> Boolean {
    override fun invoke(other: CaptureModeWrapper): Boolean = other === mode
}
