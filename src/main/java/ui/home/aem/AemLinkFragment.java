/*
 * Base fragment that turns a content element's link into navigation. handleLinkClick takes the URL
 * from getLinkUrl, defaults the link type to internal and can build a plain-text header from the
 * title or text. It then routes to a custom tab, a site-search deep link, a holding page, a web
 * page via openWebPage, product details or an error toast, depending on the link type, config
 * flags and the stored holding page responses. Before some web pages open, showCarouselToast
 * records a logon-verification flag keyed by the carousel source. onCreate also stores the view
 * model in the parent's containerViewModel, and onViewCreated keeps the root view for layout-param
 * lookups.
 */
package ui.home.aem;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentContainerViewModel;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.HtmlLinkUtils;

import app.basket.ComposeHelpers;
import app.events2.ReminderUtils;
import holding.HoldingPageLookup;
import app.home2.DeepLinkHandler;
import app.links.UrlLauncher;

public abstract class AemLinkFragment extends NetworkFragment {

    public ContentContainerViewModel contentViewModel;
    public View rootView;

    /**
     * Example: code 404 with message "x" gives "Error code: 404 | Message: x". A null code passes
     * "Message: " and the message to concatStrings instead.
     */
    public static String buildErrorMessage(Integer code, String message) {
        if (code != null) {
            return "Error code: " + code + " | Message: " + message;
        } else {
            return ComposeHelpers.concatStrings("Message: ", message);
        }
    }

    /**
     * Returns a GlideUrl with a HoldingBypass header only when the Shop config value
     * isHoldingBypass equals "true", ignoring case. Otherwise it returns the plain URL string, so
     * callers must accept either type. A missing config value counts as off.
     */
    public static Object buildImageUrl(String url) {
        String isHoldingBypassEnabled = app.config2.ShopUtils.lookupString("Shop", "isHoldingBypass");
        Object result;
        if (isHoldingBypassEnabled != null && isHoldingBypassEnabled.equalsIgnoreCase("true")) {
            result = new GlideUrl(url,
                    new LazyHeaders.Builder().addHeader("HoldingBypass", app.config2.ShopUtils.lookupString("Shop", "HoldingBypass_Value")).build());
        } else {
            result = url;
        }
        return result;
    }

