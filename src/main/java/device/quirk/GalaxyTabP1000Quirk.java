/*
 * Pairs the literal pattern "gt-p1000" with a getProfile result that is built once from the base
 * defaultProfile, using arguments 0.0F and 122.
 */
package device.quirk;

import app.camera.DeviceProfile;

import device.DeviceModelPattern;

public final class GalaxyTabP1000Quirk extends DeviceModelPattern {

    public static final GalaxyTabP1000Quirk instance = new GalaxyTabP1000Quirk();
    public static final String pattern = "gt-p1000";
    /**
     * Must stay below instance because static fields initialize in textual order. If declared
     * earlier, instance would still be null and reading defaultProfile would throw
     * NullPointerException.
     */
    public static final DeviceProfile settings = DeviceProfile.create(instance.defaultProfile, 0.0F, 122);

    @Override public final DeviceProfile getProfile() {return settings;}
    @Override public final String getPattern() {return pattern;}
}
