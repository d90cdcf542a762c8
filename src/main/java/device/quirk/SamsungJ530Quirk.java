/*
 * Reports isPerformanceLimited as true through enabled. The .+ in "sm-j530.+" requires one or more
 * characters after sm-j530.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungJ530Quirk extends DeviceModelPattern {

    public static final SamsungJ530Quirk instance = new SamsungJ530Quirk();
    public static final String pattern = "sm-j530.+";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
