/*
 * Overrides only getPattern, covering sm-g930 or sm-g935 with any suffix, and the literal sm-g891.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG930Quirk extends DeviceModelPattern {

    public static final SamsungG930Quirk instance = new SamsungG930Quirk();
    public static final String pattern = "sm-g930.*|sm-g935.*|sm-g891";

    @Override public final String getPattern() {return pattern;}
}
