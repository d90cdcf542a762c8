/*
 * Receives the outcome of sending a verification code to a registered phone on behalf of a
 * RegisteredPhonesCallback, reaching the manager and AuthCallback through that parent. Errors go
 * straight to the AuthCallback, and the registered-phones result is ignored.
 */
package app.login3;

import callbacks.AuthCallback;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver;
import com.gigya.android.sdk.tfa.resolvers.phone.RegisteredPhonesResolver;

import java.util.List;

public final class VerificationSentCallback implements RegisteredPhonesResolver.ResultCallback {

    public final RegisteredPhonesCallback parent;

    public VerificationSentCallback(RegisteredPhonesCallback registeredPhonesCallback) {

        parent = registeredPhonesCallback;
    }

    @Override
    public final void onError(GigyaError gigyaError) {

        parent.callback.onFailure(gigyaError);
    }

    @Override
    public final void onRegisteredPhones(List list) {
    }

    @Override
    public final void onVerificationCodeSent(IVerifyCodeResolver iVerifyCodeResolver) {

        RegisteredPhonesCallback parentCallback = parent;
        PhoneVerificationManager phoneVerificationManager = parentCallback.manager;
        // The code resolver is stored before onCodeSent, so it is already on the manager when the
        // caller reacts to that signal.
        phoneVerificationManager.verificationCodeResolver = iVerifyCodeResolver;
        AuthCallback callback = parentCallback.callback;
        callback.onCodeSent();
    }
}
