package com.belritra.datacapture.core.internal.module.device

import android.content.Context
import android.os.BatteryManager

/**
 * Looks up the system battery service through the provider's context.
 */
internal class BatteryManagerInitializer(private val provider: BatteryStatusProvider) : () -> BatteryManager {
    override fun invoke(): BatteryManager =
        provider.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
}
