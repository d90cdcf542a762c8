/*
 * Reports isPerformanceLimited as true through enabled. The pattern takes sm-a510 followed by any
 * suffix, including none.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungA510Quirk extends DeviceModelPattern {

    public static final SamsungA510Quirk instance = new SamsungA510Quirk();
    public static final String pattern = "(sm-a510).*";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
