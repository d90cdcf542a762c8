/*
 * Forwards power-save changes to the owner's onBatterSavingEnable callback, but only while the
 * owner's battery saving mode is AUTO.
 */
package com.belritra.datacapture.core.internal.sdk.battery

import com.belritra.datacapture.core.source.BatterySavingMode
import powersaving.BatterySavingHandler

internal class AutoBatterySavingListener(
    private val owner: BatterySavingHandler,
) : (Boolean) -> Unit {

    override fun invoke(isPowerSaveModeEnable: Boolean) {
        // Any other mode drops the event, and a null callback is skipped by the safe call.
        if (owner.batterySavingMode == BatterySavingMode.AUTO) {
            owner.onBatterSavingEnable?.invoke(isPowerSaveModeEnable)
        }
    }
}
