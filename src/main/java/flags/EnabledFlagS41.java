package flags;

import device.DeviceModelPattern;

/**
 * Shared singleton. isEnabled always returns true and getPattern always returns "s41".
 */
public final class EnabledFlagS41 extends DeviceModelPattern {
    public static final EnabledFlagS41 INSTANCE = new EnabledFlagS41();

    public static final String VALUE = "s41";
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
