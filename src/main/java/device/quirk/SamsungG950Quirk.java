/*
 * Overrides only getPattern, covering sm-g950 or sm-g892 followed by any suffix, including none.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG950Quirk extends DeviceModelPattern {

    public static final SamsungG950Quirk instance = new SamsungG950Quirk();
    public static final String pattern = "sm-g950.*|sm-g892.*";

    @Override public final String getPattern() {return pattern;}
}
