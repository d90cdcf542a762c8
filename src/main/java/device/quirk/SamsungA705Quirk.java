/*
 * Reports isPerformanceLimited as true for "sm-a705.+". At least one character must follow
 * sm-a705, so the bare sm-a705 does not fit.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungA705Quirk extends DeviceModelPattern {

    public static final SamsungA705Quirk instance = new SamsungA705Quirk();
    public static final String pattern = "sm-a705.+";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
