/*
 * Singleton device pattern whose getPattern and getProfile return fixed values set once at class
 * load. The profile is derived from the inherited defaultProfile with 0.0F and 125 as the extra
 * arguments.
 */
package metering.settings;

import app.camera.DeviceProfile;
import device.DeviceModelPattern;

public final class ContinuousMetering extends DeviceModelPattern {
    public static final ContinuousMetering instance;
    public static final String pattern;
    public static final DeviceProfile settings;

    @Override
    public final DeviceProfile getProfile() {
        return settings;
    }

    @Override
    public final String getPattern() {
        return pattern;
    }

    static {
        // Created before settings, which reads instance.defaultProfile.
        instance = new ContinuousMetering();
        pattern = "belritra-default-continuous.*";
        settings = DeviceProfile.create(instance.defaultProfile, 0.0F, 125);
    }
}
