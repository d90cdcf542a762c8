// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. Called members only.
package com.gigya.android.sdk.tfa.resolvers;

import com.gigya.android.sdk.network.GigyaError;

public interface VerifyCodeResolver extends IVerifyCodeResolver {

    interface ResultCallback {
        void onResolved();

        void onInvalidCode();

        void onError(GigyaError error);
    }
}
