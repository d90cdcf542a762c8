/*
 * Always-enabled singleton device-model entry whose pattern accepts an optional prefix group
 * followed by either of two model codes, so "e6810" alone also fits.
 */
package camera;

import device.DeviceModelPattern;

public final class KyoceraE6820Model extends DeviceModelPattern {
    public static final boolean ENABLED = true;
    public static final String PATTERN = "(?:kyocera-)?(?:e6820|e6810)";
    
    public static final KyoceraE6820Model INSTANCE = new KyoceraE6820Model();
    
    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }
    
    @Override
    public final String getPattern() {
        return PATTERN;
    }
}
