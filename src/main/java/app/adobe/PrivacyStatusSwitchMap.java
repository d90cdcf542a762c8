/*
 * A table indexed by MobilePrivacyStatus ordinal that gives 1 for OPT_IN and 2 for OPT_OUT, with
 * every other slot left at 0. A constant missing at run time raises NoSuchFieldError, which is
 * caught and leaves that slot at 0.
 */
package app.adobe;

import com.adobe.marketing.mobile.MobilePrivacyStatus;

public abstract class PrivacyStatusSwitchMap {
    public static final int[] $SwitchMap$com$adobe$marketing$mobile$MobilePrivacyStatus = new int[MobilePrivacyStatus.values().length];

    static {
        try {
            $SwitchMap$com$adobe$marketing$mobile$MobilePrivacyStatus[MobilePrivacyStatus.OPT_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adobe$marketing$mobile$MobilePrivacyStatus[MobilePrivacyStatus.OPT_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