    public final void handleLinkClick(AEMElementRoot root, Context context, boolean withHeader, String source) {
        AEMElementRoot.AEMElementChild.AEMElementValue linkTypeElement = root.elements.linkType;
        String linkTypeValue;
        // A missing, null or empty linkType falls back to "internal", so content without a type
        // takes the internal branch.
        String linkType = linkTypeElement != null && (linkTypeValue = linkTypeElement.value) != null && !TextUtils.isEmpty(linkTypeValue) ? root.elements.linkType.value : "internal";
        String linkVal = AemLinkFragment.getLinkUrl(root);
        // Criteo routing counts as disabled only when the config value equals "false", ignoring
        // case. A missing value leaves it enabled.
        boolean homeRedesignCriteoDisabled = "false".equalsIgnoreCase(app.config2.ShopUtils.lookupString("HomeRedesign", "HomePageCriteoEnabled"));

        // When neither ctaLink nor link is set, nothing opens and the generic error toast shows
        // instead.
        if (linkVal == null) {
            ShopUtils.showFavouriteErrorToast(context, context.getString(R.string.basket_native_fav_generic_error_message), false);
            return;
        }

        // Header text is only built when requested; otherwise it stays null and no header extra is sent.
        String strippedHtml = null;
        if (withHeader) {
            strippedHtml = "";
            // Title is used before text. If both are empty the header stays "" rather than null,
            // so openWebPage still sends an empty HEADER_TEXT extra.
            AEMElementRoot.AEMElementChild.AEMElementValue title = root.elements.title;
            String titleValue;
            if (title != null && (titleValue = title.value) != null && !TextUtils.isEmpty(titleValue)) {
                // Tags and newlines are stripped first, then Html.fromHtml interprets any
                // remaining markup or entities, and concatenating with "" turns the Spanned result
                // into a String.
                strippedHtml = HtmlLinkUtils.stripHtmlTags(root.elements.title.value).replaceAll("\n", "");
                strippedHtml = ("" + Html.fromHtml(strippedHtml, Html.FROM_HTML_MODE_LEGACY));
            } else {
                AEMElementRoot.AEMElementChild.AEMElementValue text = root.elements.text;
                String textValue;
                if (text != null && (textValue = text.value) != null && !TextUtils.isEmpty(textValue)) {
                    strippedHtml = HtmlLinkUtils.stripHtmlTags(root.elements.text.value).replaceAll("\n", "");
                    strippedHtml = ("" + Html.fromHtml(strippedHtml, Html.FROM_HTML_MODE_LEGACY));
                }
            }
        }

        // The switch is case-sensitive. A linkType other than exactly external, internal or native
        // matches no case, and the click does nothing.
        switch (linkType) {
            case "external":
                int iconRes = com.nornenix.flagship.android.R.drawable.icon_prescription_intermediate;

                // This branch always shows the prescription title, description, button text and
                // icon in the bottom sheet, whatever the link is.
                ChromeTabModel bottomSheetDetails = new ChromeTabModel(context.getString(com.nornenix.flagship.android.R.string.chrome_tab_prescription_title), getContext().getString(com.nornenix.flagship.android.R.string.chrome_tab_prescription_desc), getContext().getString(com.nornenix.flagship.android.R.string.chrome_tab_nhs_repeat_btn_text), "Prescription", false, iconRes);
                UrlLauncher.openCustomTab(Uri.parse(linkVal), null, getContext(), bottomSheetDetails);
                break;

            case "internal":
                // Looked up before the branches split, but only used when the link is not a full
                // URL and Criteo routing is enabled.
                int shopCepIndex = HoldingPageLookup.findIndex("SHOP_CEP", PreferenceStore.read(requireActivity(), "HOLDING_PAGE_RESPONCES"));
                Intent intent = new Intent();
                // With Criteo routing enabled, a full URL goes to site search, the SHOP holding
                // page or the web. Any other link goes to the SHOP_CEP holding page if one exists,
                // and otherwise to native product details unless native navigation is blocked.
                if (!homeRedesignCriteoDisabled) {
                    if (linkVal.contains("/") && URLUtil.isValidUrl(linkVal)) {
                        if (linkVal.contains(getString(com.nornenix.flagship.android.R.string.deepLinkSiteSearch))) {
                            ShopUtils.openSiteSearchDeeplink(Uri.parse(linkVal), requireActivity());
                            return;
                        }
                        int index = HoldingPageLookup.findIndex("SHOP", PreferenceStore.read(requireActivity(), "HOLDING_PAGE_RESPONCES"));
                        // -1 means no SHOP holding page entry was found, so the URL opens on the
                        // web instead.
                        if (index != -1) {
                            LaunchIntentManager.launchGarteRen(getActivity(), intent, index);
                        } else {
                            showCarouselToast(source, linkVal);
                            ShopUtils.openWebFromDeeplink(getActivity(), linkVal);
                        }
                    } else if (shopCepIndex != -1) {
                        LaunchIntentManager.launchGarteRen(getActivity(), intent, shopCepIndex);
                    } else {
                        // When native navigation is blocked, the fallback web URL is read from
                        // imageAltText. The method returns without opening anything if that value
                        // is empty or not a valid URL.
                        boolean isNativeNavigationBlocked = ShopUtils.isNativeNavigationBlocked(getActivity(), linkVal);
                        if (isNativeNavigationBlocked) {
                            AEMElementRoot.AEMElementChild.AEMElementValue imageAltText = root.elements.imageAltText;
                            String altTextValue;
                            String strippedUrl = (imageAltText != null && (altTextValue = imageAltText.value) != null && !TextUtils.isEmpty(altTextValue)) ? root.elements.imageAltText.value : "";
                            if (!TextUtils.isEmpty(strippedUrl) && strippedUrl.contains("/") && URLUtil.isValidUrl(strippedUrl)) {
                                showCarouselToast(source, linkVal);
                                openWebPage(context, strippedUrl, "");
                            }
                            return;
                        } else {
                            ShopUtils.openProductDetails(linkVal);
                        }
                    }
                } else {
                    // With Criteo routing disabled, every link that is not a site search opens as
                    // a web page with the header built above, even when it is not a full URL.
                    if (linkVal.contains(getString(com.nornenix.flagship.android.R.string.deepLinkSiteSearch))) {
                        ShopUtils.openSiteSearchDeeplink(Uri.parse(linkVal), requireActivity());
                    } else {
                        showCarouselToast(source, linkVal);
                        openWebPage(context, linkVal, strippedHtml);
                    }
                }
                break;

            case "native":
                // Native links are tried in this order: site-search URL, vitamin reminder suffix,
                // then promo-carousel routing. Any other source, including a null one, shows the
                // generic error.
                if (linkVal.contains("/") && URLUtil.isValidUrl(linkVal) && linkVal.contains(getString(com.nornenix.flagship.android.R.string.deepLinkSiteSearch))) {
                    ShopUtils.openSiteSearchDeeplink(Uri.parse(linkVal), requireActivity());
                } else if (!TextUtils.isEmpty(linkVal) && linkVal.endsWith(getString(com.nornenix.flagship.android.R.string.deepLinkVitaminReminder))) {
                    // The tutorial opens only while an activity is attached and alive. Otherwise
                    // the click is ignored silently.
                    if (getActivity() != null && isActivityAlive()) {
                        ReminderUtils.openQuasaTraTutorial(getActivity(), true);
                    }
                } else if (source == null) {
                    ShopUtils.showFavouriteErrorToast(context, context.getString(R.string.basket_native_fav_generic_error_message), false);
                } else if (source.equals("promo-carousel")) {
                    DeepLinkHandler deepLinkHandler = new DeepLinkHandler();
                    // A false result means the handler did not route the link, which shows the
                    // error toast.
                    if (!deepLinkHandler.routeActivityLink(getActivity(), linkVal)) {
                        ShopUtils.showFavouriteErrorToast(context, context.getString(R.string.basket_native_fav_generic_error_message), false);
                    }
                } else {
                    ShopUtils.showFavouriteErrorToast(context, context.getString(R.string.basket_native_fav_generic_error_message), false);
                }
                break;
        }
    }

