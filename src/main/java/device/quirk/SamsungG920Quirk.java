/*
 * Pairs sm-g920 with any suffix, plus the literals scv31, 404sc and sm-g890a, with a getProfile
 * result built from defaultProfile using -1.0F and 119.
 */
package device.quirk;

import app.camera.DeviceProfile;

import device.DeviceModelPattern;

public final class SamsungG920Quirk extends DeviceModelPattern {

    public static final SamsungG920Quirk instance = new SamsungG920Quirk();
    public static final String pattern = "sm-g920.*|scv31|404sc|sm-g890a";
    public static final DeviceProfile settings = DeviceProfile.create(instance.defaultProfile, -1.0F, 119);

    @Override public final DeviceProfile getProfile() {return settings;}
    @Override public final String getPattern() {return pattern;}
}
