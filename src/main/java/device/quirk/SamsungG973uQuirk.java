/*
 * Reports isPerformanceLimited as true for sm-g973u with any suffix, the strings that
 * SamsungG973Quirk's [^u] leaves out.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG973uQuirk extends DeviceModelPattern {

    public static final SamsungG973uQuirk instance = new SamsungG973uQuirk();
    public static final String pattern = "sm-g973u.*";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
