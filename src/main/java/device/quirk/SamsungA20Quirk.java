/*
 * Reports isPerformanceLimited as true for "sm-a20.+". The .+ needs at least one character after
 * sm-a20, so the bare string sm-a20 does not fit.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungA20Quirk extends DeviceModelPattern {

    public static final SamsungA20Quirk instance = new SamsungA20Quirk();
    public static final String pattern = "sm-a20.+";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
