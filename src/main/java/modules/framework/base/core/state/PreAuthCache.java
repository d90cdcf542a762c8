package modules.framework.base.core.state;

import android.content.Context;

import com.calberel.android.application.model.PreferenceStore;

/**
 * The amount that a payment provider pre-authorised for the basket; it holds only within one run
 * of the app.
 */
public final class PreAuthCache {

    public static final String KEY = "KEY_PAYPAL_AUTHORISED_AMOUNT";

    private PreAuthCache() {
    }

    public static void delete() {
        Context context = AppState.application;
        if (context != null) {
            PreferenceStore.remove(context, KEY);
        }
    }
}
