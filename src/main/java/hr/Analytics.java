package hr;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.OfferPrefsKeys;

/**
 * What the offers requests and transactions report: the app version that every request carries
 * (getTrackingId) and the service errors that they log as analytics events.
 */
public final class Analytics {

    public static final String TAG = "Analytics";

    private Analytics() {
    }

    /**
     * The installed version name, or "" when the package manager does not know the app.
     */
    public static String getTrackingId(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Logs a failed service call: the reply as JSON, its error code, the status that was asked for
     * and the offer ids that it concerned.
     */
    public static void trackEvent(String eventName, String response, String errorCode, String status, String offerIds) {
        Bundle params = new Bundle();
        params.putString("response", response);
        params.putString("errorCode", errorCode);
        params.putString("status", status);
        params.putString("offerIds", offerIds);
        FirebaseAnalytics.getInstance(OfferPrefsKeys.context).logEvent(eventName, params);
    }
}
