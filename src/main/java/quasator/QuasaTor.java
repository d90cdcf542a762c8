package quasator;

import device.DeviceModelPattern;

/**
 * One shared instance reports the FP5 model but always answers isEnabled with false.
 */
public final class QuasaTor extends DeviceModelPattern {

    public static final QuasaTor shared = new QuasaTor();
    public static final String MODEL;

    static {
        MODEL = "FP5";
    }

    @Override
    public final String getPattern() {
        return MODEL;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
