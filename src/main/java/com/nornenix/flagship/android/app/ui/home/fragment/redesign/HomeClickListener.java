package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import android.view.View;

/**
 * Action 0 clears the connection banners while the activity is alive. Any other value removes the
 * no-internet banner and reports a restored connection.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeRedesignFragment home;


    public HomeClickListener(HomeRedesignFragment homeRedesignFragment, int i) {
        this.action = i;
        this.home = homeRedesignFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HomeRedesignFragment homeRedesignFragment = this.home;
        switch (i) {
            case 0:
                if (homeRedesignFragment.isActivityAlive()) {
                    homeRedesignFragment.removeInternetRestoredBanner();
                    homeRedesignFragment.removeNoInternetBanner();
                    homeRedesignFragment.removeInternetRestoredBanner();
                    homeRedesignFragment.alignContentBelowTabs();
                    homeRedesignFragment.alignContentBelowTabs();
                    return;
                }
                return;
            default:
                // The no-internet banner is removed, so it frees its space before the content is
                // realigned below the tabs.
                homeRedesignFragment.removeNoInternetBanner();
                homeRedesignFragment.alignContentBelowTabs();
                homeRedesignFragment.handleConnectionState(true);
                return;
        }
    }
}
