/*
 * Reports isPerformanceLimited as true for sm-j737 followed by at least one more character, as .+
 * demands.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungJ737Quirk extends DeviceModelPattern {

    public static final SamsungJ737Quirk instance = new SamsungJ737Quirk();
    public static final String pattern = "sm-j737.+";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
