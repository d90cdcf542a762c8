// Stand-in for the OneTrust consent SDK (no registry serves it): a kind of request that may go
// through a proxy domain; the banner's logo request names its URL.
package com.onetrust.otpublishers.headless.Public.DataModel;

import java.net.URL;

public abstract class OTProxyType {
    public final URL url;

    protected OTProxyType(URL url) {
        this.url = url;
    }

    public static final class BannerLogo extends OTProxyType {
        public BannerLogo(URL url) {
            super(url);
        }
    }
}
