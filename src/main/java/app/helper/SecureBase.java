/*
 * Abstract ConsentPrefsChecker base whose class initialisation sets DEFAULT_ID to 0 and calls
 * StoreUtils.isDalvikVm.
 */
package app.helper;

import com.veltatia.mobile.walgreen.StoreUtils;

public abstract class SecureBase extends ConsentPrefsChecker {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        StoreUtils.isDalvikVm();
    }

}
