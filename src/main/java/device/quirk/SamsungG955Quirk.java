package device.quirk;

import app.camera.DeviceProfile;

import device.DeviceModelPattern;

public final class SamsungG955Quirk extends DeviceModelPattern {

    public static final SamsungG955Quirk instance = new SamsungG955Quirk();
    public static final String pattern = "sm-g955.*";
    /**
     * Built from instance.defaultProfile, so it must be declared after instance to avoid a null read.
     */
    public static final DeviceProfile settings = DeviceProfile.create(instance.defaultProfile, 0.0F, 111);

    @Override public final DeviceProfile getProfile() {return settings;}
    @Override public final String getPattern() {return pattern;}
}
