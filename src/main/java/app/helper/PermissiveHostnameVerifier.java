package app.helper;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    public static final PermissiveHostnameVerifier INSTANCE;

    static {
        // Single shared instance, created once when the class loads.
        INSTANCE = new PermissiveHostnameVerifier();
    }

    /** Accepts every host name, as its name says. */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }

}
