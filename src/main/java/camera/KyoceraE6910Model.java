/*
 * Always-enabled singleton device-model entry whose pattern is one model code after an optional
 * prefix group, so both the bare and prefixed forms fit.
 */
package camera;

import device.DeviceModelPattern;

public final class KyoceraE6910Model extends DeviceModelPattern {
    public static final boolean ENABLED = true;
    public static final String PATTERN = "(?:kyocera-)?e6910";
    
    public static final KyoceraE6910Model INSTANCE = new KyoceraE6910Model();
    
    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }
    
    @Override
    public final String getPattern() {
        return PATTERN;
    }
}
