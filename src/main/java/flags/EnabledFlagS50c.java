package flags;

import device.DeviceModelPattern;

/**
 * Shared singleton. isEnabled always returns true and getPattern always returns "s50c".
 */
public final class EnabledFlagS50c extends DeviceModelPattern {
    public static final EnabledFlagS50c INSTANCE = new EnabledFlagS50c();

    public static final String VALUE = "s50c";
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
