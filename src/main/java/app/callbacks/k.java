package app.callbacks;

import android.view.Display;

/**
 * Told which display is the default one (OneTrustIabHelper's display helper tells it at once).
 */
public interface k {
    void b(Display display);
}
