package flags;

import device.DeviceModelPattern;

/**
 * Shared singleton. isEnabled always returns true and getPattern always returns "s60".
 */
public final class EnabledFlagS60 extends DeviceModelPattern {
    public static final EnabledFlagS60 INSTANCE = new EnabledFlagS60();

    public static final String VALUE = "s60";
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
