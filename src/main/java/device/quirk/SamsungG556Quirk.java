/*
 * Reports isRestrictedModel as true. Its ^-anchored uppercase pattern takes SM-G556B followed by
 * any suffix, including none.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG556Quirk extends DeviceModelPattern {

    public static final SamsungG556Quirk instance = new SamsungG556Quirk();
    public static final String pattern = "^SM-G556B.*";
    public static final boolean enabled = true;

    @Override public final boolean isRestrictedModel() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
