/*
 * Builds the home tab's sections as child fragments, one per search term, and fills each with
 * cached content. onViewCreated calls setupTabs, which walks the application's term map, or a
 * fixed fallback list when that map is null or empty, and calls loadFragment for each term.
 * loadFragment either finds an existing child fragment by its match-type tag and refreshes it
 * through updateFragment, or creates a new fragment chosen by the term and posts a
 * TabFragmentAttach. The static primaryTags and secondaryTags lists are shared by every instance
 * and decide which section is last in its rank and so gets a bottom margin. updateAppState removes
 * all child fragments whenever the stored content status changes.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import app.dispatch.ActionRunnable;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.BrandAdapter;
import app.home.BaseCarouselAdapter;

import app.cookiebanner.callbacks.SwitchTouchListener;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.BootsApp;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.PromoCarouselFragment;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.RebuyHomeFragment;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.CarouselPageChangeListener;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.ShopFavouritesFragment;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.InspireMeFragment;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.PopularBrandsFragment;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.PopularDepartmentFragment;
import com.nornenix.flagship.android.app.ui.home.model.AdMxModel;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentContainerViewModel;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.calberel.android.application.model.PreferenceStore;

import app.healthcare.HealthCareOnlineFragment;
import app.healthcare.OtherLinksFragment;
import app.healthcare.HealthcareBannerFragment;
import app.healthcare.HealthHubFragment;
import telreza.TelreZaFragment;

import app.basket.ComposeHelpers;
import app.config2.ShopUtils;
import app.context.CookieHelper;
import app.databinding5.HomeScrollBinding;
import app.databinding5.PagerFlexBinding;
import app.offers.nav.ToggleState;
import search.SearchTerm;
import ui.home.aem.AemLinkFragment;
import dimension.DimensionUtils;

import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tab host whose scroll view holds the section fragments; contentViewModel comes from the
 * superclass and must be ready before setupTabs or updateAppState runs, because both read the
 * application from it.
 */
public class HomeContentFragment extends AemLinkFragment {
    /**
     * Terms of rank 0, appended in the order loadFragment creates their fragments; isLastTag
     * compares against the final entry. Being static, the list is shared by every instance of this
     * fragment.
     */
    public static final ArrayList<String> primaryTags = new ArrayList<>();
    /**
     * Terms of rank 1, filled and read the same way as primaryTags.
     */
    public static final ArrayList<String> secondaryTags = new ArrayList<>();
    /**
     * Created on the first setupTabs call and reused on later calls, so the scroll view never gets
     * a second listener object.
     */
    public SwitchTouchListener touchListener;
    /**
     * Inflated in onCreateView; setupTabs and updateAppState dereference it, so neither may run
     * before the view exists.
     */
    public HomeScrollBinding binding;
    /**
     * Read from the "IS_FROM_APP_START" argument in onViewCreated; stays false when there are no
     * arguments or the key is absent.
     */
    public boolean isFromAppStart;

    /**
     * Only ranks 0 and 1 are recorded; any other rank is dropped. Duplicates are kept, so the same
     * term added twice appears twice. Example: addTag(1, "menu") appends "menu" to secondaryTags.
     */
    public static void addTag(int rank, @NonNull String term) {
        if (rank == 0) primaryTags.add(term);
        else if (rank == 1) secondaryTags.add(term);
    }

