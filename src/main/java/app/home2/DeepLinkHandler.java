/*
 * Routes deep-link strings to app screens from a home fragment. Each string is matched by
 * substring or suffix against link fragments held in string resources, and the first branch that
 * matches is taken. dispatchDeepLink works from the fragment and the activity's stored deep link,
 * while routeActivityLink does the same from a given activity, writes the link into that
 * activity's intent and reports whether it recognised it. handleDeepLink clears the cached
 * holding-page responses and, when online, starts a load whose callback gets this fragment and the
 * link; offline, only site-search links go on, through dispatchWhenOnline, which shows a retry
 * alert. The navigator, root view and pendingUri are state shared across these calls, and the root
 * view exists only once onViewCreated has run. Campaign names for analytics come from the link's
 * UTM parameters or, failing those, from its path.
 */
package app.home2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler;
import com.nornenix.flagship.android.app.ui.AbandonedBasketHandlerActivity;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.app.widget.MyOfferBadgeIcon;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.PermissionNotificationUtils;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.context.CookieHelper;
import app.callbacks5.CallbackDispatcher;
import app.databinding5.HomeLayoutBinding;
import app.helper.AppHelper;
import app.login.listeners.OneTrustIabHelper;
import app.offers.nav.OfferNavigator;
import app.login3.LoginUtils;
import app.util2.AppUtils;
import com.calberel.android.cui.model.CustomDialog;
import holding.HoldingPageLookup;
import ui.home.aem.AemLinkFragment;

/**
 * Fragment base whose dispatch methods choose the view handed to the navigator by concrete type:
 * OldHomeFragment instances pass a child view found in the saved root view, and other subclasses
 * pass the root view itself.
 */
public class DeepLinkHandler extends AemLinkFragment {
    public static final int INITIAL_STATE = 0;
    /**
     * Deep link read from the activity when syncLoginIdentity runs; null when the activity holds
     * none.
     */
    public Uri currentUri;
    /**
     * Target of most routing calls, and each use checks it for null; routeActivityLink fills it in
     * when it is still unset, and syncLoginIdentity may replace it.
     */
    public OfferNavigator navigator;
    /**
     * Root view saved by onViewCreated; OldHomeFragment branches call findViewById on it, so
     * dispatching before the view exists fails for that subclass.
     */
    public View rootView2;
    /**
     * Passed unchanged to openHealthPharmacy by both dispatch methods.
     */
    public boolean pharmacyFlag;
    /**
     * Link that the search, product-list and site-search branches of dispatchDeepLink read instead
     * of the string argument; the search and product-list branches set it to null once they open a
     * screen, so it is consumed at most once.
     */
    public Uri pendingUri;
    /**
     * Set to false at the start of syncLoginIdentity.
     */
    public boolean refreshPending;

