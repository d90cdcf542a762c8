/*
 * Handles the list of phones already registered for two-factor login and asks for a verification
 * code for the first one. The resolver passed in is the one that sends the code. The result goes
 * to a VerificationSentCallback built around this object, which stores the code resolver on the
 * manager and signals the AuthCallback.
 */
package app.login3;

import callbacks.AuthCallback;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.tfa.models.RegisteredPhone;
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver;
import com.gigya.android.sdk.tfa.resolvers.phone.RegisteredPhonesResolver;

import java.util.List;

public final class RegisteredPhonesCallback implements RegisteredPhonesResolver.ResultCallback {

    public final PhoneVerificationManager manager;

    public final RegisteredPhonesResolver resolver;

    public final AuthCallback callback;

    public RegisteredPhonesCallback(PhoneVerificationManager phoneVerificationManager,
            RegisteredPhonesResolver registeredPhonesResolver, AuthCallback authCallback) {

        manager = phoneVerificationManager;
        resolver = registeredPhonesResolver;
        callback = authCallback;
    }

    @Override
    public final void onError(GigyaError gigyaError) {

        callback.onFailure(gigyaError);
    }

    @Override
    public final void onRegisteredPhones(List list) {

        // An empty list sends nothing and calls no AuthCallback method; otherwise the first
        // phone's id and last used method are reused.
        if(!list.isEmpty()) {
            String id = ((RegisteredPhone) list.get(0)).getId();
            String lastMethod = ((RegisteredPhone) list.get(0)).getLastMethod();
            RegisteredPhonesResolver registeredPhonesResolver2 = resolver;
            VerificationSentCallback verificationSentCallback = new VerificationSentCallback(this);
            registeredPhonesResolver2.sendVerificationCode(id, lastMethod, verificationSentCallback);
        }
    }

    @Override
    public final void onVerificationCodeSent(IVerifyCodeResolver iVerifyCodeResolver) {
    }
}
