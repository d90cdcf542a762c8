/*
 * Reports isCamera2Capable as true through the constant enabled, for the pattern "sm-a145.*",
 * whose .* accepts any suffix, including none.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungA145Quirk extends DeviceModelPattern {

    public static final SamsungA145Quirk instance = new SamsungA145Quirk();
    public static final String pattern = "sm-a145.*";
    public static final boolean enabled = true;

    @Override public final boolean isCamera2Capable() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
