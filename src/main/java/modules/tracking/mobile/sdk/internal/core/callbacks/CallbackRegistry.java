package modules.tracking.mobile.sdk.internal.core.callbacks;

import com.adobe.marketing.mobile.AdobeCallback;

/**
 * The callback that the tracking SDK hands its results to.
 */
public final class CallbackRegistry {

    public static AdobeCallback<String> callback;

    private CallbackRegistry() {
    }
}
