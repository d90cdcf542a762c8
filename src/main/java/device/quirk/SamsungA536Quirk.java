/*
 * Reports isCamera2Capable as true and returns 9,000,000 from getThreshold, both through
 * constants.
 */
package device.quirk;

import device.DeviceModelPattern;

public final class SamsungA536Quirk extends DeviceModelPattern {

    public static final SamsungA536Quirk instance = new SamsungA536Quirk();
    /**
     * Anchored at both ends. It takes SM-A536 followed by B, U, U1, 0, E, V, W or N, with an
     * optional /DS (the slash is escaped), or else SM-S536DL.
     */
    public static final String pattern = "^SM-((A536(B|U1?|0|E|V|W|N)(\\/DS)?)|(S536DL))$";
    public static final boolean enabled = true;
    public static final int threshold = 9_000_000;

    @Override public final int getThreshold() {return threshold;}
    @Override public final boolean isCamera2Capable() {return enabled;}
    @Override public final String getPattern() {return pattern;}
}
