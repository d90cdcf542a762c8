/*
 * Chooses NativeFocusStrategy.AUTO as the focus strategy and reports isCamera2Capable and
 * isCustomCamera as true. The pattern covers sm-a525f, sm-a525m and sm-a526b, each with an
 * optional /ds. It also covers sm-a5260, sm-a526w, and sm-a526u with an optional trailing 1.
 */
package device.quirk;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

import device.DeviceModelPattern;

public final class SamsungA525Quirk extends DeviceModelPattern {

    public static final SamsungA525Quirk instance = new SamsungA525Quirk();
    public static final String pattern = "sm-a525f(/ds)?|sm-a525m(/ds)?|sm-a526b(/ds)?|sm-a5260|sm-a526w|sm-a526u1?";
    public static final boolean enabled = true;

    @Override public final NativeFocusStrategy getFocusStrategy() {return NativeFocusStrategy.AUTO;}
    @Override public final boolean isCamera2Capable() {return enabled;}
    @Override public final String getPattern() {return pattern;}
    @Override public final boolean isCustomCamera() { return true; }
}
