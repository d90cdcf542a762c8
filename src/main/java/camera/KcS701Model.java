/*
 * Always-enabled singleton device-model entry whose pattern is a single lowercase model string
 * containing a hyphen, returned through the DeviceModelPattern getters.
 */
package camera;

import device.DeviceModelPattern;

public final class KcS701Model extends DeviceModelPattern {
    public static final boolean ENABLED = true;
    public static final String PATTERN = "kc-s701";
    
    public static final KcS701Model INSTANCE = new KcS701Model();
    
    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }
    
    @Override
    public final String getPattern() {
        return PATTERN;
    }
}
