/*
 * Matches four listed mha model names and supplies a DeviceProfile derived from the base default
 * profile.
 */
package device.models;

import app.camera.DeviceProfile;
import device.DeviceModelPattern;

public final class HuaweiMhaModels extends DeviceModelPattern {

    public static final HuaweiMhaModels INSTANCE = new HuaweiMhaModels();
    public static final String MODEL_PATTERN = "mha-l29|mha-l09|mha-al00|mha-tl00";
    /**
     * Declared after INSTANCE because static fields initialize in order; placed above it, this
     * line would read a null INSTANCE.
     */
    public static final DeviceProfile SPEC = DeviceProfile.create(INSTANCE.defaultProfile, 0.0F, 111);


    @Override
    public final DeviceProfile getProfile() {
        return SPEC;
    }

    @Override
    public final String getPattern() {
        return MODEL_PATTERN;
    }
}
