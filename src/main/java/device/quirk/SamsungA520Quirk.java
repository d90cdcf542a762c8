/*
 * Reports both isPerformanceLimited, through enabled, and isCustomCamera as true, for sm-a520
 * followed by any suffix, including none.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungA520Quirk extends DeviceModelPattern {

    public static final SamsungA520Quirk instance = new SamsungA520Quirk();
    public static final String pattern = "(sm-a520).*";
    public static final boolean enabled = true;

    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
    @Override public final boolean isCustomCamera() {return true;}
}
