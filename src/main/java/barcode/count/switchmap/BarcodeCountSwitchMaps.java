/*
 * Builds an array at class load, indexed by NativeBarcodeCountNotInListStatus ordinal, that gives
 * ACCEPTED 1, REJECTED 2 and any other constant 0, and publishes it in the static field. Each
 * store sits in its own try, so a constant absent at run time raises NoSuchFieldError, which is
 * caught, and only that slot stays 0.
 */
package barcode.count.switchmap;

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountNotInListStatus;
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.M;
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.N;

public abstract class BarcodeCountSwitchMaps {
    public static final int[] $SwitchMap$com$belritra$datacapture$barcode$count$internal$module$capture$NativeBarcodeCountNotInListStatus;

    static {
        // Sized by values().length, so every constant present at run time has a slot. Unlisted
        // constants keep the default 0.
        int[] statuses = new int[NativeBarcodeCountNotInListStatus.values().length];
        try {
            statuses[NativeBarcodeCountNotInListStatus.ACCEPTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[NativeBarcodeCountNotInListStatus.REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Assigned only after both entries are stored.
        $SwitchMap$com$belritra$datacapture$barcode$count$internal$module$capture$NativeBarcodeCountNotInListStatus = statuses;
        int[] listStates = new int[M.values().length];
        try {
            listStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            M m = M.NOT_USING_LIST;
            listStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            M m = M.NOT_USING_LIST;
            listStates[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] indicatorStates = new int[N.values().length];
        try {
            indicatorStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            N n = N.SCANNED;
            indicatorStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            N n = N.SCANNED;
            indicatorStates[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
