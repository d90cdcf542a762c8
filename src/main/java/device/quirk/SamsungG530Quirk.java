/*
 * Reports isPerformanceLimited as true. The pattern needs sm-g530 or sm-g531 plus at least one
 * further character.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG530Quirk extends DeviceModelPattern {

    public static final SamsungG530Quirk instance = new SamsungG530Quirk();
    public static final String pattern = "sm-(g531|g530).+";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
