/*
 * Supplies native device data, currently the battery level, from the lazily created
 * BatteryManager.
 */
package com.belritra.datacapture.core.internal.module.device

import android.os.BatteryManager

class NativeDeviceImpl(private val batteryStatusProvider: BatteryStatusProvider) :
    NativeDeviceInterface() {

    /**
     * The first call triggers the lazy BatteryManager setup; the capacity property is the
     * remaining charge as an integer percentage.
     */
    override fun getBatteryData(): NativeBatteryData =
        NativeBatteryData(
            batteryStatusProvider.batteryManager.value.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        )

}
