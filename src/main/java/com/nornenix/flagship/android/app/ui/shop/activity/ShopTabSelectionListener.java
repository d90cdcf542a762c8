/*
 * Reacts to shop landing tab changes. Selecting a tab stores its position, styles its title,
 * switches to the selected indicator, posts a ShopLandingTabRunnable and shows the page banner
 * only on tab 0. Unselecting resets the title to the regular font and sets the unselected
 * indicator. TabLayout calls unselect for the old tab before select for the new one, so the
 * selected indicator is the one left in place.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import java.security.AccessControlContext;
import java.security.AccessController;

import app.ui.typeface.TypefaceCache;
import com.google.android.material.tabs.TabLayout;

public final class ShopTabSelectionListener implements TabLayout.OnTabSelectedListener {
	public final ShopLandingActivity activity;

	public ShopTabSelectionListener(ShopLandingActivity shopLandingActivity) {
		this.activity = shopLandingActivity;
	}

	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		this.activity.currentTab = tab.getPosition();
		this.activity.styleTabTitle(this.activity.currentTab);
		this.activity.tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(this.activity, R.drawable.ic_tab_indicator_home_selection));
		// Position 1 posts the runnable with code 0 and every other position posts code 1; posting
		// makes it run after this callback returns.
		if (tab.getPosition() == 1) {
			new Handler().post(new ShopLandingTabRunnable(this.activity, 0));
		} else {
			new Handler().post(new ShopLandingTabRunnable(this.activity, 1));
		}

		//update page banner visibility whenever changed the tab.
		this.activity.updateBannerVisibility(this.activity.currentTab == 0 ? true : false);
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {
		int position = tab.getPosition();
		AccessControlContext context = AccessController.getContext();
		if (context != null) {
			// The tab strip is the TabLayout's first child, and index 1 of each tab's layout is
			// taken as its title view.
			LinearLayout linearLayout = (LinearLayout) ((LinearLayout) this.activity.tabLayout.getChildAt(0)).getChildAt(position);
			TextView titleView = (TextView) linearLayout.getChildAt(1);
			Typeface typeface;
			try {
				typeface = TypefaceCache.loadTypeface(this.activity, "fonts/BootsSharp-Regular.otf");
			} catch (Exception e) {
				// A font that fails to load is logged and replaced with Typeface.DEFAULT.
				String simpleName = PermissionNotificationUtils.class.getSimpleName();
				StoreUtils.logException(e, simpleName);
				typeface = Typeface.DEFAULT;
			}
			titleView.setTypeface(typeface);
		}
		this.activity.tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(this.activity, R.drawable.ic_tab_indicator_home_unselection));
	}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
		// Reselecting only refreshes the stored position and the banner visibility; there is no
		// restyle and no runnable.
		this.activity.currentTab = tab.getPosition();
		//update page banner visibility whenever changed the tab.
		this.activity.updateBannerVisibility(this.activity.currentTab == 0 ? true : false);
	}
}