    /**
     * Returns null when the fragment is not added, so getChildFragmentManager is never called on a
     * detached fragment, where it would throw.
     */
    public final Fragment findChildFragment(String tag) {
        if (isAdded()) {
            return getChildFragmentManager().findFragmentByTag(tag);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The ViewModel is scoped to this fragment. The same instance goes into both fields, so
        // NetworkFragment's click handling sees it too.
        ContentContainerViewModel viewModel = new ViewModelProvider(this).get(ContentContainerViewModel.class);
        this.contentViewModel = viewModel;
        this.containerViewModel = viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Kept for getRootLayoutParams. It stays null until the view has been created.
        this.rootView = view;
    }

    /**
     * Returns null before onViewCreated. Otherwise the result depends on layoutParamsOf, which
     * subclasses may override.
     */
    public final FrameLayout.LayoutParams getRootLayoutParams() {
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return layoutParamsOf(view);
    }

    public FrameLayout.LayoutParams layoutParamsOf(View view) {
        FrameLayout.LayoutParams layoutParams;
        // instanceof also rejects null params, so a view without FrameLayout params, or with none
        // at all, yields null.
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            return layoutParams;
        } else {
            return null;
        }
    }

    /**
     * A null headerText adds no HEADER_TEXT extra, while an empty one adds an empty header. The
     * URL travels in COOKIE_DOMAIN, and the cart, favourite and home icons are hidden.
     */
    public final void openWebPage(Context context, String url, String headerText) {
        try {
            Intent intent = new Intent();
            if (headerText != null) {
                intent.putExtra("HEADER_TEXT", headerText);
            }
            intent.putExtra("COOKIE_DOMAIN", url);
            intent.putExtra("IS_CART_ICON_VISIBLE", false);
            intent.putExtra("IS_FAVOURITE_VISIBLE", false);
            intent.putExtra("IS_HOME_ICON_VISIBLE", false);
            context.startActivity(LaunchIntentManager.commonNativeWebIntent(getContext(), intent));
        } catch (Exception e) {
            Toast.makeText(context, "Error in loading web page", Toast.LENGTH_SHORT).show();
        }
    }

    public void onViewBound(ViewDataBinding viewDataBinding) {
    }

    /**
     * Binds the fragment's root view and hands the binding to {@link #onViewBound}.
     */
    public final void bindViewBinding() {
        // Binding is skipped while the fragment is detached or before its view exists, so
        // onViewBound is only reached with a real view.
        if (isAdded() && getView() != null) {
            // Bind the view to get the binding instance
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(getView());

            // Delegate to the subclasses for custom setup
            onViewBound(viewDataBinding);
        }
    }

    public final void showCarouselToast(String source, String url) {
        // Compares source case-insensitively. A null source sets no flag.
        if (source == null) {
            return;
        }
        if (source.equalsIgnoreCase("promo-carousel")) {
            // A promo-carousel URL containing any trimmed, comma-separated entry skips the flag.
            // A missing config value skips nothing.
            String includedUrls = app.config2.ShopUtils.lookupString("Boots", "BannerHiddenWebviewIncludedUrls");
            // Example: the config value "a.com, b.com" splits into "a.com" and " b.com", which
            // trims to "b.com", so a URL containing either one skips the flag. A trailing comma
            // gives an empty entry, and every URL contains an empty entry.
            String[] split = includedUrls != null ? includedUrls.split(",") : new String[0];
            int length = split.length;
            for (int i10 = 0; i10 < length; i10++) {
                if (url.contains(split[i10].trim())) {
                    return;
                }
            }
            // Each carousel source sets the flag with its own label string. Sources that match
            // none of the three set nothing.
            WebViewPreferenceManager.setVerifyLogonRequired(getActivity(), getString(com.nornenix.flagship.android.R.string.str_home_page_banner));
        } else if (source.equalsIgnoreCase("inspire-me-carousel")) {
            WebViewPreferenceManager.setVerifyLogonRequired(getActivity(), getString(com.nornenix.flagship.android.R.string.str_inspire_me));
        } else if (source.equalsIgnoreCase("brand-carousel")) {
            WebViewPreferenceManager.setVerifyLogonRequired(getActivity(), getString(com.nornenix.flagship.android.R.string.str_adaptive_brand));
        }
    }

    /**
     * ctaLink takes priority over link, and null or empty values are skipped. The result is either
     * null, meaning no usable link, or a non-empty string.
     */
    public static String getLinkUrl(AEMElementRoot root) {
        AEMElementRoot.AEMElementChild.AEMElementValue value;
        String linkValue;
        if ((value = root.elements.ctaLink) != null && (linkValue = value.value) != null && !TextUtils.isEmpty(linkValue)) {
            return root.elements.ctaLink.value;
        } else
            if ((value = root.elements.link) != null && (linkValue = value.value) != null && !TextUtils.isEmpty(linkValue)) {
                return root.elements.link.value;
            }
        return null;
    }
}
