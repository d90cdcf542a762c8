/*
 * Device quirk entry that matches the model string in MODEL and reports FORCE_CONTINUOUS as its
 * focus strategy, inheriting everything else.
 */
package device.quirks3;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;
import device.DeviceModelPattern;

public final class Pixel8aProfile extends DeviceModelPattern {
    public static final Pixel8aProfile INSTANCE = new Pixel8aProfile();
    public static final String MODEL = "Pixel 8a";

    @Override
    public final String getPattern() {
        return MODEL;
    }

    @Override
    public final NativeFocusStrategy getFocusStrategy() {
        return NativeFocusStrategy.FORCE_CONTINUOUS;
    }
}
