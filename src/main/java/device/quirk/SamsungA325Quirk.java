/*
 * Reports isCustomCamera as true for sm-a325f, with or without a /ds suffix, and for sm-a325m or
 * sm-a325n.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungA325Quirk extends DeviceModelPattern {

    public static final SamsungA325Quirk instance = new SamsungA325Quirk();
    public static final String pattern = "sm-a325f(/ds)?|sm-a325m|sm-a325n";

    @Override public final String getPattern() {return pattern;}
    @Override public final boolean isCustomCamera() {return true;}
}
