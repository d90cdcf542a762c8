/*
 * Supplies an always-enabled device-model rule whose regex matches text beginning with "mi 8", or
 * the model code M1803E1A.
 */
package device.quirks2;

import device.DeviceModelPattern;

public final class Mi8ModelRule extends DeviceModelPattern
{
    public static final Mi8ModelRule INSTANCE = new Mi8ModelRule();
    public static final String pattern = "(?:(?:mi 8).*)|M1803E1A";
    public static final boolean enabled = true;

    @Override
    public final boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public final String getPattern()
    {
        return pattern;
    }
}
