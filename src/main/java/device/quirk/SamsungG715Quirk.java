/*
 * Reports isZoomSupported (through enabled), isCamera2Capable and isCustomCamera as true for five
 * listed model strings. The longer sm-g715fn comes before sm-g715f, so alternatives tried in order
 * reach it first.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG715Quirk extends DeviceModelPattern {

    public static final SamsungG715Quirk instance = new SamsungG715Quirk();
    public static final String pattern = "sm-g715fn|sm-g715f|sm-g715u1|sm-g715u|sm-g715w";
    public static final boolean enabled = true;

    @Override public final boolean isZoomSupported() {return enabled;}
    @Override public final boolean isCamera2Capable() {return true;}
    @Override public final String getPattern() {return pattern;}
    @Override public final boolean isCustomCamera() {return true;}
}
