/*
 * Describes device models matched by ane- followed by at least one character such as ane-lx1, or
 * by hwv32, and marks them enabled.
 */
package device.models;

import device.DeviceModelPattern;

public final class AneModels extends DeviceModelPattern {

    public static final AneModels INSTANCE = new AneModels();
    public static final String MODEL_PATTERN = "(?:(?:ane-).+)|(?:hwv32)";
    public static final boolean ENABLED = true;


    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }

    @Override
    public final String getPattern() {
        return MODEL_PATTERN;
    }
}
