/*
 * Runs one of four HomeRedesignFragment actions chosen by action. 0 reports the connection as
 * lost, and 1 attaches a content fragment. 2 clears the connection banners while the activity
 * lives. Any other value shows the no-internet banner, drops aemElementsByKey on the application
 * and refreshes the tabs.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import android.os.Bundle;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.BootsApp;

public final class HomeTask implements Runnable {
    public final int action;
    public final HomeRedesignFragment home;

    public HomeTask(HomeRedesignFragment homeRedesignFragment, int i) {
        this.action = i;
        this.home = homeRedesignFragment;
    }

    @Override 
    public final void run() {
        int i = this.action;
        HomeRedesignFragment homeRedesignFragment = this.home;
        switch (i) {
            case 0:
                homeRedesignFragment.handleConnectionState(false);
                return;
            case 1:
                // The tag lookup keeps repeated runs from adding a second content fragment.
                // IS_FROM_APP_START is false on this path.
                if (homeRedesignFragment.getChildFragmentManager().findFragmentByTag("content_container") == null) {
                    HomeContentFragment homeContentFragment = new HomeContentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_FROM_APP_START", false);
                    homeContentFragment.setArguments(bundle);
                    homeRedesignFragment.getChildFragmentManager().beginTransaction().replace(R.id.frame_container, homeContentFragment, "content_container").commit();
                    homeRedesignFragment.getActivity();
                    // commit() is asynchronous, so the fragment may not be attached yet when
                    // pendingContentLoad is set.
                    homeRedesignFragment.pendingContentLoad = true;
                }
                return;
            case 2:
                if (homeRedesignFragment.isActivityAlive()) {
                    homeRedesignFragment.removeInternetRestoredBanner();
                    homeRedesignFragment.removeNoInternetBanner();
                    homeRedesignFragment.removeInternetRestoredBanner();
                    homeRedesignFragment.alignContentBelowTabs();
                    homeRedesignFragment.alignContentBelowTabs();
                }
                return;
            default:
                homeRedesignFragment.showNoInternetBanner();
                ((BootsApp) homeRedesignFragment.homeViewModel.getApplication()).aemElementsByKey = null;
                homeRedesignFragment.refreshHomeTabs();
                return;
        }
    }
}
