// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. Registers a phone for two-factor sign-in. Called members only.
package com.gigya.android.sdk.tfa.resolvers.phone;

import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver;

public interface RegisterPhoneResolver {
    void registerPhone(String number, String language, String method, ResultCallback callback);

    interface ResultCallback {
        void onVerificationCodeSent(IVerifyCodeResolver verifyCodeResolver);

        void onError(GigyaError error);
    }
}
