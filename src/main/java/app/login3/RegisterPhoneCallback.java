/*
 * Receives the result of the phone registration started by PhoneVerificationManager.registerPhone.
 * When a code is sent, it stores the verify-code resolver on the manager before calling
 * onCodeSent, so the resolver is in place when the caller reacts. Errors pass straight to the
 * AuthCallback.
 */
package app.login3;

import callbacks.AuthCallback;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver;
import com.gigya.android.sdk.tfa.resolvers.phone.RegisterPhoneResolver;

public final class RegisterPhoneCallback implements RegisterPhoneResolver.ResultCallback {

    public final PhoneVerificationManager manager;

    public final AuthCallback callback;

    public RegisterPhoneCallback(PhoneVerificationManager phoneVerificationManager, AuthCallback authCallback, String str) {

        manager = phoneVerificationManager;
        callback = authCallback;
    }

    @Override
    public final void onError(GigyaError gigyaError) {

        callback.onFailure(gigyaError);
    }

    @Override
    public final void onVerificationCodeSent(IVerifyCodeResolver iVerifyCodeResolver) {

        manager.verificationCodeResolver = iVerifyCodeResolver;
        callback.onCodeSent();
    }
}
