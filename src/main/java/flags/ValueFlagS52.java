package flags;

import device.DeviceModelPattern;

/**
 * Shared singleton that overrides only getPattern and declares no ENABLED constant.
 */
public final class ValueFlagS52 extends DeviceModelPattern {
    public static final ValueFlagS52 INSTANCE = new ValueFlagS52();

    public static final String VALUE = "s52";

    @Override
    public String getPattern() {
        return VALUE;
    }
}
