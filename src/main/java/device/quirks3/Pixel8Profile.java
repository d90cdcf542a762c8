/*
 * Device quirk entry for the model string in MODEL whose only change in behaviour is returning
 * FORCE_CONTINUOUS as its focus strategy.
 */
package device.quirks3;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;
import device.DeviceModelPattern;

public final class Pixel8Profile extends DeviceModelPattern {
    public static final Pixel8Profile INSTANCE = new Pixel8Profile();
    public static final String MODEL = "Pixel 8";

    @Override
    public final String getPattern() {
        return MODEL;
    }

    @Override
    public final NativeFocusStrategy getFocusStrategy() {
        return NativeFocusStrategy.FORCE_CONTINUOUS;
    }
}
