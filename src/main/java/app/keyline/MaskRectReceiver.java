package app.keyline;

import android.graphics.RectF;

/**
 * Single-method callback that is handed a RectF describing a mask.
 */
public interface MaskRectReceiver {
    void setMaskRectF(RectF rect);
}
