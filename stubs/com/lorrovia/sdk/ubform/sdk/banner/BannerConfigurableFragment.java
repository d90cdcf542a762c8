// Stand-in for the feedback SDK's banner (com.lorrovia.sdk.ubform, not served by any registry under this name): the banner fragment
// with its size and margin configuration, and the presenter that closes it. Nothing is downloaded or shown by the SDK itself.
package com.lorrovia.sdk.ubform.sdk.banner;

import androidx.fragment.app.Fragment;

/**
 * A feedback banner shown with a configuration of its size and margins (k0); j0 closes it.
 */
public class BannerConfigurableFragment extends Fragment {
    private final BannerConfiguration configuration;
    private final BannerPresenter presenter = new BannerPresenter(this);

    public BannerConfigurableFragment() {
        this(new BannerConfiguration());
    }

    public BannerConfigurableFragment(BannerConfiguration configuration) {
        this.configuration = configuration;
    }

    public final BannerConfiguration k0() {
        return configuration;
    }

    public final BannerPresenter j0() {
        return presenter;
    }
}
