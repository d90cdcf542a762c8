/*
 * Maps the three outcomes of checking a verification code onto an AuthCallback: errors and invalid
 * codes both become onFailure, and success becomes onSuccess.
 */
package app.login3;

import callbacks.AuthCallback;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.tfa.resolvers.VerifyCodeResolver;

public final class VerifyCodeCallback implements VerifyCodeResolver.ResultCallback {

    public final AuthCallback callback;

    public VerifyCodeCallback(AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(GigyaError gigyaError) {
        callback.onFailure(gigyaError);
    }

    @Override
    public final void onInvalidCode() {
        // An invalid code becomes a GigyaError with code 400006 and message "Invalid code", so
        // callers see it like any other failure.
        GigyaError e = new GigyaError(400006, "Invalid code");
        callback.onFailure(e);
    }

    @Override
    public final void onResolved() { // Verification completed successfully
        callback.onSuccess();
    }
}
