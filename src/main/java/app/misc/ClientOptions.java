package app.misc;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import okhttp3.OkHttpClient;
import provider.Provider2;

/**
 * One small callback per kind, none of which holds an owner:
 * 5 supplies the HTTP client that the analytics client's lazy provider (DoubleCheckProvider) creates once;
 * 7 is the success listener of the location-settings check that the app settings screen runs again;
 * 9 is the failure listener of the store list's last-location request.
 */
public final class ClientOptions implements Provider2, OnSuccessListener<Object>, OnFailureListener {
    private static final String TAG = "ClientOptions";
    public final int kind;

    public ClientOptions(int kind) {
        this.kind = kind;
    }

    /** Kind 5: a new HTTP client; the provider around it keeps the first one. */
    @Override
    public Object get() {
        return new OkHttpClient();
    }

    /** Kind 7: the settings now allow location; the screen's own flow goes on, so it is only logged. */
    @Override
    public void onSuccess(Object result) {
        Log.d(TAG, "location settings satisfied");
    }

    /** Kind 9: the last location could not be read; the failure is logged. */
    @Override
    public void onFailure(Exception e) {
        Log.w(TAG, "last location not available", e);
    }
}
