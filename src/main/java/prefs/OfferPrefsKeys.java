package prefs;

import android.content.Context;

import modules.framework.base.core.state.AppState;

/**
 * The application context under the names that the offers code and its neighbours read it by:
 * for service calls (context), resources (appContext), stored values (preferences) and the default
 * store (defaultStore). The start up sets AppState.application first thing, before any of these
 * is read.
 */
public final class OfferPrefsKeys {

    public static Context context = AppState.application;
    public static Context appContext = AppState.application;
    public static Context preferences = AppState.application;
    public static Context defaultStore = AppState.application;

    private OfferPrefsKeys() {
    }
}
