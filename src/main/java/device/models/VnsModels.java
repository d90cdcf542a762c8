/*
 * Describes device models matched by vns-l plus at least one character, with an optional huawei
 * prefix such as huawei vns-l31, and marks them enabled.
 */
package device.models;

import device.DeviceModelPattern;

public final class VnsModels extends DeviceModelPattern {

    public static final VnsModels INSTANCE = new VnsModels();
    public static final String MODEL_PATTERN = "(?:huawei )?(?:vns-l).+";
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
