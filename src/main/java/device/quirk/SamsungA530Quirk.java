/*
 * Reports isCustomCamera as true for sm-a530 or sm-a730 with any suffix. Its getProfile result is
 * built from defaultProfile with arguments 0.0F and 125, after instance exists.
 */
package device.quirk;

import app.camera.DeviceProfile;

import device.DeviceModelPattern;

public final class SamsungA530Quirk extends DeviceModelPattern {

    public static final SamsungA530Quirk instance = new SamsungA530Quirk();
    public static final String pattern = "(sm-a530|sm-a730).*";
    public static final DeviceProfile settings = DeviceProfile.create(instance.defaultProfile, 0.0F, 125);

    @Override public final DeviceProfile getProfile() {return settings;}
    @Override public final String getPattern() {return pattern;}
    @Override public final boolean isCustomCamera() {return true;}
}
