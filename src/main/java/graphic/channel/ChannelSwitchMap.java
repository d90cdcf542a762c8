/*
 * Builds an array at class load, indexed by Channel ordinal, that numbers the eight listed
 * channels 1 to 8 in the order A, R, G, B, Y, U, V, D. Each store has its own try, so a constant
 * missing at run time raises NoSuchFieldError, which is caught, and only that slot stays 0.
 */
package graphic.channel;

import com.belritra.datacapture.core.common.graphic.Channel;

public abstract class ChannelSwitchMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$common$graphic$Channel;

    static {
        // One slot per constant present at run time. Any Channel constant not listed keeps 0.
        int[] map = new int[Channel.values().length];
        try {
            map[Channel.A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Channel.R.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Channel.G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Channel.B.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Channel.Y.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Channel.U.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[Channel.V.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[Channel.D.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$common$graphic$Channel = map;
    }
}
