package flags;

import device.DeviceModelPattern;

/**
 * Shared singleton. isEnabled always returns true and getPattern always returns "s48c".
 */
public final class EnabledFlagS48c extends DeviceModelPattern {
    public static final EnabledFlagS48c INSTANCE = new EnabledFlagS48c();

    public static final String VALUE = "s48c";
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
