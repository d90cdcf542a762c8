/*
 * Reports isPerformanceLimited as true through enabled, for sm-t395 followed by any suffix,
 * including none.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungT395Quirk extends DeviceModelPattern {

    public static final SamsungT395Quirk instance = new SamsungT395Quirk();
    public static final String pattern = "sm-t395.*";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
