/*
 * Writes the enabled flag captured at construction onto whichever FrameSession it is invoked with.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import com.belritra.datacapture.core.internal.module.gl.FrameSession

internal class FlagSetter(private val enabled: Boolean) : (FrameSession) -> Unit {

    override fun invoke(frame: FrameSession) {
        frame.enabled = enabled
    }
}
