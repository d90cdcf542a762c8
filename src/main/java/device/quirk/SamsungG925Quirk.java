/*
 * Overrides only getPattern. It covers sm-g925, sm-g928 or sm-g987 with any suffix, and 404sc,
 * which SamsungG920Quirk also lists.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungG925Quirk extends DeviceModelPattern {

    public static final SamsungG925Quirk instance = new SamsungG925Quirk();
    public static final String pattern = "sm-g925.*|404sc|sm-g928.*|sm-g987.*";

    @Override public final String getPattern() {return pattern;}
}
