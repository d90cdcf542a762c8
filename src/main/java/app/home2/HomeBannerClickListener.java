/*
 * Handles a tap on the home banner of OldHomeFragment by picking a destination from the fragment's
 * stored banner response. A holding page saved under the SHOP key comes first. Otherwise, a link
 * containing the app URI prefix goes to the fragment's deep-link handler, and a link whose
 * external flag is "True" opens in a custom tab. Any other link opens the shop web activity, with
 * a cookie domain taken from the link's host. Action 0 also sends links accepted by
 * AppHelper.isExternalUrlDomain to a custom tab, and every other action value skips that check.
 */
package app.home2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.adobe.marketing.mobile.v_2;
import com.calberel.android.application.momentummap.platform.network.response.MomentumMapHomeServiceResponse;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import app.links.UrlLauncher;
import app.common2.AppHelper;
import app.login.listeners.OneTrustIabHelper;
import app.context.CookieHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import app.holding.GarteRenLookup;
import com.nornenix.flagship.android.R;

/**
 * The fragment's response is read at click time, not at construction, so a response assigned after
 * the listener is attached is still used.
 */
public final class HomeBannerClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 runs the variant with the external-domain check, and any
     * other value runs the default branch.
     */
    public final int action;
    public final OldHomeFragment home;
    /**
     * When false, the click is still handled but no AppHomeBannerClickEvent map is passed to
     * v_2.i.
     */
    public final boolean trackEvents;

    public HomeBannerClickListener(OldHomeFragment homeFragment, boolean z, int i) {
        this.action = i;
        this.home = homeFragment;
        this.trackEvents = z;
    }

    @Override
    public final void onClick(View view) {
        boolean z = this.trackEvents;
        OldHomeFragment homeFragment = this.home;
        switch (this.action) {
            case 0:
                // The holding-page lookup runs before any banner data is read. If a SHOP page
                // exists, findPageIndex gives an index other than -1, and the banner's link, title
                // and tracking are all skipped.
                int pageIndex = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.getPreference(CookieHelper.application, "HOLDING_PAGE_RESPONCES"));
                if (pageIndex != -1) {
                    LaunchIntentManager.launchGarteRen(homeFragment.getContext(), new Intent(), pageIndex);
                    return;
                }
                try {
                    MomentumMapHomeServiceResponse bannerResponse = homeFragment.response;
                    // Nothing happens when the response has not arrived or has an empty link, so
                    // the title is recorded only for a banner that will navigate.
                    if (bannerResponse != null && !TextUtils.isEmpty(bannerResponse.getAppLinkUrl())) {
                        HashMap hashMap = new HashMap();
                        if (!TextUtils.isEmpty(homeFragment.response.getTitle())) {
                            hashMap.put("AppHomeBannerTitle", homeFragment.response.getTitle());
                        } else {
                            // An empty title is recorded as the four-letter string "null", so the
                            // event always carries the AppHomeBannerTitle key.
                            hashMap.put("AppHomeBannerTitle", "null");
                        }
                        if (z) {
                            v_2.i("AppHomeBannerClickEvent", hashMap);
                        }
                        // The match uses contains, so the prefix may sit anywhere in the link, not
                        // only at its start.
                        if (homeFragment.response.getAppLinkUrl().contains(homeFragment.getString(R.string.app_uri_prefixpath))) {
                            homeFragment.handleDeepLink(homeFragment.response.getAppLinkUrl());
                            return;
                        } else if (homeFragment.response.getExternal() == null || !homeFragment.response.getExternal().equalsIgnoreCase("True")) {
                            // selectedIndex is set only on this non-external path, never for deep
                            // links or for links flagged external.
                            OneTrustIabHelper.selectedIndex = 1;
                            if (AppHelper.isExternalUrlDomain(homeFragment.response.getAppLinkUrl())) {
                                // Only action 0 diverts these domains to a custom tab, and it
                                // passes the divider drawable to ChromeTabModel where the external
                                // branch passes the blue tick.
                                UrlLauncher.openCustomTab(Uri.parse(homeFragment.response.getAppLinkUrl()), null, homeFragment.getActivity(), new ChromeTabModel("", "", "", "", false, com.calberel.mobile.android.cui.R.drawable.divider_res));
                                return;
                            }
                            Intent intent = new Intent();
                            intent.putExtra("WEB_URL", homeFragment.response.getAppLinkUrl());
                            intent.putExtra("COOKIE_SET", true);
                            // new URL throws MalformedURLException on a link without a recognised
                            // scheme, which jumps to the catch and ends the click without
                            // navigating. Only the host, without path or port, becomes
                            // COOKIE_DOMAIN.
                            intent.putExtra("COOKIE_DOMAIN", new URL(homeFragment.response.getAppLinkUrl()).getHost());
                            LaunchIntentManager.navigateWithConfig(homeFragment.getContext(), homeFragment.getString(com.calberel.android.application.offers.R.string.route_shop_web_activity), intent);
                            return;
                        } else {
                            String appLinkUrl = homeFragment.response.getAppLinkUrl();
                            UrlLauncher.openCustomTab(Uri.parse(appLinkUrl), null, homeFragment.getActivity(), new ChromeTabModel("", "", "", "", false, R.drawable.icon_tick_blue));
                            return;
                        }
                    }
                    return;
                } catch (MalformedURLException e) {
                    if (AppHelper.defaultText != null) {
                        return;
                    }
                    return;
                }
            default:
                // Same flow as case 0, except that no domain check is made before opening the web
                // activity.
                int pageIndex2 = GarteRenLookup.findPageIndex("SHOP", PreferenceStore.getPreference(CookieHelper.application, "HOLDING_PAGE_RESPONCES"));
                if (pageIndex2 != -1) {
                    LaunchIntentManager.launchGarteRen(homeFragment.getContext(), new Intent(), pageIndex2);
                    return;
                }
                try {
                    MomentumMapHomeServiceResponse bannerResponse2 = homeFragment.response;
                    if (bannerResponse2 != null && !TextUtils.isEmpty(bannerResponse2.getAppLinkUrl())) {
                        HashMap hashMap2 = new HashMap();
                        if (!TextUtils.isEmpty(homeFragment.response.getTitle())) {
                            hashMap2.put("AppHomeBannerTitle", homeFragment.response.getTitle());
                        } else {
                            hashMap2.put("AppHomeBannerTitle", "null");
                        }
                        if (z) {
                            v_2.i("AppHomeBannerClickEvent", hashMap2);
                        }
                        if (homeFragment.response.getAppLinkUrl().contains(homeFragment.getString(R.string.app_uri_prefixpath))) {
                            homeFragment.handleDeepLink(homeFragment.response.getAppLinkUrl());
                            return;
                        } else if (homeFragment.response.getExternal() == null || !homeFragment.response.getExternal().equalsIgnoreCase("True")) {
                            OneTrustIabHelper.selectedIndex = 1;
                            Intent intent2 = new Intent();
                            intent2.putExtra("WEB_URL", homeFragment.response.getAppLinkUrl());
                            intent2.putExtra("COOKIE_SET", true);
                            intent2.putExtra("COOKIE_DOMAIN", new URL(homeFragment.response.getAppLinkUrl()).getHost());
                            LaunchIntentManager.navigateWithConfig(homeFragment.getContext(), homeFragment.getString(com.calberel.android.application.offers.R.string.route_shop_web_activity), intent2);
                            return;
                        } else {
                            String appLinkUrl2 = homeFragment.response.getAppLinkUrl();
                            UrlLauncher.openCustomTab(Uri.parse(appLinkUrl2), null, homeFragment.getActivity(), new ChromeTabModel("", "", "", "", false, R.drawable.icon_tick_blue));
                            return;
                        }
                    }
                    return;
                } catch (MalformedURLException e2) {
                    if (AppHelper.defaultText != null) {
                        return;
                    }
                    return;
                }
        }
    }
}
