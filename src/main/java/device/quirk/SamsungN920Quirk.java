/*
 * Reports isPerformanceLimited as true for sm-n920 with any suffix. getProfile returns a
 * DeviceProfile created once from defaultProfile with arguments 0.0F and 111.
 */
package device.quirk;

import app.camera.DeviceProfile;

import device.DeviceModelPattern;

public final class SamsungN920Quirk extends DeviceModelPattern {

    public static final SamsungN920Quirk instance = new SamsungN920Quirk();
    public static final String pattern = "sm-n920.*";
    public static final DeviceProfile settings = DeviceProfile.create(instance.defaultProfile, 0.0F, 111);
    public static final boolean enabled = true;

    @Override public final DeviceProfile getProfile() {return settings;}
    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
