/*
 * Device quirk entry for the model string in MODEL that replaces the inherited focus strategy with
 * FORCE_CONTINUOUS; nothing else is overridden.
 */
package device.quirks3;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;
import device.DeviceModelPattern;

public final class Pixel7ProProfile extends DeviceModelPattern {
    public static final Pixel7ProProfile INSTANCE = new Pixel7ProProfile();
    public static final String MODEL = "Pixel 7 Pro";

    @Override
    public final String getPattern() {
        return MODEL;
    }

    @Override
    public final NativeFocusStrategy getFocusStrategy() {
        return NativeFocusStrategy.FORCE_CONTINUOUS;
    }
}
