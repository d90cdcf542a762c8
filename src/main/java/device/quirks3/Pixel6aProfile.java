/*
 * Device quirk entry for the model string in MODEL that reports itself enabled; all other
 * DeviceModelPattern behaviour is inherited.
 */
package device.quirks3;

import device.DeviceModelPattern;

public final class Pixel6aProfile extends DeviceModelPattern {
    public static final Pixel6aProfile INSTANCE = new Pixel6aProfile();
    public static final String MODEL = "Pixel 6a";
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
