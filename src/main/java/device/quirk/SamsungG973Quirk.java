/*
 * Reports isCamera2Capable and isPerformanceLimited as true. The class [^u] takes exactly one
 * character other than u after sm-g973, so sm-g973u strings are excluded here. SamsungG973uQuirk's
 * pattern covers those.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG973Quirk extends DeviceModelPattern {

    public static final SamsungG973Quirk instance = new SamsungG973Quirk();
    public static final String pattern = "sm-g973[^u]";
    public static final boolean camera2Capable = true;
    public static final boolean performanceLimited = true;

    @Override public final boolean isCamera2Capable() {return camera2Capable;}
    @Override public final boolean isPerformanceLimited() {return performanceLimited;}
    @Override public final String getPattern() {return pattern;}
}
