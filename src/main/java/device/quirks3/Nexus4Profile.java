package device.quirks3;

import device.DeviceModelPattern;
import app.camera.DeviceProfile;

public final class Nexus4Profile extends DeviceModelPattern {
    /**
     * INSTANCE must stay above DEFAULT_CONFIG because static fields initialize in textual order,
     * and DEFAULT_CONFIG reads INSTANCE.defaultProfile.
     */
    public static final Nexus4Profile INSTANCE = new Nexus4Profile();
    public static final String MODEL = "nexus 4";
    // Derived from the base profile of this device pattern.
    public static final DeviceProfile DEFAULT_CONFIG = DeviceProfile.create(INSTANCE.defaultProfile, 0.0f, 111);

    @Override
    public final String getPattern() {
        return MODEL;
    }

    @Override
    public final DeviceProfile getProfile() {
        return DEFAULT_CONFIG;
    }
}
