/*
 * Static checks for whether the TlsConfig feature flag is on and whether the runtime Conscrypt
 * version is new enough.
 */
package app.helper;

import org.conscrypt.Conscrypt;

public abstract class TlsSupport {
    
    public static boolean isFeatureEnabled() {
        return TlsConfig.enabled;
    }

    // True for Conscrypt 2.1.0 or newer.
    public static boolean isConscryptCompatible() {
        Conscrypt.Version version = Conscrypt.version();
        // For example 2.0.5 fails on minor 0, while 2.3.0 and 3.0.0 pass.
        return version.major() == 2
                ? (version.minor() == 1 ? version.patch() >= 0 : version.minor() > 1)
                : version.major() > 2;
    }

}
