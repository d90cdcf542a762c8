package device.models;

import device.DeviceModelPatternBase;

public final class EleModels extends DeviceModelPatternBase {

    public static final EleModels INSTANCE = new EleModels();
    /**
     * ele-l followed by exactly two digits, e.g. ele-l29.
     */
    public static final String MODEL_PATTERN = "ele-l[0-9]{2}";


    @Override
    public final String getModelPattern() {
        return MODEL_PATTERN;
    }
}
