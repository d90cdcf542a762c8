package callbacks;

import com.gigya.android.sdk.network.GigyaError;

/**
 * The outcome of a phone verification step: a code went out, the code was accepted, or it failed.
 */
public interface AuthCallback {
    void onCodeSent();

    void onSuccess();

    void onFailure(GigyaError error);
}