    /**
     * The string s picks the branch, while the activity's stored deep link supplies the campaign
     * name, so the two may differ. Branches are tested in order and the first match wins: a string
     * containing both the shop-categories and the appointment fragments opens the shop. Most
     * navigation is skipped silently when navigator is null.
     */
    public final void dispatchDeepLink(final String s) {
        String productId = null;
        // With no host activity nothing is routed and the deep-link flag is left as it is.
        if (this.getActivity() == null) {
            return;
        }
        final Uri deepLinkUri = AppUtils.getDeepLinkUri(this.getActivity());
        // Stays empty when the activity has no stored link, so tracking calls then receive an
        // empty campaign.
        String campaignName = "";
        if (deepLinkUri != null) {
            campaignName = getCampaignName(deepLinkUri);
        }
        // Offers links: three of the fragments may appear anywhere in s, while the loaded-offers
        // one must come at the end.
        if (s.contains(this.getString(R.string.deepLinkOffersJustForMe)) || s.contains(this.getString(R.string.deepLinkOffersJustForMeDuplicate)) || s.contains(this.getString(R.string.deepLinkOffersTopPicks)) || s.endsWith(this.getString(R.string.deepLinkOffersLoadedOffers))) {
            if (this instanceof OldHomeFragment) {
                if (this.navigator != null) {
                    this.navigator.onOfferClick(this.rootView2.findViewById(R.id.my_offers), campaignName);
                }
            }
            else {
                if (this.navigator != null) {
                    this.navigator.onOfferClick(this.rootView2, campaignName);
                }
            }
        }
        else if (s.endsWith(this.getString(R.string.deepLinkMyAdvCard))) {
            if (this instanceof OldHomeFragment) {
                if (this.navigator != null) {
                    this.navigator.onTelreZaClick(this.rootView2.findViewById(R.id.my_card_view), campaignName);
                }
            }
            else {
                if (this.navigator != null) {
                    this.navigator.onTelreZaClick(this.rootView2, campaignName);
                }
            }
        }
        else if (s.endsWith(this.getString(R.string.deepLinkMyAccount))) {
            // The account link is matched here so that the looser contains checks below cannot
            // claim it; no screen is opened for it.
            this.getActivity();
        }
        else if (s.endsWith(this.getString(R.string.deepLinkAddMyCard))) {
            // Add-card links route exactly like the card link above.
            if (this instanceof OldHomeFragment) {
                if (this.navigator != null) {
                    this.navigator.onTelreZaClick(this.rootView2.findViewById(R.id.my_card_view), campaignName);
                }
            }
            else {
                if (this.navigator != null) {
                    this.navigator.onTelreZaClick(this.rootView2, campaignName);
                }
            }
        }
        else if (s.contains(this.getString(R.string.deepLinkShopCategories))) {
            // The logon-verification flag is set before the shop or holding page opens, and
            // tracking happens after it.
            WebViewPreferenceManager.setVerifyLogonRequired(this.getActivity(), this.getActivity().getString(R.string.str_adaptive_brand));
            final Context context = this.getContext();
            app.config2.ShopUtils.openShopOrHolding(context, false, false);
            AppHelper.trackHome(this.getActivity(), campaignName);
        }
        else if (s.contains(this.getString(R.string.deepLinkAppointment))) {
            if (this.navigator != null) {
                this.navigator.openAppointment(campaignName);
            }
        }
        else if (s.contains(this.getString(R.string.deepLinkStoreLocator))) {
            if (this.navigator != null) {
                this.navigator.openStoreLocator(this.getContext(), campaignName);
            }
        }
        else if (s.contains(this.getString(R.string.deepLinkHealthyAndPharmacy))) {
            if (this.navigator != null) {
                // The pharmacy screen gets an empty string and the pharmacyFlag field, while the
                // campaign name goes only to tracking.
                this.navigator.openHealthPharmacy(this.getContext(), "", pharmacyFlag);
            }
            AppHelper.trackQuasaTra(this.getActivity(), campaignName);
        }
        else if (s.contains(this.getString(R.string.deepLinkPhoto))) {
            if (this.navigator != null) {
                // The photo screen is opened through a static call, yet it still waits on
                // navigator being non-null.
                OfferNavigator.openPhotoOnBoarding(this.getContext(), campaignName);
            }
        }
        else if (s.contains(this.getString(R.string.deepLinkInbox))) {
            // Both inbox sub-links are checked independently, so a string containing both records
            // two page views before the inbox opens.
            if (s.contains(this.getString(R.string.deepLinkInboxInspiration))) {
                AppHelper.trackCampaignPage(this.getActivity(), campaignName, this.getString(R.string.omnitureinboxinspiration));
            }
            if (s.contains(this.getString(R.string.deepLinkInboxNewProduct))) {
                AppHelper.trackCampaignPage(this.getActivity(), campaignName, this.getString(R.string.omnitureinboxnewproduct));
            }
            if (this.navigator != null) {
                // The inbox receives the whole string s rather than the campaign name.
                OfferNavigator.openInbox(this.getContext(), s);
            }
        }
        else if (s.contains(this.getString(R.string.deepLinkShopProductDetailPage))) {
            // Tracking runs for both the basket and the product-detail cases before they split.
            AppHelper.trackShopHomeCampaign(this.getActivity(), campaignName);
            // The basket marker is compared ignoring case, unlike every other test in this method.
            if (s.toLowerCase().contains(this.getString(R.string.deepLinkBasketPage).toLowerCase())) {
                final long currentTimeMillis = System.currentTimeMillis();
                // The current time is saved before routing, recording when the basket was shown.
                PreferenceStore.putLong(this.getActivity(), "ABANDONED_BASKET_SHOWN_TIME_IN_MILLISECONDS", currentTimeMillis);
                // The badge count is stored as text: an empty or missing value routes with 0, and
                // a non-numeric one makes parseInt throw out of this method.
                String p3 = PreferenceStore.getString(this.getActivity(), "SHOP_CART_BADGE_COUNT");
                if (!TextUtils.isEmpty(p3)) {
                    final int int1 = Integer.parseInt(p3);
                    AbandonedBasketHandlerActivity.routeToBasket(int1, this.getActivity());
                }
                else {
                    AbandonedBasketHandlerActivity.routeToBasket(0, this.getActivity());
                }
            }
            else {
                // Other product-detail links use the activity's stored link rather than s.
                final Uri shopUri = AppUtils.getDeepLinkUri(this.getActivity());
                try {
                    // A request code of -1 means no holding page is found for the shop key, so the
                    // web page opens instead; any exception on this path is caught and no screen
                    // opens.
                    final int requestCode = HoldingPageLookup.findRequestCode("SHOP", PreferenceStore.getString(CookieHelper.application, "HOLDING_PAGE_RESPONCES"));
                    if (requestCode != -1) {
                        LaunchIntentManager.launchGarteRen(CookieHelper.application, new Intent(), requestCode);
                    }
                    else {
                        openWebUrl(shopUri, this.requireActivity());
                    }
                }
                catch (Exception ex7) {
                    ex7.toString();
                }
            }
        }
        else if (s.contains(this.getString(R.string.deepLinkAdvice))) {
            AppHelper.trackAdviceHome(this.getActivity(), campaignName);
            if (this.navigator != null) {
                this.navigator.openAdviceLanding(this.getActivity(), "");
            }
        }
        else if (s.contains(this.getString(R.string.deepLinkslpsearch))) {
            // The query comes from pendingUri, not from s; with no pending link or an empty search
            // parameter nothing opens.
            final Uri uri = this.pendingUri;
            if (uri != null) {
                final String queryParameter = uri.getQueryParameter("search");
                if (queryParameter != null && !TextUtils.isEmpty(queryParameter)) {
                    this.pendingUri = null;
                    app.config2.ShopUtils.openSearchList(this.requireActivity(), queryParameter);
                    // The host activity is never of the expected type here
                    if (this.getActivity() != null) {
                        throw new ClassCastException();
                    }
                    HashMap map = new HashMap<>();
                    if (!TextUtils.isEmpty(campaignName)) {
                        map.put("&&campaign", campaignName);
                        throw null;
                    }
                    throw null;
                }
            }
        }
        else if (s.contains(this.getString(R.string.deepLinkplpflow))) {
            final Uri uri = this.pendingUri;
            if (uri != null) {
                try {
                    // The decoded string only serves as a non-empty check, while the categories
                    // come from the raw query parameter split on commas, so category=a,b gives the
                    // list [a, b]. An empty list opens nothing and leaves pendingUri set.
                    final String decode = URLDecoder.decode(uri.toString(), "UTF-8");
                    final String category = uri.getQueryParameter("category");
                    final ArrayList list = category == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(category.split(",")));
                    if (decode != null && !TextUtils.isEmpty(decode) && !list.isEmpty()) {
                        this.pendingUri = null;
                        app.config2.ShopUtils.openPlpList(this.requireActivity(), list);
                    }
                }
                catch (UnsupportedEncodingException ex2) {
                    // UTF-8 is always supported on the Java platform, so this handler is not
                    // reached in practice.
                    ex2.toString();
                    String defaultText = app.common2.AppHelper.defaultText;
                }
            }
        }
        else {
            if (s.contains(this.getString(R.string.deepLinkGamification))) {
                // Gamification links record an external landing flow and the activity's stored
                // link under these preference keys.
                PreferenceStore.putString(CookieHelper.application, "gamificationLandingFlow", "External");
                PreferenceStore.putString(CookieHelper.application, "gamification_location", AppUtils.getDeepLinkUri(this.getActivity()).toString());
                throw new ClassCastException();
            }
            if (s.contains(this.getString(R.string.deepLinkMoreMenu))) {
                if (this.getActivity() != null) {
                    throw new ClassCastException();
                }
                HashMap map = new HashMap<>();
                if (!TextUtils.isEmpty(campaignName)) {
                    map.put("&&campaign", campaignName);
                    throw null;
                }
                throw null;
            }
            // Product links: with brand= the id is the text between brand= and the next &, and
            // otherwise it is the last path segment with & and ? removed. Any text after refURL=
            // is passed on as the reference, with %2F turned back into slashes.
            if (s.contains(this.getString(R.string.shop_pdp))) {
                final String string = AppUtils.getDeepLinkUri(this.getActivity()).toString();
                AppHelper.trackProductDeepLink(this.getActivity(), campaignName);
                if (string.contains("brand=")) {
                    // For a link ending in ?brand=123&refURL=a%2Fb the id is 123 and the reference
                    // becomes a/b.
                    String[] split = string.split("brand=")[1].split("&");
                    String s3;
                    if (string.contains("refURL")) {
                        s3 = string.split("refURL=", -1)[1];
                    }
                    else {
                        s3 = "";
                    }
                    ShopUtils.openProduct(this.getActivity(), split[0], s3.replace("%2F", "/"));
                }
                else {
                    String[] split = string.split("/");
                    String s2;
                    if (string.contains("refURL")) {
                        // With refURL present only the part before refURL= is split into path
                        // segments, so .../p/456?refURL=x yields the id 456 and the reference x;
                        // without it, .../p/456 also yields 456.
                        final String[] parts = string.split("refURL=", -1);
                        split = parts[0].split("/");
                        s2 = parts[1];
                    }
                    else {
                        s2 = "";
                    }
                    ShopUtils.openProduct(this.getActivity(), split[split.length - 1].replace("&", "").replace("?", ""), s2.replace("%2F", "/"));
                }
            }
            else if (s.contains(this.getString(R.string.app_uri_prefixpath_for_product))) {
                // This branch takes the id from s, not from the stored link. Its last
                // dash-separated piece is used as it is when all digits, or with every lowercase p
                // and every .P removed when it ends in p or contains .P, so ...-12345p gives 12345
                // and ...-678.P gives 678. Any other ending leaves productId null.
                final String[] split3 = s.split("-");
                final String string = AppUtils.getDeepLinkUri(this.getActivity()).toString();
                final String s3 = split3[split3.length - 1];
                if (split3.length > 0) {
                    if (TextUtils.isDigitsOnly(s3)) {
                        productId = s3;
                    }
                    else if (s3.endsWith("p") || s3.contains(".P")) {
                        productId = s3.replace("p", "").replace(".P", "");
                    }
                }
                AppHelper.trackProductDeepLink(this.getActivity(), campaignName);
                // The stored link is passed along as the reference, with /product removed and %2F
                // decoded.
                ShopUtils.openProduct(this.getActivity(), productId, string.replace("/product", "").replace("%2F", "/"));
            }
            else if (s.contains(this.getString(R.string.deepLinkPrescription))) {
                // A holding page found for the prescriptions key takes priority; otherwise a valid
                // session goes straight to ordering, and without one login opens with extras
                // marking the prescription origin.
                final int requestCode = HoldingPageLookup.findRequestCode("ROI_PRESCRIPTIONS", PreferenceStore.getString(CookieHelper.application, "HOLDING_PAGE_RESPONCES"));
                if (requestCode != -1) {
                    LaunchIntentManager.launchGarteRen(CookieHelper.application, new Intent(), requestCode);
                }
                else if (LoginUtils.isSessionValid()) {
                    this.startActivity(LaunchIntentManager.orderPrescriptionIntent(this.getContext(), new Intent()));
                }
                else {
                    final Intent startActivity = new Intent();
                    startActivity.putExtra(LoginUtils.loginWindowFullSizeKey, false);
                    startActivity.putExtra("HEADER", true);
                    startActivity.putExtra("HEADER_TEXT", "Appointment booking");
                    startActivity.putExtra("IS_FROM_PRESCRIPTION", true);
                    LaunchIntentManager.launchLoginOnce(this.getContext(), startActivity);
                }
            }
            else if (s.contains(this.getString(R.string.deepLinkSiteSearch))) {
                // Site search reads pendingUri and passes it on even when it is null.
                ShopUtils.openSiteSearchDeeplink(this.pendingUri, this.requireActivity());
            }
        }
        // Reached after any branch that returns normally, including a string that matches none of
        // them.
        AppUtils.clearDeepLinkFlag(this.getActivity());
    }
    
    /**
     * Activity-based counterpart of dispatchDeepLink that parses s itself. It returns false only
     * when s falls through every earlier test, site-search links included; every other recognised
     * link, the account link too, returns true. Strings come from the activity passed in, apart
     * from one inbox label read through the fragment.
     */
    public final boolean routeActivityLink(final Activity activity, final String s) {
        // A missing navigator is taken from HomeRedesignFragment's offerNavigator when there is
        // one, and otherwise built from the activity, so the branches below normally see a
        // non-null navigator.
        if (this.navigator == null) {
            OfferNavigator redesignNavigator;
            if (this instanceof HomeRedesignFragment) {
                redesignNavigator = ((HomeRedesignFragment) this).offerNavigator;
            }
            else {
                redesignNavigator = null;
            }
            this.navigator = redesignNavigator;
            if (redesignNavigator == null) {
                this.navigator = new OfferNavigator(activity);
            }
        }
        // The activity's intent data is overwritten with the link before it is read back; if that
        // read still yields null, the parsed string is used, so the campaign name is derived from
        // this link.
        activity.getIntent().setData(Uri.parse(s));
        Uri deepLinkUri;
        if ((deepLinkUri = AppUtils.getDeepLinkUri(activity)) == null) {
            deepLinkUri = Uri.parse(s);
        }
        String campaignName = "";
        if (deepLinkUri != null) {
            campaignName = getCampaignName(deepLinkUri);
        }
        final boolean isOfferLink = s.contains(activity.getString(R.string.deepLinkOffersJustForMe)) || s.contains(activity.getString(R.string.deepLinkOffersJustForMeDuplicate)) || s.contains(activity.getString(R.string.deepLinkOffersTopPicks)) || s.endsWith(activity.getString(R.string.deepLinkOffersLoadedOffers));
        boolean b = true;
        if (!isOfferLink) {
            // Card and add-card links share one branch here.
            if (s.endsWith(activity.getString(R.string.deepLinkMyAdvCard)) || s.endsWith(activity.getString(R.string.deepLinkAddMyCard))) {
                if (this instanceof OldHomeFragment) {
                    if (this.navigator != null) {
                        this.navigator.onTelreZaClick(this.rootView2.findViewById(R.id.my_card_view), campaignName);
                    }
                }
                else {
                    // Other subclasses bypass the navigator's click handler: the request code for
                    // the card holding page is looked up and kept on the navigator, then either
                    // that page is launched with the add-card title or an event is recorded and
                    // the card flow starts from the activity.
                    final OfferNavigator cardNavigator = this.navigator;
                    if (cardNavigator != null) {
                        AppHelper.trackMyCard(activity, campaignName);
                        final Context context = cardNavigator.activity;
                        if ((cardNavigator.requestCode = HoldingPageLookup.findRequestCode("ADVANTAGE_CARD", PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES"))) != -1) {
                            final Intent intent = new Intent();
                            intent.putExtra("HEADER_TEXT", context.getString(R.string.title_add_advantage_card));
                            LaunchIntentManager.launchGarteRen(context, intent, cardNavigator.requestCode);
                        }
                        else {
                            PermissionNotificationUtils.recordEvent(context.getString(R.string.urban_airship_event_home_screen_ad_card));
                            new Intent().putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 14);
                            cardNavigator.routeTelreZaFromActivity(activity, campaignName);
                        }
                    }
                }
            }
            else if (!s.endsWith(activity.getString(R.string.deepLinkMyAccount))) {
                if (s.contains(activity.getString(R.string.deepLinkShopCategories))) {
                    WebViewPreferenceManager.setVerifyLogonRequired(activity, activity.getString(R.string.str_adaptive_brand));
                    app.config2.ShopUtils.openShopOrHolding(activity, false, false);
                    AppHelper.trackHome(activity, campaignName);
                }
                else if (s.contains(activity.getString(R.string.deepLinkAppointment))) {
                    if (this.navigator != null) {
                        this.navigator.openAppointment(campaignName);
                    }
                }
                else if (s.contains(activity.getString(R.string.deepLinkStoreLocator))) {
                    if (this.navigator != null) {
                        this.navigator.openStoreLocator(activity, campaignName);
                    }
                }
                else if (s.contains(activity.getString(R.string.deepLinkHealthyAndPharmacy))) {
                    if (this.navigator != null) {
                        this.navigator.openHealthPharmacy(activity, "", pharmacyFlag);
                    }
                    AppHelper.trackQuasaTra(activity, campaignName);
                }
                else if (s.contains(activity.getString(R.string.deepLinkPhoto))) {
                    if (this.navigator != null) {
                        OfferNavigator.openPhotoOnBoarding(activity, campaignName);
                    }
                }
                else if (s.contains(activity.getString(R.string.deepLinkInbox))) {
                    if (s.contains(activity.getString(R.string.deepLinkInboxInspiration))) {
                        AppHelper.trackCampaignPage(activity, campaignName, this.getString(R.string.omnitureinboxinspiration));
                    }
                    if (s.contains(activity.getString(R.string.deepLinkInboxNewProduct))) {
                        AppHelper.trackCampaignPage(activity, campaignName, activity.getString(R.string.omnitureinboxnewproduct));
                    }
                    if (this.navigator != null) {
                        OfferNavigator.openInbox(activity, s);
                    }
                }
                else if (s.contains(activity.getString(R.string.deepLinkShopProductDetailPage))) {
                    AppHelper.trackShopHomeCampaign(activity, campaignName);
                    // Unlike dispatchDeepLink, product-detail links here open the web page
                    // straight from s, with no basket or holding-page handling.
                    openWebUrl(Uri.parse(s), activity);
                }
                else if (s.contains(activity.getString(R.string.deepLinkAdvice))) {
                    AppHelper.trackAdviceHome(activity, campaignName);
                    if (this.navigator != null) {
                        this.navigator.openAdviceLanding(activity, "");
                    }
                }
                else if (s.contains(activity.getString(R.string.deepLinkslpsearch))) {
                    // Search and product-list links are parsed from s, though a successful open
                    // still clears pendingUri.
                    final Uri parse = Uri.parse(s);
                    if (parse != null) {
                        final String queryParameter = parse.getQueryParameter("search");
                        if (queryParameter != null && !TextUtils.isEmpty(queryParameter)) {
                            this.pendingUri = null;
                            app.config2.ShopUtils.openSearchList(activity, queryParameter);
                            // The host activity is never of the expected type here
                            throw new ClassCastException();
                        }
                    }
                }
                else if (s.contains(activity.getString(R.string.deepLinkplpflow))) {
                    final Uri parse2 = Uri.parse(s);
                    if (parse2 != null) {
                        try {
                            final String decode = URLDecoder.decode(parse2.toString(), "UTF-8");
                            final String category = parse2.getQueryParameter("category");
                            final ArrayList list = category == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(category.split(",")));
                            if (decode != null && !TextUtils.isEmpty(decode) && !list.isEmpty()) {
                                this.pendingUri = null;
                                app.config2.ShopUtils.openPlpList(activity, list);
                            }
                        }
                        catch (UnsupportedEncodingException ex) {
                            ex.toString();
                            String defaultText = app.common2.AppHelper.defaultText;
                        }
                    }
                }
                else {
                    if (s.contains(activity.getString(R.string.deepLinkGamification))) {
                        PreferenceStore.putString(CookieHelper.application, "gamificationLandingFlow", "External");
                        // Falls back to s when the activity yields no stored link, as the product
                        // branch below also does.
                        if (AppUtils.getDeepLinkUri(activity) != null) {
                            PreferenceStore.putString(CookieHelper.application, "gamification_location", AppUtils.getDeepLinkUri(activity).toString());
                        }
                        else {
                            PreferenceStore.putString(CookieHelper.application, "gamification_location", s);
                        }
                        throw new ClassCastException();
                    }
                    if (s.contains(activity.getString(R.string.deepLinkMoreMenu))) {
                        throw new ClassCastException();
                    }
                    if (s.contains(activity.getString(R.string.shop_pdp))) {
                        String s2;
                        if (AppUtils.getDeepLinkUri(activity) != null) {
                            s2 = AppUtils.getDeepLinkUri(activity).toString();
                        }
                        else {
                            s2 = s;
                        }
                        AppHelper.trackProductDeepLink(activity, campaignName);
                        if (s2.contains("brand=")) {
                            final String[] split = s2.split("brand=")[1].split("&");
                            String s3;
                            if (s2.contains("refURL")) {
                                s3 = s2.split("refURL=", -1)[1];
                            }
                            else {
                                s3 = "";
                            }
                            ShopUtils.openProduct(activity, split[0], s3.replace("%2F", "/"));
                        }
                        else {
                            String[] split = s2.split("/");
                            String s4;
                            if (s2.contains("refURL")) {
                                final String[] parts = s2.split("refURL=", -1);
                                split = parts[0].split("/");
                                s4 = parts[1];
                            }
                            else {
                                s4 = "";
                            }
                            ShopUtils.openProduct(activity, split[split.length - 1].replace("&", "").replace("?", ""), s4.replace("%2F", "/"));
                        }
                    }
                    else {
                        // Site-search links are opened from s but still count as unmatched, the
                        // same as strings that reach no branch.
                        if (s.contains(activity.getString(R.string.deepLinkSiteSearch))) {
                            ShopUtils.openSiteSearchDeeplink(Uri.parse(s), activity);
                        }
                        b = false;
                    }
                }
            }
        }
        else if (this instanceof OldHomeFragment) {
            if (this.navigator != null) {
                this.navigator.onOfferClick(this.rootView2.findViewById(R.id.my_offers), campaignName);
            }
        }
        else {
            // Offers open only when the IS_OFFER_ENABLED resource is true; otherwise the link is
            // dropped yet true is still returned.
            final OfferNavigator offerNavigator = this.navigator;
            if (offerNavigator != null && activity.getResources().getBoolean(R.bool.IS_OFFER_ENABLED)) {
                // Static index set to 1 before the offers screen opens, shared by every reader of
                // that field.
                OneTrustIabHelper.selectedIndex = 1;
                new Intent().putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 15);
                AppHelper.trackOffers(activity, campaignName);
                // The badge is hidden and its animation cleared only when the view with that id is
                // a MyOfferBadgeIcon.
                final View viewById = activity.findViewById(R.id.badge);
                if (viewById instanceof MyOfferBadgeIcon) {
                    final View myOfferBadgeIcon = (MyOfferBadgeIcon) viewById;
                    myOfferBadgeIcon.clearAnimation();
                    myOfferBadgeIcon.setVisibility(View.GONE);
                }
                offerNavigator.openOffersFromActivity(activity);
            }
        }
        // Cleared on every path that returns, whether or not a branch matched.
        AppUtils.clearDeepLinkFlag(activity);
        return b;
    }
    
    /**
     * Runs on the login event. It refreshes currentUri and, only when both an activity and a
     * stored link exist, rebinds or refetches the navigator and schedules DispatchRunnable after a
     * configured delay.
     */
    public final void syncLoginIdentity() {
        this.refreshPending = false;
        this.currentUri = AppUtils.getDeepLinkUri(this.getActivity());
        if (this.getActivity() != null && this.currentUri != null) {
            if (this instanceof OldHomeFragment) {
                final View rootView2 = this.rootView2;
                if (rootView2 != null) {
                    // OldHomeFragment binds its saved root view to the home layout binding and
                    // sets the current navigator as its view model.
                    final HomeLayoutBinding binding = (HomeLayoutBinding) DataBindingUtil.bind(rootView2);
                    if (binding != null) {
                        binding.setViewModel(this.navigator);
                    }
                }
            }
            else {
                // Other subclasses replace navigator with HomeRedesignFragment's offerNavigator,
                // or with null for any other type.
                this.navigator = ((this instanceof HomeRedesignFragment) ? ((HomeRedesignFragment) this).offerNavigator : null);
            }
            // The delay comes from configuration as text; a missing or non-numeric value makes
            // parseInt throw before anything is posted.
            final int delay = Integer.parseInt(app.config2.ShopUtils.lookupString("Login", "loginIdentityCookieSyncDelay"));
            // Posted on the calling thread's looper, so this must run on a thread that has one.
            new Handler(Looper.myLooper()).postDelayed(new com.lorrovia.sdk.ubform.screenshot.annotation.DispatchRunnable(this, 2), delay);
        }
    }
    
    /**
     * Offline, an alert offers try-again, whose handler holds this fragment and s, and close;
     * online, the link is dispatched at once.
     */
    public final void dispatchWhenOnline(final String s) {
        if (!app.common2.AppHelper.isNetworkConnected(CookieHelper.application)) {
            CustomDialog.showAlert(this.getActivity(), "", CookieHelper.application.getString(com.calberel.mobile.android.cui.R.string.myaccount_internet_err_msg), CookieHelper.application.getString(com.calberel.mobile.android.cui.R.string.alert_button_try_again), new DialogClickHandler(this, s, 11), CookieHelper.application.getString(com.calberel.mobile.android.cui.R.string.alert_button_close), new DialogDismissListener(25));
        }
        else {
            this.dispatchDeepLink(s);
        }
    }
    
    public final void handleDeepLink(final String s) {
        if (this.getActivity() == null) {
            return;
        }
        // Cached holding-page responses are removed before the network check, so they are gone
        // even when the device is offline.
        PreferenceStore.remove(this.getActivity(), "HOLDING_PAGE_RESPONCES");
        if (app.common2.AppHelper.isNetworkConnected(CookieHelper.application)) {
            // Only OldHomeFragment refreshes the callback dispatcher, and only for a non-empty
            // link.
            if (this instanceof OldHomeFragment && !TextUtils.isEmpty(s)) {
                CallbackDispatcher.getInstance().refresh(this.getActivity());
            }
            final lib.android.paypal.com.magnessdk.l_2 loader = new lib.android.paypal.com.magnessdk.l_2(6);
            final Application application = CookieHelper.application;
            // The callback carries this fragment and the link into the load started below.
            final HoldingPagesDeepLinkCallback callback = new HoldingPagesDeepLinkCallback(this, s);
            this.getString(com.calberel.mobile.android.bootscommon.R.string.device_resolution);
            loader.l(application, callback, app.common2.AppHelper.getServiceUrl(10));
        }
        else if (s.contains(this.getString(R.string.deepLinkSiteSearch))) {
            this.dispatchWhenOnline(s);
        }
    }
    
    public void onEvent(final IEvent event) {
        // Only event 80061 triggers the sync; null and other events are ignored.
        if (event != null && event.getEventID() == 80061) {
            this.syncLoginIdentity();
        }
    }
    
    @Override
    public void onViewCreated(final View rootView2, final Bundle bundle) {
        super.onViewCreated(rootView2, bundle);
        // Saved for the dispatch methods and syncLoginIdentity, which read it later.
        this.rootView2 = rootView2;
    }
    
    /**
     * Strips the product-detail marker from the link text and launches the shop web route with
     * cookie flags and the link's host as cookie domain. Any failure, including a link that
     * java.net.URL cannot parse, is caught and opens nothing.
     */
    public static void openWebUrl(final Uri uri, final Activity activity) {
        try {
            WebViewPreferenceManager.setVerifyLogonRequired(activity, activity.getString(R.string.str_adaptive_brand));
            final URL url = new URL(uri.toString());
            String replace = url.toString().replace(activity.getString(R.string.deepLinkShopProductDetailPage), "");
            if (TextUtils.isEmpty(url.getProtocol())) {
                replace = "https://" + replace;
            }
            final Intent intent = new Intent();
            intent.putExtra("WEB_URL", replace);
            intent.putExtra("COOKIE_SET", true);
            intent.putExtra("IS_FROM_DEEPLINK", true);
            intent.putExtra("COOKIE_DOMAIN", url.getHost());
            LaunchIntentManager.navigateWithConfig(activity, activity.getString(com.calberel.android.application.offers.R.string.route_shop_web_activity), intent);
        }
        catch (Exception ex) {
            ex.toString();
        }
    }
    
    // Campaign name built from the link path without host and query
    public static String buildUntrackedCampaignName(final Uri uri) {
        String s2;
        try {
            final String s = uri.toString().split("//")[1];
            s2 = "UnTrackedCampaign_" + s.replace(s.substring(0, s.indexOf("/")), "").split("\\?")[0];
        }
        catch (Exception ex) {
            s2 = "UnTrackedCampaign_" + uri.toString();
        }
        return s2;
    }
    
    // Joins the UTM parameters of the link, or falls back to the untracked name
    public static String getCampaignName(final Uri uri) {
        String s;
        // A link without any query goes straight to the path-based name.
        if (!uri.getQueryParameterNames().isEmpty()) {
            final boolean b = false;
            s = "";
            boolean b2 = b;
            for (final String s2 : uri.getQueryParameterNames()) {
                // Only the four UTM names count, compared ignoring case; other parameters are
                // skipped.
                if (!TextUtils.isEmpty(s2) && (s2.equalsIgnoreCase("utm_source") || s2.equalsIgnoreCase("utm_medium") || s2.equalsIgnoreCase("utm_campaign") || s2.equalsIgnoreCase("utm_content"))) {
                    // getQueryParameter returns the first decoded value for that name.
                    final String queryParameter = uri.getQueryParameter(s2);
                    // The first UTM value starts the name; each later one goes, with the running
                    // name and an underscore, to the helper call below.
                    if (TextUtils.isEmpty(s)) {
                        s = queryParameter;
                    }
                    else {
                        s = androidx.compose.animation.c_2.t(s, "_", queryParameter);
                    }
                    b2 = true;
                }
            }
            // A query with no UTM parameters falls back to the path-based name.
            if (!b2) {
                s = buildUntrackedCampaignName(uri);
            }
        }
        else {
            s = buildUntrackedCampaignName(uri);
        }
        return s;
    }

    /**
     * Opens a deep link that the URI-scheme entry received, through the configured "go" route,
     * as the consent timeout does for a link that is no known route (ActionRunnable kind 12).
     * newTask is what the entry activity recorded as deepLinkHandled: the launch then also clears
     * the old task. The context may be the application's, so the launch always has a task of its
     * own.
     */
    public static void handleDeepLink(Uri uri, Context context, boolean newTask, boolean fromDeepLink) {
        Intent intent = new Intent();
        // The extra key here is isFromDeepLink, spelled differently from the IS_FROM_DEEPLINK key
        // that openWebUrl sets.
        intent.putExtra("isFromDeepLink", fromDeepLink);
        intent.setData(uri);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        if (newTask) {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_TASK;
        }
        intent.setFlags(flags);
        // The route name is read through context.getString, so an application context serves as
        // well as an activity.
        LaunchIntentManager.navigateWithConfig(context, context.getString(R.string.route_go), intent);
    }
}
