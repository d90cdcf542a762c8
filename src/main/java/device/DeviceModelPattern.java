package device;

import android.os.Build;

import app.camera.DeviceProfile;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;
import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

/**
 * A device model, named by a regular expression over the model name, with the camera settings
 * and flags that apply to it. Each subclass is a singleton that overrides what differs for its
 * models; the rest comes from here, with the same defaults as CameraConfig.
 */
public abstract class DeviceModelPattern {

    public final DeviceProfile defaultProfile = new DeviceProfile(false, true, true, 0.0f, false, false, -1);

    public abstract String getPattern();

    public DeviceProfile getProfile() {
        return defaultProfile;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isPerformanceLimited() {
        return false;
    }

    public boolean isRestrictedModel() {
        return false;
    }

    public boolean isCustomCamera() {
        return false;
    }

    /** As CameraConfig: continue focusing until nothing scans from API 33 on, else the engine's own. */
    public NativeFocusStrategy getFocusStrategy() {
        return Build.VERSION.SDK_INT >= 33 ? NativeFocusStrategy.CONTINUOUS_UNTIL_NO_SCAN : null;
    }

    public boolean isCamera2Capable() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /** As CameraConfig: Camera2 from API 33 on, in step with isCamera2Capable, else Camera1. */
    public NativeCameraApi getCameraApi() {
        return Build.VERSION.SDK_INT >= 33 ? NativeCameraApi.CAMERA2 : NativeCameraApi.CAMERA1;
    }

    /** As CameraConfig: no zoom unless a model says so. */
    public boolean isZoomSupported() {
        return false;
    }

    /** Integer.MAX_VALUE means no limit. */
    public int getThreshold() {
        return Integer.MAX_VALUE;
    }
}
