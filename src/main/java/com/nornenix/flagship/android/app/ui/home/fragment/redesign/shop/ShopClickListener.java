/*
 * Handles taps on the home screen's shop-section links and picks one of five flows by the action
 * id given at construction. Ids 0 to 3 serve the favourites, Inspire Me, popular brands and
 * popular departments widgets, and any other id serves buy-again. Each case casts the stored
 * fragment to its widget type and checks a gate: a CTA handler, a login session or a holding-page
 * lookup. It then starts the matching screen with extras that carry tracking timers and flow
 * flags.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.basket.ComposeHelpers;
import app.util2.AppUtils;
import app.context.CookieHelper;
import app.login3.LoginUtils;
import app.login.listeners.OneTrustIabHelper;
import app.viewmodel.FavouriteViewModel;
import com.nornenix.flagship.android.app.ui.home.activity.InspireMeViewAllAdviceLandingActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.ui.BaseFragment;
import app.holding.GarteRenLookup;

public final class ShopClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick, so it must match the type of the fragment stored in
     * target or that case's cast throws ClassCastException.
     */
    public final int actionId;
    public final BaseFragment target;

    public ShopClickListener(BaseFragment baseFragment, int actionId) {
        this.actionId = actionId;
        this.target = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        // Stays false unless a logged-in user has a non-empty favourites list that needs no
        // session refresh; the list screen receives it as has_home_cache_data.
        boolean hasCacheData = false;
        BaseFragment baseFragment = this.target;
        switch (i) {
            case 0:
                ShopFavouritesFragment shopFavouritesFragment = (ShopFavouritesFragment) baseFragment;
                // Navigation happens only when the fragment's CTA handler returns true; otherwise
                // the tap ends here.
                if (shopFavouritesFragment.handleCtaClick("FAVOURITES", view, "internal")) {
                    if (LoginUtils.isSessionValid()) {
                        FavouriteViewModel favouriteViewModel = shopFavouritesFragment.viewModel;
                        if (!(favouriteViewModel.getFavourites() == null) && !favouriteViewModel.getFavourites().isEmpty()) {
                            // When a session refresh is due, both favourites caches are cleared
                            // and hasCacheData stays false for the launched screen.
                            if (ShopServiceManager.needsSessionRefresh(CookieHelper.application)) {
                                PreferenceStore.remove(CookieHelper.application, "home_page_favourite_cache", null);
                                PreferenceStore.remove(CookieHelper.application, "native_fav_cache", null);
                            } else {
                                hasCacheData = true;
                            }
                        }
                        AppUtils.trackPageView(shopFavouritesFragment.getActivity(), "storeapp.favouritesviewall", "shop");
                        Intent favouritesIntent = new Intent();
                        favouritesIntent.putExtra("Name", "Favourites");
                        favouritesIntent.putExtra("has_home_cache_data", hasCacheData);
                        favouritesIntent.putExtra("from_flow", "home");
                        favouritesIntent.putExtra("isNativeFav", true);
                        // The timer started here goes with the intent under BTT_TIMER, labelled
                        // for the native favourites flow.
                        favouritesIntent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Favourites"));
                        LaunchIntentManager.launchShopSearchListClearTop(shopFavouritesFragment.getContext(), favouritesIntent);
                        return;
                    } else if (shopFavouritesFragment.getContext() != null) {
                        String cookieDomainForShop = ComposeHelpers.concatPairs("HamburgerMenu", "My_Favorites", "Shop", "Hamburger_favourite", new StringBuilder());
                        String headerText = shopFavouritesFragment.getContext().getString(R.string.hamburger_my_favourites);
                        Intent loginIntent = new Intent();
                        loginIntent.putExtra("HEADER_TEXT", headerText);
                        loginIntent.putExtra("COOKIE_DOMAIN", cookieDomainForShop);
                        LaunchIntentManager.launchLoginOnce(shopFavouritesFragment.getContext(), loginIntent);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                InspireMeFragment inspireMeFragment = (InspireMeFragment) baseFragment;
                if (inspireMeFragment.handleCtaClick("SHOP", view, "internal")) {
                    AppUtils.trackPageView(inspireMeFragment.getActivity(), "storeapp.inspiremeviewall", "shop");
                    Context context = inspireMeFragment.getContext();
                    String title = inspireMeFragment.getString(com.nornenix.flagship.android.R.string.inspire_me) + "";
                    // The advice landing screen gets the localized title and its own tracking
                    // timer.
                    Intent adviceIntent = new Intent(context, InspireMeViewAllAdviceLandingActivity.class);
                    adviceIntent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Advice & Inspiration"));
                    adviceIntent.putExtra("title", title);
                    inspireMeFragment.startActivity(adviceIntent);
                    return;
                }
                return;
            case 2:
                PopularBrandsFragment popularBrandsFragment = (PopularBrandsFragment) baseFragment;
                // This case has no CTA check. A SHOP_CEP entry in the stored holding-page
                // responses (index not -1) sends the tap to the holding page; otherwise the shop
                // landing screen opens on its brands tab.
                if (GarteRenLookup.findIndex("SHOP_CEP", PreferenceStore.get(CookieHelper.application, "HOLDING_PAGE_RESPONCES")) != -1) {
                    // The activity-based lookup runs only while the fragment is attached to a live
                    // activity, and its index is checked again because it reads the store through
                    // a different context.
                    if (popularBrandsFragment.isAdded() && popularBrandsFragment.getActivity() != null && !popularBrandsFragment.getActivity().isFinishing()) {
                        int garteRenIndex = GarteRenLookup.findIndex("SHOP_CEP", PreferenceStore.get(popularBrandsFragment.getActivity(), "HOLDING_PAGE_RESPONCES"));
                        if (garteRenIndex != -1) {
                            Intent garteRenIntent = new Intent();
                            garteRenIntent.putExtra("HEADER_TEXT", "SHOP");
                            LaunchIntentManager.launchGarteRen(popularBrandsFragment.getActivity(), garteRenIntent, garteRenIndex);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    Intent shopIntent = new Intent(popularBrandsFragment.getActivity(), ShopLandingActivity.class);
                    shopIntent.putExtra("ShopBrandTabShow", true);
                    shopIntent.putExtra("RetainSearchListPageOnBackPress", false);
                    popularBrandsFragment.startActivity(shopIntent);
                    // Called after the shop screen starts, with the same index 2 that the
                    // department case uses.
                    OneTrustIabHelper.setSelectedIndex(2);
                    return;
                }
            case 3:
                PopularDepartmentFragment popularDepartmentFragment = (PopularDepartmentFragment) baseFragment;
                // Department taps pass the same SHOP_CEP label to the CTA handler and, when it
                // allows, open the shop through the fragment's progress helper.
                if (popularDepartmentFragment.handleCtaClick("SHOP_CEP", view, "internal")) {
                    OneTrustIabHelper.setSelectedIndex(2);
                    popularDepartmentFragment.progressHelper.openShop(popularDepartmentFragment.getActivity());
                    return;
                }
                return;
            default:
                // Any id other than 0 to 3, for example 4, lands here, so the target must be a
                // RebuyFavouritesFragment.
                RebuyFavouritesFragment rebuyFavouritesFragment = (RebuyFavouritesFragment) baseFragment;
                Intent buyAgainIntent = new Intent();
                int buyAgainIndex = GarteRenLookup.findIndex("BUY_AGAIN", PreferenceStore.get(rebuyFavouritesFragment.getActivity(), "HOLDING_PAGE_RESPONCES"));
                // A BUY_AGAIN holding-page entry takes priority. Only when it is missing is the
                // view-all event tracked and the native buy-again list launched, always with
                // has_home_cache_data false.
                if (buyAgainIndex != -1) {
                    buyAgainIntent.putExtra("HEADER_TEXT", rebuyFavouritesFragment.getString(com.nornenix.flagship.android.R.string.hamburger_buy_again));
                    LaunchIntentManager.launchGarteRen(rebuyFavouritesFragment.getActivity(), buyAgainIntent, buyAgainIndex);
                    return;
                } else {
                    CheckoutHelper.trackBuyAgainViewAll(rebuyFavouritesFragment.getActivity());
                    buyAgainIntent.putExtra("Name", rebuyFavouritesFragment.getString(com.nornenix.flagship.android.R.string.hamburger_buy_again));
                    buyAgainIntent.putExtra("has_home_cache_data", false);
                    buyAgainIntent.putExtra("from_flow", "home");
                    buyAgainIntent.putExtra("isNativeRebuy", true);
                    buyAgainIntent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Buy Again HP ViewAll"));
                    LaunchIntentManager.launchShopSearchListClearTop(rebuyFavouritesFragment.getContext(), buyAgainIntent);
                    return;
                }
        }
    }
}
