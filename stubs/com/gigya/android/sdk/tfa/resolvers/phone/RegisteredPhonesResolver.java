// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. Lists the registered phones and sends a code to one. Called members only.
package com.gigya.android.sdk.tfa.resolvers.phone;

import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver;

import java.util.List;

public interface RegisteredPhonesResolver {
    void getPhoneNumbers(ResultCallback callback);

    void sendVerificationCode(String phoneId, String method, ResultCallback callback);

    interface ResultCallback {
        void onRegisteredPhones(List registeredPhoneList);

        void onVerificationCodeSent(IVerifyCodeResolver verifyCodeResolver);

        void onError(GigyaError error);
    }
}
