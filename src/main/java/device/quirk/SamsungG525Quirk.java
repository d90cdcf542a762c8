/*
 * Reports isCustomCamera as true for sm-g525f, optionally followed by /ds, or for sm-g525n.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG525Quirk extends DeviceModelPattern {

    public static final SamsungG525Quirk instance = new SamsungG525Quirk();
    public static final String pattern = "sm-g525f(/ds)?|sm-g525n";

    @Override public final String getPattern() {return pattern;}
    @Override public final boolean isCustomCamera() {return true;}
}
