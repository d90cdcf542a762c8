/*
 * A table indexed by c$h.d_2 ordinal that gives 1 to 4 for DEVICE_INFO_URL,
 * SANDBOX_DEVICE_INFO_URL, PRODUCTION_JSON_URL and AUDIT_JSON_URL, with other slots left at 0.
 * Each assignment catches NoSuchFieldError, so a constant absent at run time leaves its slot at 0
 * while the others still fill.
 */
package app.switchmap;

import lib.android.com.paypal.magnessdk.c$h;

public abstract class DeviceInfoUrlSwitchMap {
    public static final int[] $SwitchMap$lib$android$com$paypal$magnessdk$c$h$d_2 = new int[c$h.d_2.values().length];

    static {
        try {
            $SwitchMap$lib$android$com$paypal$magnessdk$c$h$d_2[c$h.d_2.DEVICE_INFO_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$lib$android$com$paypal$magnessdk$c$h$d_2[c$h.d_2.SANDBOX_DEVICE_INFO_URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$lib$android$com$paypal$magnessdk$c$h$d_2[c$h.d_2.PRODUCTION_JSON_URL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$lib$android$com$paypal$magnessdk$c$h$d_2[c$h.d_2.AUDIT_JSON_URL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

}
