/*
 * Returns NativeCameraApi.CAMERA2 from getCameraApi for sm-t575 with any suffix. The value is held
 * in a static constant, so each call returns the same enum value.
 */
package device.quirk;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;

import device.DeviceModelPattern;

public final class SamsungT575Quirk extends DeviceModelPattern {

    public static final SamsungT575Quirk instance = new SamsungT575Quirk();
    public static final String pattern = "sm-t575.*";
    public static final NativeCameraApi cameraApi = NativeCameraApi.CAMERA2;

    @Override public final NativeCameraApi getCameraApi() {return cameraApi;}
    @Override public final String getPattern() {return pattern;}
}
