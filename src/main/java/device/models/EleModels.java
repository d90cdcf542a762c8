/*
 * Describes device models named ele-l plus exactly two digits, such as ele-l29; isEnabled is
 * inherited from DeviceModelPattern.
 */
package device.models;

import device.DeviceModelPattern;

public final class EleModels extends DeviceModelPattern {

    public static final EleModels INSTANCE = new EleModels();
    public static final String MODEL_PATTERN = "ele-l[0-9]{2}";


    @Override
    public final String getPattern() {
        return MODEL_PATTERN;
    }
}
