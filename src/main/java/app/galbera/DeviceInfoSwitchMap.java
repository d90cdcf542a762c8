/*
 * Builds a table from the ordinals of enum c$h.d_2 to case numbers 1 to 4 for four URL constants,
 * so that a switch can branch on them. Every other ordinal keeps the default 0.
 */
package app.galbera;

import lib.android.paypal.com.magnessdk.c$h;

public abstract class DeviceInfoSwitchMap {
    /**
     * Sized by the enum's constant count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$lib$android$paypal$com$magnessdk$c$h$d_2 = new int[c$h.d_2.values().length];

    static {
        // Each entry has its own try block. If a constant is absent from the enum at run time, the
        // NoSuchFieldError is swallowed, that slot stays 0 and the remaining entries are still
        // filled.
        try {
            $SwitchMap$lib$android$paypal$com$magnessdk$c$h$d_2[c$h.d_2.DEVICE_INFO_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$lib$android$paypal$com$magnessdk$c$h$d_2[c$h.d_2.SANDBOX_DEVICE_INFO_URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$lib$android$paypal$com$magnessdk$c$h$d_2[c$h.d_2.PRODUCTION_JSON_URL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$lib$android$paypal$com$magnessdk$c$h$d_2[c$h.d_2.AUDIT_JSON_URL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
