/*
 * Ordinal-to-case table for c$h.d_2 covering two config URL constants: RAMP_CONFIG_URL maps to 1,
 * REMOTE_CONFIG_URL maps to 2, and every other ordinal stays 0.
 */
package app.galbera;

import lib.android.paypal.com.magnessdk.c$h;

public abstract class RampUrlSwitchMap {
    public static final int[] $SwitchMap$lib$android$paypal$com$magnessdk$c$h$d_2 = new int[c$h.d_2.values().length];

    static {
        // A constant missing at run time raises NoSuchFieldError, which is swallowed so that the
        // other entry is still set.
        try {
            $SwitchMap$lib$android$paypal$com$magnessdk$c$h$d_2[c$h.d_2.RAMP_CONFIG_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$lib$android$paypal$com$magnessdk$c$h$d_2[c$h.d_2.REMOTE_CONFIG_URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
