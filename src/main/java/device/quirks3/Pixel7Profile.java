/*
 * Device quirk entry matching the model string in MODEL and returning true from isEnabled; other
 * behaviour comes from DeviceModelPattern.
 */
package device.quirks3;

import device.DeviceModelPattern;

public final class Pixel7Profile extends DeviceModelPattern {
    public static final Pixel7Profile INSTANCE = new Pixel7Profile();
    public static final String MODEL = "Pixel 7";
    public static final boolean OPTION_ENABLED = true;

    @Override
    public final String getPattern() {
        return MODEL;
    }

    @Override
    public final boolean isEnabled() {
        return OPTION_ENABLED;
    }
}
