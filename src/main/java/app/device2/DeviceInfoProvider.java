/*
 * Supplies a DeviceInfo through one method whose result is marked NotNull, so callers may expect a
 * non-null value.
 */
package app.device2;

import org.jetbrains.annotations.NotNull;

public interface DeviceInfoProvider {
    @NotNull
    DeviceInfo getDeviceInfo();
}
