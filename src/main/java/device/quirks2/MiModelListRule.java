/*
 * Supplies an always-enabled device-model rule whose regex lists three alternatives: "mi a3",
 * M1906F9SH and M1906F9SI.
 */
package device.quirks2;

import device.DeviceModelPattern;

public final class MiModelListRule extends DeviceModelPattern
{
    public static final MiModelListRule INSTANCE = new MiModelListRule();
    public static final String pattern = "mi a3|M1906F9SH|M1906F9SI";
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
