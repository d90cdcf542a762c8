// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. Handed in by the SDK when a sign-in needs a second factor. Called members only.
package com.gigya.android.sdk.interruption.tfa;

public interface TFAResolverFactory {
    <T> T getResolverFor(Class<T> resolverClass);
}
