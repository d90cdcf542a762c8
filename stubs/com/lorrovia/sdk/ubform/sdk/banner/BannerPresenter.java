// Stand-in for the feedback SDK's banner (com.lorrovia.sdk.ubform, not served by any registry under this name): the banner fragment
// with its size and margin configuration, and the presenter that closes it. Nothing is downloaded or shown by the SDK itself.
package com.lorrovia.sdk.ubform.sdk.banner;

import androidx.fragment.app.Fragment;

/**
 * Closes the banner that it belongs to.
 */
public final class BannerPresenter {
    private final Fragment banner;

    public BannerPresenter(Fragment banner) {
        this.banner = banner;
    }

    /** Removes the banner from its screen; a banner not shown is left alone. */
    public void b() {
        if (banner.isAdded()) {
            banner.getParentFragmentManager().beginTransaction().remove(banner).commit();
        }
    }
}
