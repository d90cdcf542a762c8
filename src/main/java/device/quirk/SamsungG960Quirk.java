/*
 * Overrides only getPattern, for sm-g960 or sm-g965 with any suffix. The sm-g965 prefix also
 * appears in SamsungG965Quirk.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG960Quirk extends DeviceModelPattern {

    public static final SamsungG960Quirk instance = new SamsungG960Quirk();
    public static final String pattern = "sm-g960.*|sm-g965.*";

    @Override public final String getPattern() {return pattern;}
}
