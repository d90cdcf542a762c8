package flags;

import devicemodel.BaseDeviceModelPattern;

/**
 * Shared singleton that overrides only getValue and declares no ENABLED constant.
 */
public final class ValueFlagS52 extends BaseDeviceModelPattern {
    public static final ValueFlagS52 INSTANCE = new ValueFlagS52();

    public static final String VALUE = "s52";

    @Override
    public String getValue() {
        return VALUE;
    }
}
