// Stand-in for the capture SDK's native device interface (its native engine, which asks the device
// for its state, is served by no registry): the app side implements it.
package com.belritra.datacapture.core.internal.module.device;

public abstract class NativeDeviceInterface {
    public abstract NativeBatteryData getBatteryData();
}
