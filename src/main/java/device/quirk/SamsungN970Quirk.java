/*
 * Reports both isCamera2Capable and isCustomCamera as true, through literal returns, for sm-n970
 * followed by any suffix.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungN970Quirk extends DeviceModelPattern {

    public static final SamsungN970Quirk instance = new SamsungN970Quirk();
    public static final String pattern = "sm-n970.*";

    @Override public final boolean isCamera2Capable() {return true;}
    @Override public final String getPattern() {return pattern;}
    @Override public final boolean isCustomCamera() {return true;}
}
