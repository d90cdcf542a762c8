/*
 * Keeps one holder, made when Holder is first loaded, with a weak reference to the application.
 */
package modules.tracking.mobile.sdk.context;

import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * Holds the application for the tracking SDK.
 */
public final class AppContextHolder {

    /**
     * Starts empty, so get() returns null until a reference is set; being weak, it does not keep
     * the application alive.
     */
    public WeakReference<Application> applicationRef = new WeakReference<>(null);

    public static final class Holder {
        public static final AppContextHolder INSTANCE = new AppContextHolder();

        private Holder() {
        }
    }
}
