/*
 * A separate table over the same c$h.d_2 ordinals, where RAMP_CONFIG_URL gets 1, REMOTE_CONFIG_URL
 * gets 2 and all others get 0. Its numbers are independent of DeviceInfoUrlSwitchMap's.
 */
package app.switchmap;

import lib.android.com.paypal.magnessdk.c$h;

public abstract class RampConfigUrlSwitchMap {
    public static final int[] $SwitchMap$lib$android$com$paypal$magnessdk$c$h$d_2 = new int[c$h.d_2.values().length];

    static {
        try {
            $SwitchMap$lib$android$com$paypal$magnessdk$c$h$d_2[c$h.d_2.RAMP_CONFIG_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$lib$android$com$paypal$magnessdk$c$h$d_2[c$h.d_2.REMOTE_CONFIG_URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
