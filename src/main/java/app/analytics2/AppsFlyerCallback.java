package app.analytics2;

import android.content.Context;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

/**
 * Reports the outcome of one AppsFlyer logEvent call: the event's name, and on failure its code,
 * message and values, go to the log. The context is the caller's, as logEvent takes it.
 */
public final class AppsFlyerCallback implements AppsFlyerRequestListener {
    private static final String TAG = "AppsFlyer";
    public final String eventName;
    public final Map<String, Object> eventValues;

    public AppsFlyerCallback(Context context, String eventName, Map<String, Object> eventValues) {
        this.eventName = eventName;
        this.eventValues = eventValues;
    }

    @Override
    public void onSuccess() {
        Log.d(TAG, eventName + " sent");
    }

    @Override
    public void onError(int code, String message) {
        Log.w(TAG, eventName + " not sent (" + code + "): " + message + " " + eventValues);
    }
}