    /**
     * Returns true when the tag equals the last entry of either list. The two lookups share one
     * try block, so an empty primaryTags makes the first get(-1) throw, the catch swallows it, and
     * the result is false without secondaryTags being checked.
     */
    public static boolean isLastTag(@NonNull String tag) {
        boolean result = false;
        try {
            // Example: with primaryTags holding "advantage_card" then "promo-carousel",
            // isLastTag("promo-carousel") is true and isLastTag("advantage_card") is false.
            if (tag.equals(primaryTags.get(primaryTags.size() - 1))
                    || tag.equals(secondaryTags.get(secondaryTags.size() - 1)))
                result = true;
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Refreshes an existing section fragment from the search term. hits is stored on the term
     * first, then one branch runs per fragment class. The heavier branches bind the view if it is
     * missing and do nothing more when the binding is still null, then compute margins and
     * content. The simpler section classes only hand the term to one method of their own.
     */
    public static void updateFragment(final int hits, @NonNull SearchTerm instance, @NonNull final Fragment fragment) {
        instance.hits = hits;
        String trackingTerm = instance.term;
        // Promo carousel: sets margins, then builds a capped item list from cached content merged
        // with ad models, or from string resources when no content is cached.
        if (fragment instanceof PromoCarouselFragment) {
            final PromoCarouselFragment promotion = (PromoCarouselFragment) fragment;
            // The binding is created on demand because this method can run before the fragment has
            // inflated its own view.
            if (promotion.binding == null) promotion.bindViewBinding();
            PagerFlexBinding promotionBinding = promotion.binding;
            if (promotionBinding != null) {
                // The listener is created once per fragment and kept in a field, so the same
                // object can be removed and re-added below.
                if (promotion.pageChangeListener == null)
                    promotion.pageChangeListener = new CarouselPageChangeListener(promotion);
                // Removing before adding keeps exactly one registration of this listener, however
                // many times updateFragment runs.
                promotionBinding.pager.removeOnPageChangeListener(promotion.pageChangeListener);
                promotionBinding.pager.addOnPageChangeListener(promotion.pageChangeListener);

                // At most one launch flag is consumed per call: whichever is found set clears
                // savedBannerState and is reset to false. If both are set, the background flag
                // stays set and is consumed by the next call.
                if (PreferenceStore.getBoolean(promotion.contentViewModel.getApplication(),
                        "app_launch_promo_banner", false)) {
                    promotion.savedBannerState = null;
                    PreferenceStore.putBoolean(promotion.contentViewModel.getApplication(),
                            "app_launch_promo_banner", false);
                } else if (PreferenceStore.getBoolean(promotion.contentViewModel.getApplication(),
                        "app_launch_promo_banner_background", false)) {
                    promotion.savedBannerState = null;
                    PreferenceStore.putBoolean(promotion.contentViewModel.getApplication(),
                            "app_launch_promo_banner_background", false);
                }
                // When this is false, margins go to zero and no items are rebuilt below; only the
                // binding flag and the tag are updated.
                boolean isDefaultViewToBeShown = promotion.contentViewModel.shouldShowDefaultView(instance, promotion.contentViewModel);
                ViewGroup.MarginLayoutParams param = promotion.getRootLayoutParams();
                if (isDefaultViewToBeShown) {
                    if (param != null) {
                        // Both margins come from DimensionUtils converting 32.0f with unit 1 for
                        // this fragment's context.
                        int topMargin = (int) DimensionUtils.applyDimension(promotion.getContext(), 32.0f, 1);
                        // The first setMargins is always replaced by one of the two calls below;
                        // either way the top margin is set, and the bottom margin matches it only
                        // for the last tag of its rank.
                        param.setMargins(0, topMargin, 0, 0);
                        if (isLastTag(trackingTerm))
                            param.setMargins(0, topMargin, 0, topMargin);
                        else param.setMargins(0, topMargin, 0, 0);
                    }
                } else {
                    if (param != null) param.setMargins(0, 0, 0, 0);
                }
                // Pushes the visibility flag into the binding under variable id 30, so the layout
                // can react to it.
                promotion.binding.setVariable(30, isDefaultViewToBeShown);
                if (isDefaultViewToBeShown) {

                    // aemRoot is the cached content for this term; root is its child, and its item
                    // list is what gets merged, filtered and bound.
                    AEMElementRoot aemRoot;
                    AEMElementRoot.AEMElementChild root;

                    // Maximum number of carousel items, read from the "HomeRedesign" config. A
                    // non-numeric value makes parseInt throw here, and nothing in this branch
                    // catches it.
                    int promotionJsonObject = Integer.parseInt(ShopUtils.lookupString("HomeRedesign", "PromotionBannerCarousalCount"));
                    // Boolean.parseBoolean yields true only for "true" in any letter case; a null
                    // or any other stored string gives false, which turns off the ad merge below.
                    boolean consentType = Boolean.parseBoolean(PreferenceStore.getString(CookieHelper.application, "APP_CONSENT_ADVERTISING_SELECTION"));
                    promotion.criteoEnabled = Boolean.parseBoolean(ShopUtils.lookupString("HomeRedesign", "HomePageCriteoEnabled"));

                    // A null root or a root without elements sends control to the default-content
                    // branch further down.
                    aemRoot = promotion.contentViewModel.getCachedRoot(trackingTerm);

                    if (aemRoot != null && aemRoot.elements != null) {
                        promotion.isDefaultContent = false;
                        root = aemRoot.elements;
                        List<AEMElementRoot> homePageItems = root.getItems();
                        // Ads are merged only when advertising consent is true, the config flag is
                        // on and at least one ad model exists.
                        if (consentType && promotion.criteoEnabled && !PromoCarouselFragment.adMxModels.isEmpty()) {
                            ArrayList<AdMxModel> adMxModels = PromoCarouselFragment.adMxModels;
                            // Raises the cap to one more than the ad count when there is a single
                            // content item, as many items as ads, or fewer items than ads.
                            // Example: 3 items and 5 ads give a cap of 6; 4 items and 3 ads keep
                            // the config value.
                            if (homePageItems.size() == 1 || homePageItems.size() == adMxModels.size() || adMxModels.size() > homePageItems.size())
                                promotionJsonObject = adMxModels.size() + 1;
                            int count = 0;
                            while (count < adMxModels.size()) {
                                AdMxModel adMxModel = adMxModels.get(count);
                                AEMElementRoot delement;
                                String bigImageStr;
                                // count is incremented before use, so ad n goes into slot n and
                                // slot 0 keeps the first content item. Ads overwrite the items
                                // already in those slots rather than being inserted. Example:
                                // items X, Y, Z with one ad A become X, A, Z; items X with ads A,
                                // B become X, A, B after two empty slots are appended.
                                count++;
                                // Ads are placed after the first content item; missing slots get empty items
                                while (homePageItems.size() <= count) {
                                    // Filling the new item's fields relies on a freshly built
                                    // AEMElementRoot already having a non-null elements.
                                    delement = new AEMElementRoot();
                                    delement.elements.text = new AEMElementRoot.AEMElementChild.AEMElementValue();
                                    delement.elements.subText = new AEMElementRoot.AEMElementChild.AEMElementValue();
                                    delement.elements.ctaText = new AEMElementRoot.AEMElementChild.AEMElementValue();
                                    delement.elements.imageAltText = new AEMElementRoot.AEMElementChild.AEMElementValue();
                                    delement.elements.ctaLink = new AEMElementRoot.AEMElementChild.AEMElementValue();
                                    delement.elements.linkType = new AEMElementRoot.AEMElementChild.AEMElementValue();
                                    delement.elements.ctaColour = new AEMElementRoot.AEMElementChild.AEMElementValue();
                                    delement.elements.image = new AEMElementRoot.AEMElementChild.AEMElementValue();
                                    // Empty items are appended until the list holds slot count.
                                    homePageItems.add(delement);
                                }
                                delement = homePageItems.get(count);
                                if (delement != null) {
                                    // The mobile background image wins when present; otherwise the
                                    // foreground image is used. Only "https:" is prepended, so the
                                    // stored value must already carry the rest of a
                                    // scheme-relative address.
                                    if (!TextUtils.isEmpty(adMxModel.rendering.mobileBackgroundImage))
                                        bigImageStr = "https:" + adMxModel.rendering.mobileBackgroundImage;
                                    else
                                        bigImageStr = "https:" + adMxModel.rendering.foregroundImage;
                                    // Maps the ad's rendering fields onto the carousel item fields
                                    // read by the filter and text clean-up below.
                                    delement.elements.text.value = adMxModel.rendering.headerText;
                                    // The two body lines are joined with no separator between
                                    // them.
                                    delement.elements.subText.value = adMxModel.rendering.bodyLineOne + adMxModel.rendering.bodyLineTwo;
                                    delement.elements.ctaText.value = adMxModel.rendering.optionalFooterText1;
                                    delement.elements.imageAltText.value = adMxModel.rendering.optionalFooterRedirectUrl1;
                                    delement.elements.ctaLink.value = adMxModel.rendering.optionalFooterRedirectUrlApp1;
                                    // Ad items are always marked "internal", whatever link type
                                    // the slot held before.
                                    delement.elements.linkType.value = "internal";
                                    delement.elements.ctaColour.value = adMxModel.rendering.bodyColor;
                                    delement.elements.image.value = bigImageStr;
                                    delement.elements.setOnClickBeacon(adMxModel.onClickBeacon);
                                    delement.elements.setOnViewBeacon(adMxModel.onViewBeacon);
                                    // The load beacon fires at most once per ad model: it is
                                    // blanked right after, so a later refresh of the carousel
                                    // finds it empty and skips it.
                                    if (!TextUtils.isEmpty(adMxModel.onLoadBeacon))
                                        promotion.fireBeacon(adMxModel.onLoadBeacon, "BEACON_EVENT_ONLOAD_API_ERROR");
                                    adMxModel.onLoadBeacon = "";
                                }
                            }
                        }
                        // Builds the bound list from the merged items, keeping only those with a
                        // non-empty CTA link and non-empty text. Empty padding slots without ad
                        // data are dropped here.
                        if (homePageItems != null && !homePageItems.isEmpty()) {
                            promotion.items = new ArrayList<>();
                            int index = 0;
                            AEMElementRoot element;
                            while (index < homePageItems.size()) {
                                element = homePageItems.get(index);
                                // Checked before adding, so the loop stops once the list holds
                                // promotionJsonObject items. Example: a cap of 3 stops as soon as
                                // 3 items are kept; a cap of 0 or less keeps none.
                                if (promotion.items.size() > promotionJsonObject - 1) break;
                                if (element.elements != null && element.elements.ctaLink != null
                                        && !TextUtils.isEmpty(element.elements.ctaLink.value)
                                        && element.elements != null && element.elements.text != null
                                        && !TextUtils.isEmpty(element.elements.text.value))
                                    promotion.items.add(element.elements);
                                index++;
                            }
                        }
                        // Each kept item's texts are turned from HTML into plain text, trimmed and
                        // cut by fitText to the fragment's character limits for subtitle, title
                        // and button. Title and CTA also have every whitespace run, newlines
                        // included, collapsed to one space; the subtitle does not.
                        if (promotion.items != null && !promotion.items.isEmpty()) {
                            for (Object promotionItem : promotion.items) {
                                AEMElementRoot.AEMElementChild item = (AEMElementRoot.AEMElementChild) promotionItem;
                                if (item.subText != null && item.subText.value != null) {
                                    item.subText.value = HtmlCompat.fromHtml(item.subText.value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
                                    item.subText.value = PromoCarouselFragment.fitText(promotion.subTitleCharCount, item.subText.value);
                                }
                                    if (item.text != null && item.text.value != null) {
                                        item.text.value = HtmlCompat.fromHtml(item.text.value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
                                        item.text.value = item.text.value.replaceAll("\\s+", " ");
                                        item.text.value = PromoCarouselFragment.fitText(promotion.titleCharCount, item.text.value);
                                    }
                                    if (item.ctaText != null && item.ctaText.value != null) {
                                        item.ctaText.value = HtmlCompat.fromHtml(item.ctaText.value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
                                        item.ctaText.value = item.ctaText.value.replaceAll("\\s+", " ");
                                        item.ctaText.value = PromoCarouselFragment.fitText(promotion.buttonCharCount, item.ctaText.value);
                                    }
                            }
                            // bindItems runs only with a non-empty list; if the filter removed
                            // every item, items is left as a new empty list and nothing is bound.
                            promotion.bindItems(promotion.items);
                        }
                    } else {
                        // No content available: show the built-in default promotion
                        promotion.isDefaultContent = true;
                        AEMElementRoot elementRoot = new AEMElementRoot();
                        ArrayList<String> elementsOrder = new ArrayList<>();
                        try {
                            elementsOrder.add(promotion.getString(R.string.promo_default_items));
                            elementRoot.setElementsOrder(elementsOrder);
                            elementRoot.model = promotion.getString(R.string.promo_default_models);
                            elementRoot.title = promotion.getString(R.string.promo_defalt_title);
                            elementRoot.elements.text = PromoCarouselFragment.createStringValue(promotion.getString(R.string.promo_defalt_title));
                            elementRoot.elements.ctaText = PromoCarouselFragment.createStringValue(promotion.getString(R.string.promo_default_cta));
                            elementRoot.elements.subText = PromoCarouselFragment.createStringValue(promotion.getString(R.string.promo_default_subtitle));
                            elementRoot.elements.ctaLink = PromoCarouselFragment.createStringValue(promotion.getString(R.string.promo_default));
                            // The CTA colour is deliberately given a value built from null rather
                            // than left unset.
                            elementRoot.elements.ctaColour = PromoCarouselFragment.createStringValue(null);
                            ArrayList<AEMElementRoot> items = new ArrayList<>();
                            items.add(elementRoot);

                            // The list always holds the single default item, so it is added
                            // whenever the cap is at least 1.
                            if (!items.isEmpty()) {
                                promotion.items = new ArrayList<>();
                                for (int i = 0; i < items.size(); i++) {
                                    AEMElementRoot element = items.get(i);
                                    if (promotion.items.size() > promotionJsonObject - 1) break;
                                    promotion.items.add(element.elements);
                                }
                            }
                            if (promotion.items != null && !promotion.items.isEmpty())
                                promotion.bindItems(promotion.items);
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // The term is recorded on the fragment after every refresh, including when the
                // default view is hidden.
                promotion.tag = ComposeHelpers.concatStrings("", trackingTerm);
            }
        } else if (fragment instanceof ShopFavouritesFragment) {
            final ShopFavouritesFragment shopFavourites = (ShopFavouritesFragment) fragment;
            if (shopFavourites.binding == null) shopFavourites.bindViewBinding();
            ViewDataBinding favouritesBinding = shopFavourites.binding;
            if (favouritesBinding != null) {
                shopFavourites.rootView = favouritesBinding.getRoot();
                shopFavourites.searchTerm = instance;
                boolean isDefaultViewToBeShown = shopFavourites.contentViewModel.shouldShowDefaultView(instance, shopFavourites.contentViewModel);
                ViewGroup.MarginLayoutParams param = shopFavourites.getRootLayoutParams();
                if (isDefaultViewToBeShown) {
                    if (param != null) {
                        // 32 is used for top and bottom, 16 for left and right. The last tag of
                        // its rank gets all four sides; any other gets only left and top.
                        float verticalMargin = DimensionUtils.applyDimension(shopFavourites.getContext(), 32.0f, 1);
                        float lateralMargin = DimensionUtils.applyDimension(shopFavourites.getContext(), 16.0f, 1);
                        if (isLastTag(trackingTerm))
                            param.setMargins((int) lateralMargin, (int) verticalMargin, (int) lateralMargin, (int) verticalMargin);
                        else param.setMargins((int) lateralMargin, (int) verticalMargin, 0, 0);
                    }
                } else {
                    if (param != null) param.setMargins(0, 0, 0, 0);
                }
                // Pushes the visibility flag into the binding under variable id 12 and mirrors it
                // in isDefaultViewShown.
                shopFavourites.binding.setVariable(12, isDefaultViewToBeShown);
                shopFavourites.isDefaultViewShown = isDefaultViewToBeShown;
                Context applicationContext = shopFavourites.contentViewModel.getApplication().getApplicationContext();
                // The launch and background flags pick the ToggleState: neither set gives (false,
                // true), either set gives (true, false). When both are set, only app_launch is
                // reset, so the next call still sees the background flag.
                boolean isAppLaunch = PreferenceStore.getBoolean(applicationContext, "app_launch", false);
                boolean isFromBackground = PreferenceStore.getBoolean(shopFavourites.contentViewModel.getApplication()
                        .getApplicationContext(), "app_from_background", false);
                if (!isAppLaunch && !isFromBackground) {
                    ToggleState loadState = new ToggleState(false, true);
                    if (shopFavourites.getActivity() != null) {
                        // ActionRunnable with code 17 runs on the UI thread; with no activity
                        // nothing is queued, though a launch flag may already have been reset.
                        shopFavourites.getActivity().runOnUiThread(new ActionRunnable(17, shopFavourites, loadState));
                    }
                } else {
                    ToggleState loadState = new ToggleState(true, false);
                    if (isAppLaunch) {
                        PreferenceStore.putBoolean(shopFavourites.contentViewModel.getApplication().getApplicationContext(),
                                "app_launch", false);
                    } else {
                        PreferenceStore.putBoolean(shopFavourites.contentViewModel.getApplication().getApplicationContext(),
                                "app_from_background", false);
                    }
                    if (shopFavourites.getActivity() != null) {
                        shopFavourites.getActivity().runOnUiThread(new ActionRunnable(17, shopFavourites, loadState));
                    }
                }
            }
        } else if (fragment instanceof PopularDepartmentFragment) {
            // Department carousel: keeps cached items that carry a sub-category, up to a config
            // count, and shows them in a horizontal list.
            final PopularDepartmentFragment departmentFragment = (PopularDepartmentFragment) fragment;
            if (departmentFragment.binding == null) departmentFragment.bindViewBinding();
            if (departmentFragment.binding != null) {
                // The progress bar is hidden before any content work and again at the end of this
                // branch.
                departmentFragment.progressBar.setVisibility(View.GONE);
                AEMElementRoot root = departmentFragment.contentViewModel.getCachedRoot(trackingTerm);
                List<AEMElementRoot> homePageItems;
                if (root != null && root.elements != null) {
                    homePageItems = root.elements.getItems();
                    if (homePageItems != null && !homePageItems.isEmpty()) {
                        ArrayList<AEMElementRoot> hasSubCategoryedHomePageItems = new ArrayList<>();
                        int i = 0;
                        // Walks the items in order and keeps those with a non-empty
                        // hasSubCategory. The count is parsed again each time an item is kept, and
                        // the loop stops when the kept count equals it. Example: a count of 4
                        // stops at the fourth match; a count of 0 is never equalled, so every
                        // match is kept.
                        while (true) {
                            if (i >= homePageItems.size()) {
                                break;
                            }
                            if ((homePageItems.get(i)).elements.hasSubCategory != null && (homePageItems.get(i)).elements.hasSubCategory.value != null && !TextUtils.isEmpty((homePageItems.get(i)).elements.hasSubCategory.value)) {
                                hasSubCategoryedHomePageItems.add(homePageItems.get(i));
                                if (hasSubCategoryedHomePageItems.size() == Integer.parseInt(ShopUtils.lookupString("HomeRedesign", "PopularDepartmentCarousalCount"))) {
                                    break;
                                }
                            }
                            i++;
                        }
                        // An empty selection is stored as null rather than as an empty list.
                        if (hasSubCategoryedHomePageItems.isEmpty()) {
                            departmentFragment.viewModel.items = null;
                        } else {
                            departmentFragment.viewModel.items = (hasSubCategoryedHomePageItems);
                        }
                        // When bindItem reports false the method returns at once, so the layout is
                        // not made visible, the list is not touched and the later progress-bar
                        // step is skipped.
                        if (!departmentFragment.bindItem(instance)) {
                            return;
                        }
                        departmentFragment.departmentLayout.setVisibility(View.VISIBLE);
                        // A new horizontal layout manager is set on every refresh, replacing any
                        // earlier one.
                        LinearLayoutManager linearLayout = new LinearLayoutManager(departmentFragment.getActivity());
                        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
                        departmentFragment.recyclerView.setLayoutManager(linearLayout);
                        if (!hasSubCategoryedHomePageItems.isEmpty()) {
                            departmentFragment.recyclerView.setItemAnimator(null);
                            // The adapter is created once and reused after that. Later updates
                            // swap its item list and notify a full data set change.
                            if (departmentFragment.departmentAdapter == null) {
                                departmentFragment.departmentAdapter = new BaseCarouselAdapter(departmentFragment, hasSubCategoryedHomePageItems, departmentFragment.itemListener);
                                departmentFragment.recyclerView.setAdapter(departmentFragment.departmentAdapter);
                            } else {
                                departmentFragment.departmentAdapter.items = (hasSubCategoryedHomePageItems);
                                if (!hasSubCategoryedHomePageItems.isEmpty()) {
                                    departmentFragment.departmentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        // Both the no-items and no-content paths clear the items and still call
                        // bindItem with the term.
                        departmentFragment.viewModel.items = null;
                        departmentFragment.bindItem(instance);
                    }
                } else {
                    departmentFragment.viewModel.items = null;
                    departmentFragment.bindItem(instance);
                }
                if (departmentFragment.progressBar != null) {
                    departmentFragment.progressBar.setVisibility(View.GONE);
                }
            }
        } else if (fragment instanceof PopularBrandsFragment) {
            // Popular brands: filters cached brand items down to those with an image and a
            // parsable link, capped by config, and shows them in a horizontal list or hides the
            // section.
            final PopularBrandsFragment brandsFragment = (PopularBrandsFragment) fragment;
            if (brandsFragment.binding == null) brandsFragment.bindViewBinding();
            if (brandsFragment.binding != null) {
                boolean isDefaultViewToBeShown = brandsFragment.contentViewModel.shouldShowDefaultView(instance, brandsFragment.contentViewModel);
                ViewGroup.MarginLayoutParams param = brandsFragment.getRootLayoutParams();
                if (isDefaultViewToBeShown) {
                    if (param != null) {
                        // Despite the variable names, 16 goes to the left margin and 32 to the
                        // top; the bottom margin is 32 only for the last tag of its rank, and the
                        // right margin is always 0.
                        float bottomMargin = DimensionUtils.applyDimension(brandsFragment.getContext(), 32.0f, 1);
                        float topMargin = DimensionUtils.applyDimension(brandsFragment.getContext(), 16.0f, 1);
                        if (isLastTag(trackingTerm))
                            param.setMargins((int) topMargin, (int) bottomMargin, 0, (int) bottomMargin);
                        else param.setMargins((int) topMargin, (int) bottomMargin, 0, 0);
                    }
                } else {
                    if (param != null) param.setMargins(0, 0, 0, 0);
                }
                // Pushes the visibility flag into the binding under variable id 26.
                brandsFragment.binding.setVariable(26, isDefaultViewToBeShown);
                if (isDefaultViewToBeShown) {
                    AEMElementRoot element = brandsFragment.contentViewModel.getCachedRoot(trackingTerm);
                    // contentRoot is set even when it is null, so the fragment always holds the
                    // content from the latest refresh.
                    brandsFragment.contentRoot = element;
                    if (element != null && element.elements != null) {
                        List<AEMElementRoot> homePageItems = element.elements.getItems();
                        if (homePageItems != null && !homePageItems.isEmpty()) {
                            // Maximum number of brands to keep, parsed from the "HomeRedesign"
                            // config; a non-numeric value throws here.
                            int maxCarouselCount = Integer.parseInt(ShopUtils.lookupString("HomeRedesign", "PopularBrandCarousalCount"));
                            ArrayList<AEMElementRoot> arrayList = new ArrayList<>();
                            List<AEMElementRoot> brandItems = brandsFragment.contentRoot.elements.getItems();
                            if (brandItems != null && !brandItems.isEmpty()) {
                                int i = 0;
                                while (i < brandItems.size()) {
                                    AEMElementRoot.AEMElementChild brand = brandItems.get(i).elements;
                                    // A brand is kept only when its image and link are non-empty
                                    // and the link passes both the URL constructor and toURI. A
                                    // relative path with no scheme fails in the constructor; a
                                    // link containing a space passes the constructor but fails
                                    // toURI.
                                    if (brand.image != null && brand.image.value != null && !brand.image.value.isEmpty()
                                            && brand.link != null && brand.link.value != null && !brand.link.value.isEmpty()) {
                                        boolean isValidLink = true;
                                        String linkValue = brand.link.value;
                                        try {
                                            new URL(linkValue).toURI();
                                        } catch (Exception e) {
                                            isValidLink = false;
                                        }
                                        if (isValidLink) {
                                            arrayList.add(brandItems.get(i));
                                        }
                                    }
                                    // The cap is checked after every item, whether kept or
                                    // skipped. Example: with a cap of 3, the loop stops right
                                    // after the third valid brand is added.
                                    if (arrayList.size() == maxCarouselCount) {
                                        break;
                                    }
                                    i++;
                                }
                                if (!arrayList.isEmpty()) {
                                    brandsFragment.popularBrandsLayout.setVisibility(View.VISIBLE);
                                    brandsFragment.recyclerView.setItemAnimator(null);
                                    // The first refresh sets the layout manager and adapter; later
                                    // refreshes swap the adapter's list, redraw it and scroll back
                                    // to the first brand. The scroll call relies on the layout
                                    // manager set on that first refresh.
                                    if (brandsFragment.brandsAdapter == null) {
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(brandsFragment.getActivity());
                                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        brandsFragment.recyclerView.setLayoutManager(layoutManager);
                                        brandsFragment.brandsAdapter = new BrandAdapter(brandsFragment, arrayList, brandsFragment.clickListener);
                                        brandsFragment.recyclerView.setAdapter(brandsFragment.brandsAdapter);
                                    } else {
                                        brandsFragment.brandsAdapter.items = (arrayList);
                                        if (!arrayList.isEmpty()) {
                                            brandsFragment.brandsAdapter.notifyDataSetChanged();
                                        }
                                        brandsFragment.recyclerView.getLayoutManager().scrollToPosition(0);
                                    }
                                } else {
                                    // Every path that finds no usable brand hides the whole
                                    // section.
                                    brandsFragment.popularBrandsLayout.setVisibility(View.GONE);
                                }
                            } else {
                                brandsFragment.popularBrandsLayout.setVisibility(View.GONE);
                            }
                        } else {
                            brandsFragment.popularBrandsLayout.setVisibility(View.GONE);
                        }
                    } else {
                        brandsFragment.popularBrandsLayout.setVisibility(View.GONE);
                    }
                }
                // The tracking label is set on every refresh, including when the default view is
                // hidden.
                brandsFragment.trackingLabel = ComposeHelpers.concatStrings("", trackingTerm);
            }
        } else if (fragment instanceof InspireMeFragment) {
            // onViewCreated passes a hits of 0, so on first setup the carousel action is posted
            // with a 500 ms delay through ActionRunnable code 15; later calls show the carousel at
            // once.
            if (hits == 0) {
                new Handler().postDelayed(new ActionRunnable(15, fragment, instance), 500L);
            } else {
                ((InspireMeFragment) fragment).showCarousel(instance);
            }
        } else if (fragment instanceof HealthCareOnlineFragment) {
            // Healthcare online service card: resolves content, falling back to string resources
            // in the ROI build, then sets tracking, texts, images, the CTA and an expiring "new"
            // badge.
            final HealthCareOnlineFragment healthCareOnline = (HealthCareOnlineFragment) fragment;
            if (healthCareOnline.binding == null) healthCareOnline.bindViewBinding();
            if (healthCareOnline.binding != null) {
                boolean isDefaultViewToBeShown =
                        healthCareOnline.contentViewModel.shouldShowDefaultView(instance,
                                healthCareOnline.contentViewModel);
                // These params come straight from rootLayout and are cast to MarginLayoutParams,
                // unlike the other branches that ask the fragment for them.
                ViewGroup.MarginLayoutParams param =
                        (ViewGroup.MarginLayoutParams) healthCareOnline.rootLayout.getLayoutParams();
                if (isDefaultViewToBeShown) {
                    if (param != null) {
                        // 32 is used for top, 16 for left and right; the bottom is 32 only for the
                        // last tag of its rank.
                        int top_margin =
                                (int) DimensionUtils.applyDimension(healthCareOnline.getContext(), 32.0f, 1);
                        int lateral_margin =
                                (int) DimensionUtils.applyDimension(healthCareOnline.getContext(), 16.0f, 1);
                        if (isLastTag(trackingTerm)) {
                            param.setMargins(lateral_margin, top_margin, lateral_margin, top_margin);
                        } else param.setMargins(lateral_margin, top_margin
                                , lateral_margin, 0);

                    }
                } else {
                    if (param != null) param.setMargins(0, 0, 0, 0);
                }

                // Pushes the visibility flag into the binding under variable id 15.
                healthCareOnline.binding.setVariable(15
                        , isDefaultViewToBeShown);
                if (isDefaultViewToBeShown) {
                    healthCareOnline.model = instance;
                    healthCareOnline.content = healthCareOnline.contentViewModel.getCachedRoot(trackingTerm);
                    // With no cached content in the ROI build, prescription and doctor cards are
                    // built from string resources; the doctor card gets a null image, so its
                    // placeholder text shows later. Opticians has no fallback and stays hidden
                    // when nothing is cached.
                    if (healthCareOnline.content == null
                            && healthCareOnline.contentViewModel.getApplication().getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                        if (trackingTerm.equalsIgnoreCase("online_prescription")) {
                            healthCareOnline.content = HealthCareOnlineFragment.buildElementRoot(healthCareOnline.getString(R.string.online_prescription_link_type),
                                    healthCareOnline.getString(R.string.model_online_prescription),
                                    healthCareOnline.getString(R.string.conten_type_online_prescription),
                                    healthCareOnline.getString(R.string.online_prescription_cta_color),
                                    healthCareOnline.getString(R.string.online_prescription_cta_link),
                                    healthCareOnline.getString(R.string.online_prescription_cta_text),
                                    healthCareOnline.getString(R.string.online_prescription_description),
                                    healthCareOnline.getString(R.string.online_prescription_image),
                                    healthCareOnline.getString(R.string.online_prescription_image_alt_text));
                        } else if (trackingTerm.equalsIgnoreCase("online_doctor")) {
                            healthCareOnline.content = HealthCareOnlineFragment.buildElementRoot(healthCareOnline.getString(R.string.online_doctor_link_type),
                                    healthCareOnline.getString(R.string.online_doctor_model),
                                    healthCareOnline.getString(R.string.online_doctor_content_type),
                                    healthCareOnline.getString(R.string.online_doctor_cta_color),
                                    healthCareOnline.getString(R.string.online_doctor_cta_link),
                                    healthCareOnline.getString(R.string.online_doctor_cta_text),
                                    healthCareOnline.getString(R.string.online_doctor_description),
                                    null,
                                    healthCareOnline.getString(R.string.online_doctor_image_alt_text));
                        }
                    }
                    // The card is shown only when content has elements with both a CTA link and a
                    // link type; otherwise the root layout is hidden.
                    if (healthCareOnline.content != null && healthCareOnline.content.elements != null && healthCareOnline.content.elements.ctaLink != null && healthCareOnline.content.elements.linkType != null) {
                        healthCareOnline.rootLayout.setVisibility(View.VISIBLE);
                        // This switch matches case-sensitively, while the fallback above ignores
                        // case, so a term in another letter case gets no tracking source or
                        // placeholder text.
                        switch (trackingTerm) {
                            case "online_prescription":
                                healthCareOnline.trackingSource = "onlineprescriptions";

                                if (healthCareOnline.contentViewModel.getApplication()
                                        .getResources().getBoolean(R.bool.IS_ROI_BUILD))
                                    healthCareOnline.placeHolderText.setText(R.string.place_holder_text_prescription_ordering_service_roi);
                                else
                                    healthCareOnline.placeHolderText.setText(R.string.place_holder_text_prescription_ordering_service_uk);

                                break;
                            case "online_opticians":
                                healthCareOnline.trackingSource = "opticians";
                                healthCareOnline.placeHolderText.setText(R.string.place_holder_text_online_optician);
                                break;
                            case "online_doctor":
                                healthCareOnline.trackingSource = "onlinedoctor";
                                if (healthCareOnline.contentViewModel.getApplication()
                                        .getResources().getBoolean(R.bool.IS_ROI_BUILD))
                                    healthCareOnline.placeHolderText.setText(R.string.place_holder_text_appointment_booking_roi);
                                else
                                    healthCareOnline.placeHolderText.setText(R.string.place_holder_text_appointment_booking_uk);
                                break;
                        }

                        // The description element must be non-null here; the guard above checks
                        // only the CTA link and link type.
                        String description = healthCareOnline.content.elements.description.value;
                        String formattedDescription = null;
                        if (healthCareOnline.getContext() != null) {
                            // Bold spans get a font colour, and paragraph tags are removed. The
                            // colour is masked with 0x00ffffff to drop the alpha byte, so
                            // 0xFF336699 becomes 0x336699, and that value and a builder starting
                            // with "#" go to c_2.j. Example: "<p>Get <b>help</b></p>" becomes "Get
                            // <b><font color= …>help</font></b>".
                            StringBuilder hexColor = new StringBuilder("#");
                            formattedDescription =
                                    description.replace("<b>", "<b><font color= "
                                                    + androidx.compose.material3.c_2.j(ContextCompat.getColor(healthCareOnline.getContext(),
                                                    R.color.view_all_txt_color) & 0x00ffffff, hexColor) + ">").replace("<p>", "")
                                            .replace("</p>", "").replace("</b>", "</font></b>");

                        }
                        // formattedDescription stays null only when there is no context, and then
                        // the description view keeps its previous text.
                        if (formattedDescription != null) {
                            healthCareOnline.description.setText(Html.fromHtml(formattedDescription, Html.FROM_HTML_MODE_LEGACY));
                        }

                        // A primary image hides the placeholder text; without one the placeholder
                        // shows instead.
                        if (healthCareOnline.content != null && healthCareOnline.content.elements != null && healthCareOnline.content.elements.image != null
                                && healthCareOnline.content.elements.image.value != null) {
                            healthCareOnline.loadImage(healthCareOnline.content.elements.image.value, healthCareOnline.primaryImage, "primary");
                            healthCareOnline.placeHolderText.setVisibility(View.GONE);
                            healthCareOnline.primaryImage.setVisibility(View.VISIBLE);
                        } else {
                            healthCareOnline.placeHolderText.setVisibility(View.VISIBLE);
                            healthCareOnline.primaryImage.setVisibility(View.GONE);
                        }

                        // The secondary image is only ever hidden by this method; it is never made
                        // visible here.
                        if (healthCareOnline.content != null && healthCareOnline.content.elements != null && healthCareOnline.content.elements.imageSecondary != null
                                && healthCareOnline.content.elements.imageSecondary.value != null) {
                            healthCareOnline.loadImage(healthCareOnline.content.elements.imageSecondary.value, healthCareOnline.secondaryImage, "secondary");
                        } else {
                            healthCareOnline.secondaryImage.setVisibility(View.GONE);
                        }

                        if (healthCareOnline.content != null && healthCareOnline.content.elements != null) {
                            if (healthCareOnline.content.elements.ctaText != null) {
                                healthCareOnline.ctaButton.setText(healthCareOnline.content.elements.ctaText.value);
                            }
                        }
                        // The "learn more" link and "new" badge are only shown until the expiry date
                        if (healthCareOnline.content != null && healthCareOnline.content.elements != null && healthCareOnline.content.elements.newTextExpiry != null) {
                            // Today is the device's current date in its default time zone,
                            // compared with the expiry parsed by the formatter below.
                            LocalDate newDate = LocalDate.now();
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                            if (healthCareOnline.content != null && healthCareOnline.content.elements != null && healthCareOnline.content.elements.newTextExpiry != null && healthCareOnline.content.elements.newTextExpiry.value != null) {
                                // The expiry must be in dd/MM/yyyy form. Any other form fails to
                                // parse and hides the link and badge. The expiry day itself still
                                // counts as valid.
                                LocalDate expiryDate;
                                try {
                                    expiryDate = LocalDate.parse(healthCareOnline.content.elements.newTextExpiry.value, formatter);
                                } catch (DateTimeParseException e) {
                                    expiryDate = null;
                                }
                                // The day of expiry still counts as valid. An expiry of today or
                                // later keeps the badge and link; yesterday or an unparsable value
                                // hides them.
                                if (expiryDate != null && (newDate.isBefore(expiryDate) || expiryDate.isEqual(newDate))) {
                                    // The learn-more link needs non-empty text, a non-empty link
                                    // and a link that URLUtil.isValidUrl accepts.
                                    if (healthCareOnline.content != null && healthCareOnline.content.elements != null && healthCareOnline.content.elements.ctaLearnText != null
                                            && healthCareOnline.content.elements.ctaLearnText.value != null && !healthCareOnline.content.elements.ctaLearnText.value.isEmpty() && healthCareOnline.content.elements.ctaLearnLink != null && healthCareOnline.content.elements.ctaLearnLink.value != null && !healthCareOnline.content.elements.ctaLearnLink.value.isEmpty()
                                            && URLUtil.isValidUrl(healthCareOnline.content.elements.ctaLearnLink.value)) {
                                        healthCareOnline.learnMoreText.setText(healthCareOnline.content.elements.ctaLearnText.value);
                                        healthCareOnline.learnMoreText.setVisibility(View.VISIBLE);
                                    } else {
                                        healthCareOnline.learnMoreText.setVisibility(View.GONE);
                                    }
                                    // The badge needs only non-empty text; no link is required.
                                    if (healthCareOnline.content != null && healthCareOnline.content.elements != null && healthCareOnline.content.elements.ctaNewText != null && healthCareOnline.content.elements.ctaNewText.value != null && !healthCareOnline.content.elements.ctaNewText.value.isEmpty()) {
                                        healthCareOnline.newBadge.setText(healthCareOnline.content.elements.ctaNewText.value);
                                        healthCareOnline.newBadge.setVisibility(View.VISIBLE);
                                    } else {
                                        healthCareOnline.newBadge.setVisibility(View.GONE);
                                    }
                                } else {
                                    healthCareOnline.learnMoreText.setVisibility(View.GONE);
                                    healthCareOnline.newBadge.setVisibility(View.GONE);
                                }
                            } else {
                                healthCareOnline.learnMoreText.setVisibility(View.GONE);
                                healthCareOnline.newBadge.setVisibility(View.GONE);
                            }
                        } else {
                            healthCareOnline.learnMoreText.setVisibility(View.GONE);
                            healthCareOnline.newBadge.setVisibility(View.GONE);
                        }
                    } else {
                        healthCareOnline.rootLayout.setVisibility(View.GONE);
                    }
                }
                // The CTA type is set to the term on every refresh, including when the default
                // view is hidden.
                healthCareOnline.ctaType = ComposeHelpers.concatStrings("", trackingTerm);
            }
        } else if (fragment instanceof OtherLinksFragment) {
            ((OtherLinksFragment) fragment).populateLinks(instance);
        } else if (fragment instanceof app.healthcare.InspireMeFragment) {
            ((app.healthcare.InspireMeFragment) fragment).updateContent(instance);
        } else if (fragment instanceof HealthcareBannerFragment) {
            ((HealthcareBannerFragment) fragment).bindBanner(instance);
        } else if (fragment instanceof HealthHubFragment) {
            // Health hub card: sets margins and the view flag, then chooses the ROI or UK
            // description, background colour, button text and image.
            final HealthHubFragment healthHub = (HealthHubFragment) fragment;
            if (healthHub.binding == null) healthHub.bindViewBinding();
            if (healthHub.binding != null) {
                boolean isDefaultViewToBeShown = healthHub.contentViewModel.shouldShowDefaultView(instance, healthHub.contentViewModel);
                ViewGroup.MarginLayoutParams param = healthHub.getRootLayoutParams();
                if (isDefaultViewToBeShown) {
                    if (param != null) {
                        // 32 is used for the top margin, and for the bottom margin only when this
                        // term is the last of its rank.
                        float bottomMargin = DimensionUtils.applyDimension(healthHub.getContext(), 32.0f, 1);
                        if (isLastTag(instance.term))
                            param.setMargins(0, (int) bottomMargin, 0, (int) bottomMargin);
                        else param.setMargins(0, (int) bottomMargin, 0, 0);
                    }
                } else {
                    if (param != null) param.setMargins(0, 0, 0, 0);
                }
                // Pushes the visibility flag into the binding under variable id 14.
                healthHub.binding.setVariable(14, isDefaultViewToBeShown);
                if (isDefaultViewToBeShown) {
                    // The ROI build forces landscape on; otherwise landscape keeps whatever value
                    // it already had, since this method never sets it back to false.
                    if (healthHub.contentViewModel.getApplication().getResources().getBoolean(R.bool.IS_ROI_BUILD))
                        healthHub.landscape = true;
                    if (healthHub.landscape) {
                        healthHub.descriptionView.setText(R.string.healthhub_roi_desc);
                        if (healthHub.getContext() != null) {
                            healthHub.rootLayout.setBackgroundColor(ContextCompat.getColor(
                                    healthHub.getContext(), R.color.health_care_services_bg_color));
                        }
                        healthHub.visitButton.setText(R.string.healthhub_find_out_more);
                        healthHub.loadImage(true);
                    } else {
                        healthHub.descriptionView.setText(R.string.healthhub_uk_desc);
                        if (healthHub.getContext() != null) {
                            healthHub.rootLayout.setBackgroundColor(ContextCompat.getColor(
                                    healthHub.getContext(), R.color.health_hub_bg_color));
                        }
                        healthHub.visitButton.setText(R.string.healthhub_visit_health_hub);
                        healthHub.loadImage(false);
                    }
                }
            }
        } else if (fragment instanceof TelreZaFragment) {
            ((TelreZaFragment) fragment).showTelreZa(instance);
        } else if (fragment instanceof RebuyHomeFragment) {
            // Rebuy section: no margins or view flag here; the fragment is only marked as needing
            // a cart refresh once its binding exists.
            final RebuyHomeFragment rebuy = (RebuyHomeFragment) fragment;
            if (rebuy.binding == null) rebuy.bindViewBinding();
            if (rebuy.binding != null) {
                if (rebuy.getActivity() != null)
                    rebuy.getActivity();

                rebuy.pendingCartRefresh = true;
            }
        }
    }

    /**
     * The child fragment's tag is the term's match type in decimal. When this fragment is not
     * added, or no child holds that tag, a new fragment is picked by term; otherwise the existing
     * child is refreshed in place.
     */
    public final void loadFragment(int hits, @NonNull SearchTerm instance) {
        int match_type = instance.matchType;
        Fragment fragment = null;
        String term;
        if (isAdded())
            fragment = getChildFragmentManager().findFragmentByTag(Integer.toString(match_type));
        if (fragment == null) {
            term = instance.term;
            int rank = instance.rank;
            // Only the terms listed here create a section; any other term leaves fragment null and
            // nothing is posted. "rebuy-products" is the one case that does not call addTag, so it
            // can never count as the last tag of its rank.
            switch (term) {
                case "online_prescription":
                case "online_opticians":
                case "online_doctor":
                    fragment = new HealthCareOnlineFragment();
                    // Tags are recorded when the fragment is created, not when it is attached, so
                    // the last-tag lists follow the order of loadFragment calls.
                    addTag(rank, term);
                    break;
                case "vaccination_services":
                    fragment = new app.healthcare.InspireMeFragment();
                    addTag(rank, term);
                    break;
                case "promo-carousel":
                    fragment = new PromoCarouselFragment();
                    addTag(rank, term);
                    break;
                case "rebuy-products":
                    fragment = new RebuyHomeFragment();
                    break;
                case "menu":
                    fragment = new OtherLinksFragment();
                    addTag(rank, term);
                    break;
                case "covid":
                case "winter_flu_jab":
                    fragment = new HealthcareBannerFragment();
                    addTag(rank, term);
                    break;
                case "brand-carousel":
                    fragment = new PopularBrandsFragment();
                    addTag(rank, term);
                    break;
                case "favourite-products":
                    fragment = new ShopFavouritesFragment();
                    addTag(rank, term);
                    break;
                case "advantage_card":
                    fragment = new TelreZaFragment();
                    addTag(rank, term);
                    break;
                case "HEALTH_HUB":
                    fragment = new HealthHubFragment();
                    addTag(rank, term);
                    break;
                case "department-carousel":
                    fragment = new PopularDepartmentFragment();
                    addTag(rank, term);
                    break;
                case "inspire-me-carousel":
                    fragment = new InspireMeFragment();
                    addTag(rank, term);
                    break;
            }
            Fragment finalFragment = fragment;
            // Posting through a new Handler defers the attach to a later turn of the current
            // thread's looper, after setupTabs has finished walking all terms.
            if (finalFragment != null)
                new Handler().post(new TabFragmentAttach(this, instance, finalFragment, hits));
        } else {
            updateFragment(hits, instance, fragment);
        }
    }

    /**
     * Shows the parent's content view, footer and content layout, sets the analytics page for the
     * selected tab, then loads every section. Content keyed in the application map is loaded in
     * that map's iteration order; an empty or null map falls back to a fixed list.
     */
    public final void setupTabs(final int hits) {
        getActivity();
        if (getParentFragment() instanceof HomeRedesignFragment) {
            HomeRedesignFragment redesignFragment = (HomeRedesignFragment) getParentFragment();
            redesignFragment.getActivity();

            View view;
            if (redesignFragment.getContentFragment() != null) {
                view = redesignFragment.getContentFragment().getView();
            } else {
                view = null;
            }
            if (view != null) view.setVisibility(View.VISIBLE);

            // The footer is shown only when the cached "static-banner" content yields non-empty
            // text; it is never hidden here.
            if (!TextUtils.isEmpty(HomeRedesignFragment.extractText(redesignFragment.homeViewModel.getCachedRoot("static-banner"))))
                redesignFragment.binding.footerContainer.setVisibility(View.VISIBLE);
            redesignFragment.binding.contentLayout.setVisibility(View.VISIBLE);
            // Tab 0 is reported as the shop page; any other tab index is reported as the
            // healthcare page.
            if (redesignFragment.selectedTab == 0) {
                com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 tracker = FeedbackController.buildPassiveForm(redesignFragment.getActivity());
                tracker.d = null;
                redesignFragment.networkUtils = tracker.p();
                redesignFragment.networkUtils.setPageName("HomeShopTab");
                redesignFragment.networkUtils.onScreenChanged("HomeShopTab");
            } else {
                com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 tracker = FeedbackController.buildPassiveForm(redesignFragment.getActivity());
                tracker.d = null;
                redesignFragment.networkUtils = tracker.p();
                redesignFragment.networkUtils.setPageName("HomeHealthcareTab");
                redesignFragment.networkUtils.onScreenChanged("HomeHealthcareTab");
            }
        }
        // SwitchTouchListener is built with this fragment and 1 the first time and then reused on
        // later calls.
        binding.scrollView.setOnTouchListener(touchListener == null ? touchListener = new SwitchTouchListener(this, 1) : touchListener);
        BootsApp application = (BootsApp) contentViewModel.getApplication();
        HashMap map = application.aemElementsByKey;
        if (map != null && !map.isEmpty()) {
            // The status is set before any section is loaded, so a change from "failed" to
            // "success" or back removes old sections before the new ones are added.
            updateAppState("success");
            // Each key is a SearchTerm; the map's values are not read here.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                loadFragment(hits, (SearchTerm) entry.getKey());
            }
        } else {
            // No content loaded: fall back to the default set of sections
            updateAppState("failed");
            SearchTerm searchTerm = new SearchTerm("advantage_card", ContentContainerViewModel.DisplayOrder.ADVANTAGE_CARD.getOrder(), 0);
            loadFragment(hits, searchTerm);
            searchTerm = new SearchTerm("promo-carousel", ContentContainerViewModel.DisplayOrder.PROMO.getOrder(), 0);
            loadFragment(hits, searchTerm);
            searchTerm = new SearchTerm("department-carousel", ContentContainerViewModel.DisplayOrder.POPULAR_DEPARTMENTS.getOrder(), 0);
            loadFragment(hits, searchTerm);
            if (CookieHelper.application.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                searchTerm = new SearchTerm("online_prescription", ContentContainerViewModel.DisplayOrder.ONLINE_PRESCRIPTION.getOrder(), 1);
                loadFragment(hits, searchTerm);
            }
            searchTerm = new SearchTerm("HEALTH_HUB", ContentContainerViewModel.DisplayOrder.HEALTH_HUB.getOrder(), 1);
            loadFragment(hits, searchTerm);
            if (CookieHelper.application.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                searchTerm = new SearchTerm("online_doctor", ContentContainerViewModel.DisplayOrder.ONLINE_DOCTOR.getOrder(), 1);
                loadFragment(hits, searchTerm);
                searchTerm = new SearchTerm("covid", ContentContainerViewModel.DisplayOrder.COVID_19.getOrder(), 1);
                loadFragment(hits, searchTerm);
            }

            searchTerm = new SearchTerm("menu", ContentContainerViewModel.DisplayOrder.OTHER_LINKS.getOrder(), 1);
            loadFragment(hits, searchTerm);

        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored before the root view is returned, so onViewCreated and setupTabs
        // can use it at once.
        binding = DataBindingUtil.inflate(inflater, R.layout.tab_content_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The superclass runs first; the start flag is then read and setupTabs runs with a hits of
        // 0, which delays the inspire-me carousel.
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromAppStart = bundle.getBoolean("IS_FROM_APP_START", false);
        }
        setupTabs(0);
    }

    /**
     * Compares the status with the one stored on the application. When they match nothing happens;
     * when they differ, or none is stored, all views in the container and every child fragment are
     * removed and the new status is stored. Example: null then "success" clears, "success" again
     * does nothing, then "failed" clears again.
     */
    public final void updateAppState(String status) {
        BootsApp application = (BootsApp) contentViewModel.getApplication();
        String storedAppState = application.aemContentKey;
        if (storedAppState == null || !storedAppState.equals(status)) {
            // removeAllViewsInLayout empties the container without requesting a new layout pass.
            binding.contentContainer.removeAllViewsInLayout();
            // Child fragments are removed only while this fragment is added and has an activity;
            // the status is stored either way.
            if (isAdded() && getActivity() != null) {
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    if (fragment != null) {
                        try {
                            // commitNow throws IllegalStateException, for example after the state
                            // has been saved; the removal is then retried with
                            // commitAllowingStateLoss.
                            getChildFragmentManager().beginTransaction().remove(fragment).commitNow();
                        } catch (IllegalStateException e) {
                            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                        }
                    }
                }
            }
            application.aemContentKey = status;
        }
    }

}
