/*
 * Mutable holder of an enabled flag and a Bitmap image.
 */
package reminder;

import android.graphics.Bitmap;

public final class ReminderStatus {
    public boolean enabled;
    public Bitmap image;
}
