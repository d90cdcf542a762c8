/*
 * Reports isCustomCamera as true. Its pattern is the bare literal sm-j327, with no suffix
 * wildcard.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungJ327Quirk extends DeviceModelPattern {

    public static final SamsungJ327Quirk instance = new SamsungJ327Quirk();
    public static final String pattern = "sm-j327";

    @Override public final String getPattern() {return pattern;}
    @Override public final boolean isCustomCamera() {return true;}
}
