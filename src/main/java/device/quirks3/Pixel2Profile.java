/*
 * Device quirk entry whose pattern is the lowercase model string in MODEL; it overrides only
 * getPattern and isEnabled, and reports itself enabled.
 */
package device.quirks3;

import device.DeviceModelPattern;

public final class Pixel2Profile extends DeviceModelPattern {
    public static final Pixel2Profile INSTANCE = new Pixel2Profile();
    public static final String MODEL = "pixel 2";
    public static final boolean ENABLED = true;

    @Override
    public final String getPattern() {
        return MODEL;
    }

    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }
}
