/*
 * Pairs sm-g355 with any suffix with one DeviceProfile, created at class load from defaultProfile
 * with arguments 0.0F and 120 and returned by getProfile.
 */
package device.quirk;

import app.camera.DeviceProfile;

import device.DeviceModelPattern;

public final class SamsungG355Quirk extends DeviceModelPattern {

    public static final SamsungG355Quirk instance = new SamsungG355Quirk();
    public static final String pattern = "sm-g355.*";
    public static final DeviceProfile settings = DeviceProfile.create(instance.defaultProfile, 0.0F, 120);

    @Override public final DeviceProfile getProfile() {return settings;}
    @Override public final String getPattern() {return pattern;}
}
