// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. Handed in by the SDK once a code was sent. Called members only.
package com.gigya.android.sdk.tfa.resolvers;

public interface IVerifyCodeResolver {
    void verifyCode(String provider, String code, boolean rememberDevice, VerifyCodeResolver.ResultCallback callback);
}
