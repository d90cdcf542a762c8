/*
 * Chooses NativeFocusStrategy.AUTO and reports isCamera2Capable as true. Its pattern is the
 * uppercase literal SM-A528B, with no wildcard or optional part.
 */
package device.quirk;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

import device.DeviceModelPattern;

public final class SamsungA528bQuirk extends DeviceModelPattern {

    public static final SamsungA528bQuirk instance = new SamsungA528bQuirk();
    public static final String pattern = "SM-A528B";
    public static final boolean enabled = true;

    @Override public final NativeFocusStrategy getFocusStrategy() {return NativeFocusStrategy.AUTO;}
    @Override public final boolean isCamera2Capable() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
