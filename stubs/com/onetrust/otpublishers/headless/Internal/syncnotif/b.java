// Stand-in for the OneTrust consent SDK (no registry serves it): the outcome of a file download,
// the sync notification's state (a: whether the notice was already dismissed) and its buttons'
// unfocused look.
package com.onetrust.otpublishers.headless.Internal.syncnotif;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;

import org.json.JSONObject;

public final class b {

    /** Whether the file was downloaded whole; for the sync notification, whether it was dismissed. */
    public boolean a;

    public b(boolean success) {
        this.a = success;
    }

    /** Takes off the tint that the notification's button got while it had focus. */
    public static void a(Button button, JSONObject settings) {
        if (button != null && button.getBackground() != null) {
            button.getBackground().setTintList(null);
        }
    }

    /** Takes off the tints that the notification's image button got while it had focus. */
    public static void d(d_2 state, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable background = imageView.getBackground();
        if (background != null) {
            background.setTintList(null);
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawable.setTintList(null);
        }
    }
}
