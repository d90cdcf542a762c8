package app.net.ssl;

import com.belritra.datacapture.core.internal.module.https.trusts.WrapperX509TrustManager;

import javax.net.ssl.X509TrustManager;

/**
 * A custom {@link WrapperX509TrustManager} wrapper.
 */
public final class CustomTrustManager extends WrapperX509TrustManager {

    /**
     * Creates a {@link CustomTrustManager}.
     *
     * @param trustManager the {@link X509TrustManager}
     */
    public  CustomTrustManager(X509TrustManager trustManager) {
        // All trust decisions go to the wrapped manager; this class adds no checks of its own.
        super(trustManager);
    }
}
