package app.helper;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    public static final PermissiveHostnameVerifier INSTANCE;

    static {
        // Single shared instance, created once when the class loads.
        INSTANCE = new PermissiveHostnameVerifier();
    }

}
