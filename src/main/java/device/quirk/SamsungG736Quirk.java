/*
 * Combines three overrides for sm-g736u, sm-g736u1 and sm-g736b. These are a DeviceProfile from
 * defaultProfile with 0.0F and 63, CONTINUOUS_UNTIL_NO_SCAN focus, and isCamera2Capable true.
 */
package device.quirk;

import device.DeviceModelPattern;
import app.camera.DeviceProfile;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public final class SamsungG736Quirk extends DeviceModelPattern {

    public static final SamsungG736Quirk instance = new SamsungG736Quirk();
    public static final String pattern = "sm-g736u|sm-g736u1|sm-g736b";
    /**
     * Static fields run top to bottom, so this line must follow instance. Otherwise it would read
     * defaultProfile through a null reference.
     */
    public static final DeviceProfile settings = DeviceProfile.create(instance.defaultProfile, 0.0F, 63);

    @Override public final DeviceProfile getProfile() {return settings;}
    @Override public final NativeFocusStrategy getFocusStrategy() {return NativeFocusStrategy.CONTINUOUS_UNTIL_NO_SCAN;}
    @Override public final boolean isCamera2Capable() {return true;}
    @Override public final String getPattern() {return pattern;}
}
