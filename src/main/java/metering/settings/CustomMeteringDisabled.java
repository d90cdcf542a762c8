/*
 * Singleton device pattern built like ContinuousMetering, with a longer pattern and 109 as the
 * last profile argument. Read as regular expressions, ContinuousMetering's pattern also matches
 * every name this one matches, because this pattern extends its prefix.
 */
package metering.settings;

import app.camera.DeviceProfile;
import device.DeviceModelPattern;

public final class CustomMeteringDisabled extends DeviceModelPattern {
    public static final CustomMeteringDisabled instance;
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
        // instance must exist first, because settings reads instance.defaultProfile.
        instance = new CustomMeteringDisabled();
        pattern = "belritra-default-continuous-custom_metering_disabled.*";
        settings = DeviceProfile.create(instance.defaultProfile, 0.0F, 109);
    }
}
