/*
 * Reports isPerformanceLimited as true for "sm-j337.+". At least one character must follow
 * sm-j337, so the bare prefix alone does not fit.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungJ337Quirk extends DeviceModelPattern {

    public static final SamsungJ337Quirk instance = new SamsungJ337Quirk();
    public static final String pattern = "sm-j337.+";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
