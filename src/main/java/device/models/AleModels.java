/*
 * Describes device models matched by hi6210sft, or by ale- followed by at least one character such
 * as ale-l21, and marks them enabled.
 */
package device.models;

import device.DeviceModelPattern;

public final class AleModels extends DeviceModelPattern {

    public static final AleModels INSTANCE = new AleModels();
    public static final String MODEL_PATTERN = "(?:hi6210sft)|(?:(?:ale-).+)";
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
