/*
 * Holds a context and builds its BatteryManager lazily, on first access to the value.
 */
package com.belritra.datacapture.core.internal.module.device

import android.content.Context
import android.os.BatteryManager

class BatteryStatusProvider(val context: Context) {

    val batteryManager: Lazy<BatteryManager> = lazy(BatteryManagerInitializer(this))
}
