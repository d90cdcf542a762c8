/*
 * Selects CONTINUOUS_UNTIL_NO_SCAN focus and reports isCamera2Capable as true. The pattern covers
 * sm-s901 and sm-s906 with any suffix, plus the bare literal sm-s908.
 */
package device.quirk;

import device.DeviceModelPattern;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public final class SamsungS901Quirk extends DeviceModelPattern {

    public static final SamsungS901Quirk instance = new SamsungS901Quirk();
    public static final String pattern = "sm-s901.*|sm-s906.*|sm-s908";

    @Override public final NativeFocusStrategy getFocusStrategy() {return NativeFocusStrategy.CONTINUOUS_UNTIL_NO_SCAN;}
    @Override public final boolean isCamera2Capable() {return true;}
    @Override public final String getPattern() {return pattern;}
}
