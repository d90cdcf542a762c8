/*
 * Reports isCamera2Capable, isPerformanceLimited and isCustomCamera as true, for sm-g390 or
 * sm-g398 with any suffix.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG390Quirk extends DeviceModelPattern {

    public static final SamsungG390Quirk instance = new SamsungG390Quirk();
    public static final String pattern = "(sm-g390|sm-g398).*";
    /**
     * Public static final booleans are compile-time constants. Code in other classes that reads
     * them gets the value inlined and must be recompiled after a change.
     */
    public static final boolean camera2Capable = true;
    public static final boolean performanceLimited = true;

    @Override public final boolean isCamera2Capable() {return camera2Capable;}
    @Override public final boolean isPerformanceLimited() {return performanceLimited;}
    @Override public final String getPattern() {return pattern;}
    @Override public final boolean isCustomCamera() {return true;}
}
