/*
 * Selects CONTINUOUS_UNTIL_NO_SCAN focus and reports isCamera2Capable as true. The five
 * alternatives are sm-g991 or sm-g998 with any suffix, plus the literals sc-51b, scg09 and sc-52b.
 */
package device.quirk;

import device.DeviceModelPattern;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public final class SamsungF2Quirk extends DeviceModelPattern {

    public static final SamsungF2Quirk instance = new SamsungF2Quirk();
    public static final String pattern = "sm-g991.*|sc-51b|scg09|sm-g998.*|sc-52b";

    @Override public final NativeFocusStrategy getFocusStrategy() {return NativeFocusStrategy.CONTINUOUS_UNTIL_NO_SCAN;}
    @Override public final boolean isCamera2Capable() {return true;}
    @Override public final String getPattern() {return pattern;}
}
