/*
 * Pairs sm-n950 with any suffix with a getProfile result built at class initialization from
 * defaultProfile, using arguments 0.0F and 125.
 */
package device.quirk;

import app.camera.DeviceProfile;

import device.DeviceModelPattern;

public final class SamsungN950Quirk extends DeviceModelPattern {

    public static final SamsungN950Quirk instance = new SamsungN950Quirk();
    public static final String pattern = "sm-n950.*";
    public static final DeviceProfile settings = DeviceProfile.create(instance.defaultProfile, 0.0F, 125);

    @Override public final DeviceProfile getProfile() {return settings;}
    @Override public final String getPattern() {return pattern;}
}
