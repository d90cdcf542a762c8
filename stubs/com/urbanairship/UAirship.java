/*
 * Stand-in for the entry point of the Airship messaging SDK, which no registry serves. The app
 * does not take the SDK off itself, so the application context is the running process's
 * application; before there is one, asking for it throws IllegalStateException, as the SDK does
 * before take-off. Take-off (k) builds the one shared instance from the given options and hands it
 * to the ready callback; its parts keep their state in the process and send nothing anywhere.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public final class UAirship {

    /** Called once take-off has built the shared instance. */
    public interface OnReadyCallback {
        void a(UAirship airship);
    }

    private static final Object LOCK = new Object();
    private static volatile UAirship shared;

    /** The options given at take-off. */
    public final AirshipConfigOptions a;
    /** Analytics: the custom events recorded. */
    public final Analytics e;
    /** Push: user notification opt-in, channels, the notification provider and push listeners. */
    public final PushManager h;
    /** The channel: its id and tags. */
    public final AirshipChannel i;
    /** The privacy manager: which features are enabled. */
    public final PrivacyManager q;
    /** The options given at take-off, as the rate-app and remote config callers read them. */
    public final AirshipConfigOptions d;
    /** The platform provider. */
    public final m o;
    /** The contact: no Airship server can be reached to name one. */
    public final com.urbanairship.contacts.Contact r;
    /**
     * Parts of the SDK that only its own suppliers hand on (s twice); the app calls none of their
     * members, so the stand-in holds none (null).
     */
    public Object s, j, k;
    /** The components that jobs are addressed to; the stand-in's parts register none. */
    public final java.util.List<a_2> b = new java.util.concurrent.CopyOnWriteArrayList<>();

    private UAirship(Application application, AirshipConfigOptions options) {
        this.a = options;
        this.d = options;
        this.o = new m();
        this.e = new Analytics(options.p);
        this.h = new PushManager(application);
        this.i = new AirshipChannel();
        this.q = new PrivacyManager();
        this.r = new com.urbanairship.contacts.Contact();
    }

    /**
     * Takes off: builds the shared instance once and hands it to the callback. A second take-off
     * keeps the first instance and calls nothing.
     */
    public static void k(Application application, AirshipConfigOptions options, OnReadyCallback callback) {
        UAirship airship;
        synchronized (LOCK) {
            if (shared != null) {
                UALog.e("Take off can only be called once.");
                return;
            }
            airship = new UAirship(application, options);
            shared = airship;
            LOCK.notifyAll();
        }
        if (callback != null) {
            callback.a(airship);
        }
    }

    /** The shared instance; throws IllegalStateException before take-off. */
    public static UAirship i() {
        UAirship airship = shared;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    /** Waits up to the given milliseconds for take-off; null if it has not happened by then. */
    public static UAirship l(long millis) {
        synchronized (LOCK) {
            long end = System.currentTimeMillis() + millis;
            while (shared == null) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                try {
                    LOCK.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            return shared;
        }
    }

    /** The application's package manager. */
    public static android.content.pm.PackageManager d() {
        return b().getPackageManager();
    }

    /** The application's package name. */
    public static String e() {
        return b().getPackageName();
    }

    /** The application context. */
    public static Context b() {
        Application application = null;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            UALog.e(e, "No current application");
        }
        if (application == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return application.getApplicationContext();
    }
}
