/*
 * Singleton device-model entry that is always enabled and supplies one plain lowercase model
 * string, with no grouping or alternatives, through the DeviceModelPattern getters.
 */
package camera;

import device.DeviceModelPattern;

public final class Kc704Model extends DeviceModelPattern {
    public static final boolean ENABLED = true;
    public static final String PATTERN = "704kc";
    
    public static final Kc704Model INSTANCE = new Kc704Model();
    
    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }
    
    @Override
    public final String getPattern() {
        return PATTERN;
    }
}
