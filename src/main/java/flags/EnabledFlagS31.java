package flags;

import devicemodel.DeviceModelPattern;

/**
 * Shared singleton. isEnabled always returns true and getValue always returns "s31".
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
    public String getValue() {
        return VALUE;
    }
}
