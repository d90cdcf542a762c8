package device.quirk;

import device.DeviceModelPatternBase;

public final class SamsungG930Quirk extends DeviceModelPatternBase {

    public static final SamsungG930Quirk instance = new SamsungG930Quirk();
    /**
     * Three families; sm-g891 has no wildcard, unlike the other two.
     */
    public static final String pattern = "sm-g930.*|sm-g935.*|sm-g891";

    @Override public final String getPattern() {return pattern;}
}
