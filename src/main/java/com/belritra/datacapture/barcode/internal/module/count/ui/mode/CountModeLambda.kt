/*
 * Builds a new CountMode from the held source and state holder on every invocation, so each call
 * returns a separate instance.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mode

import countmode.CountModeSource
import countmode.ModeStateHolder

internal class CountModeLambda(private val countModeSource: CountModeSource, private val modeStateHolder: ModeStateHolder) : () -> CountMode {

    override fun invoke(): CountMode {
        return CountMode(countModeSource, modeStateHolder)
    }
}
