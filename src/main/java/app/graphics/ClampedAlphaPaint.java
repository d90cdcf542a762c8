/*
 * Paint subclass whose behaviour depends on the final mode field: mode 0 clamps alpha into 0..255
 * and ignores text locales, while any other mode passes both calls straight to Paint.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class ClampedAlphaPaint extends Paint {
    public final int mode;
    private final void clearLocales(LocaleList localeList) {
    }

    public ClampedAlphaPaint() {
        super();
        mode = 0;
    }


    public void setTextLocales(LocaleList localeList) {
        switch (mode) {
            case 0:
                // Text locales are ignored in this mode.
                break;
            default:
                super.setTextLocales(localeList);
                break;
        }
    }

    public void setAlpha(int i) {
        switch (mode) {
            case 0:
                // Clamps before Paint sees the value, e.g. 300 becomes 255 and -5 becomes 0.
                super.setAlpha(Math.max(0, Math.min(255, i)));
                break;
            default:
                super.setAlpha(i);
                break;
        }
    }

    public ClampedAlphaPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; mode stays 0, so this paint also clamps alpha.
        super(1);
        this.mode = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedAlphaPaint(int flags, int mode) {
        super(flags);
        this.mode = mode;
    }


}
