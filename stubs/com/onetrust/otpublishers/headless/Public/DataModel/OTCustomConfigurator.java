// Stand-in for the OneTrust consent SDK (no registry serves it): the app-set proxy domains of the
// SDK's requests. The app sets none, so no request has a proxy URL.
package com.onetrust.otpublishers.headless.Public.DataModel;

public final class OTCustomConfigurator {
    private OTCustomConfigurator() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The proxy URL of the request, or "" when no proxy domain is set for it. */
        public static String getProxyDomainURLString(OTProxyType type) {
            return "";
        }
    }
}
