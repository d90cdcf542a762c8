package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.Map;

/**
 * The app's entry to the Adobe core: the application it was given, the lifecycle session (kept in
 * the "AdobeMobile_Lifecycle" data store that the start up migrates into), dispatched events, and
 * tracked actions and states.
 */
public final class v_2 {

    /** True between a lifecycle start (f) and the next pause (e). */
    public static volatile boolean a;

    private v_2() {
    }

    /** The application, or null before the start up set it. */
    public static Application d() {
        return App.c != null ? App.c.get() : null;
    }

    /** Pauses the lifecycle session and records when. */
    public static synchronized void e() {
        a = false;
        AndroidDataStore store = AndroidDataStore.l("AdobeMobile_Lifecycle");
        if (store != null) {
            store.b.putLong("PauseDate", System.currentTimeMillis() / 1000L);
            store.b.putBoolean("SuccessfulClose", true);
            store.b.commit();
        }
    }

    /** Starts a lifecycle session; a start while one runs is not counted again. */
    public static synchronized void f() {
        if (a) {
            return;
        }
        a = true;
        AndroidDataStore store = AndroidDataStore.l("AdobeMobile_Lifecycle");
        if (store != null) {
            store.b.putInt("Launches", store.a.getInt("Launches", 0) + 1);
            store.b.putBoolean("SuccessfulClose", false);
            store.b.commit();
        }
    }

    /** Dispatches an event through the event hub, which hands it to the listeners registered there. */
    public static void b(Event event) {
        com.adobe.marketing.mobile.internal.eventhub.l.l.dispatch(event);
    }

    /** Tracks a user action with its context data. */
    public static void i(String action, Map<String, ?> contextData) {
        Log.a("Analytics", "trackAction - %s %s", action, contextData);
    }

    /** Tracks a shown state (screen) with its context data. */
    public static void j(String state, Map<String, ?> contextData) {
        Log.a("Analytics", "trackState - %s %s", state, contextData);
    }
}
