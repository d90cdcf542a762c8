package modules.retail.mobile.android.app;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import modules.framework.base.common.logging.LogUtils;

/**
 * Handles the result of the remote config fetch started by the app at start up.
 */
public final class RemoteConfigListener implements OnCompleteListener<Boolean> {

    private static final String TAG = "RemoteConfigListener";

    public final Application app;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigListener(Application app, FirebaseRemoteConfig remoteConfig) {
        this.app = app;
        this.remoteConfig = remoteConfig;
    }

    /** A failed fetch is logged; the defaults then stay in force. */
    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            LogUtils.logDebug("onComplete", TAG, "Remote config activated: " + task.getResult());
        } else {
            LogUtils.logError(TAG, "Remote config fetch failed", String.valueOf(task.getException()));
        }
    }
}
