/*
 * Covers twelve literal model strings with no wildcards. It reports isPerformanceLimited as true
 * and returns a DeviceProfile built from defaultProfile with -1.0F and 119.
 */
package device.quirk;

import app.camera.DeviceProfile;

import device.DeviceModelPattern;

public final class SamsungI9500Quirk extends DeviceModelPattern {

    public static final SamsungI9500Quirk instance = new SamsungI9500Quirk();
    public static final String pattern = "gt-i9500|gt-i9502|gt-i9505|sc-04e|sch-i545|sch-i959|sch-r970|sgh-i337|sgh-m919|shv-e300k|shv-e300s|sph-l720";
    /**
     * Uses the same create arguments as SamsungG920Quirk. It must follow instance because static
     * initializers run in textual order.
     */
    public static final DeviceProfile settings = DeviceProfile.create(instance.defaultProfile, -1.0F, 119);
    public static final boolean enabled = true;

    @Override public final DeviceProfile getProfile() {return settings;}
    @Override public final boolean isPerformanceLimited() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
