/*
 * Describes device models matched by gra- with an optional huawei prefix, such as huawei gra-l09;
 * because of .*, gra- with nothing after it matches too. Marks them enabled.
 */
package device.models;

import device.DeviceModelPattern;

public final class GraModels extends DeviceModelPattern {

    public static final GraModels INSTANCE = new GraModels();
    public static final String MODEL_PATTERN = "(?:huawei )?(?:gra-).*";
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
