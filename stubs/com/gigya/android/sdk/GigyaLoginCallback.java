// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. A sign-in callback; the SDK calls the two-factor hooks when a second factor is needed.
// Called members only.
package com.gigya.android.sdk;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.interruption.tfa.TFAResolverFactory;

import java.util.List;

public abstract class GigyaLoginCallback<T> extends GigyaCallback<T> {

    /** Called when the account must register a phone first; a callback that has no such step ignores it. */
    public void onPendingTwoFactorRegistration(GigyaApiResponse response, List inactiveProviders, TFAResolverFactory resolverFactory) {
    }

    /** Called when a registered phone must confirm the sign-in; a callback that has no such step ignores it. */
    public void onPendingTwoFactorVerification(GigyaApiResponse response, List activeProviders, TFAResolverFactory resolverFactory) {
    }
}
