/*
 * Reports isCamera2Capable as true for sm-g965 with any suffix, and for the literals scv39 and
 * sc-03k.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG965Quirk extends DeviceModelPattern {

    public static final SamsungG965Quirk instance = new SamsungG965Quirk();
    public static final String pattern = "sm-g965.*|scv39|sc-03k";

    @Override public final boolean isCamera2Capable() {return true;}
    @Override public final String getPattern() {return pattern;}
}
