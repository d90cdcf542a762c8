/*
 * Reports isRestrictedModel as true. Its uppercase pattern lists three alternatives: SM-A156 with
 * any suffix, SM-A155 with any suffix, and SM-S156VL.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungA156Quirk extends DeviceModelPattern {

    public static final SamsungA156Quirk instance = new SamsungA156Quirk();
    public static final String pattern = "^(SM-A156.*)|(SM-A155.*)|(SM-S156VL)$";
    public static final boolean enabled = true;

    @Override public final boolean isRestrictedModel() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
