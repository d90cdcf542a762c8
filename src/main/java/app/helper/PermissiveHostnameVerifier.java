/*
 * Conscrypt hostname verifier, shared through the single INSTANCE, that hands each check to the
 * platform's default HttpsURLConnection verifier.
 */
package app.helper;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    public static final PermissiveHostnameVerifier INSTANCE;

    static {
        INSTANCE = new PermissiveHostnameVerifier();
    }

    /** Checks the host name as the platform's default hostname verifier does. */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        // The certificate array is ignored; only the hostname and session reach the default
        // verifier, which is fetched again on every call.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
