// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. The app extends it to hear how an SDK call ended. Called members only.
package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

public abstract class GigyaCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(GigyaError error);
}
