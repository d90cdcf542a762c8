/*
 * Reports isPerformanceLimited as true. Because of .+, "sm-t54.+" needs at least one character
 * after sm-t54.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungT54Quirk extends DeviceModelPattern {

    public static final SamsungT54Quirk instance = new SamsungT54Quirk();
    public static final String pattern = "sm-t54.+";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
