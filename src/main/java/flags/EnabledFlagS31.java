package flags;

import device.DeviceModelPattern;

/**
 * Shared singleton. isEnabled always returns true and getPattern always returns "s31".
 */
public final class EnabledFlagS31 extends DeviceModelPattern {
    public static final EnabledFlagS31 INSTANCE = new EnabledFlagS31();

    public static final String VALUE = "s31";
    public static final boolean ENABLED = true;

    @Override
    public boolean isEnabled() {
        return ENABLED;
    }

    @Override
    public String getPattern() {
        return VALUE;
    }
}
