/*
 * Passes the result of a Gigya JWT call to a JwtCallback. An error forwards its code and localized
 * message unchanged. A success parses a LoginJWT and records the response time as the first-login
 * time when none is stored yet. Only after that does it hand the token object to the listener. The
 * stored value is read straight from shared preferences under PreferenceStore.LOCK and decoded
 * here.
 */
package app.login3;

import android.content.Context;
import android.text.TextUtils;

import callbacks.JwtCallback;
import com.nornenix.flagship.android.app.model.LoginJWT;
import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.EncryptionUtils;
import app.common2.AppConfig;
import app.common2.AppHelper;
import prefs.reminder.ReminderPrefs;
import json.JsonHelper;

public final class LoginJwtCallback extends GigyaLoginCallback {
    public final JwtCallback callback;
    public final Context context;

    public LoginJwtCallback(Context context, JwtCallback loginResultListener) {
        this.context = context;
        this.callback = loginResultListener;
    }

    @Override
    public final void onError(GigyaError gigyaError) {
        this.callback.onError(gigyaError.getErrorCode(), gigyaError.getLocalizedMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        GigyaApiResponse gigyaApiResponse = (GigyaApiResponse) obj;
        LoginJWT jWTResponse = JsonHelper.parseJson(LoginJWT.class, gigyaApiResponse.asJson());
        Context context = this.context;
        String firstLoginTime;
        // The raw, still-encoded value is read under the shared PreferenceStore.LOCK, with "" as
        // the default when nothing is stored.
        synchronized (PreferenceStore.LOCK) {
            firstLoginTime = context.getSharedPreferences(PreferenceStore.prefName, Context.MODE_PRIVATE)
                    .getString("USER_FIRST_LOGIN_TIME", "");
        }
        // The stored value is encoded; decode it the way it was written
        if (!TextUtils.isEmpty(firstLoginTime)) {
            // The ReminderPrefs flag picks the decoder. When set, the Android keystore decrypts
            // the value. Otherwise AppHelper.decryptValue decodes it with AppConfig.baseUrl.
            if (ReminderPrefs.isEncryptionEnabled(context)) {
                firstLoginTime = EncryptionUtils.decryptWithKeyStore(firstLoginTime);
            } else {
                firstLoginTime = AppHelper.decryptValue(context, AppConfig.baseUrl, firstLoginTime);
            }
        }
        // A missing value, or one that decodes to empty, gets the response time written to it. A
        // stored time is left as is.
        if (TextUtils.isEmpty(firstLoginTime)) {
            PreferenceStore.setPreference(this.context, "USER_FIRST_LOGIN_TIME", gigyaApiResponse.getTime());
        }
        // The listener is called only after the first-login time has been handled, so it can rely
        // on that preference being set.
        this.callback.onSuccess(jWTResponse);
    }
}
