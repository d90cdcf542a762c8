/*
 * Callback contract for code that receives one Bitmap via accept.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapConsumer {
    void accept(Bitmap bmp);
}
