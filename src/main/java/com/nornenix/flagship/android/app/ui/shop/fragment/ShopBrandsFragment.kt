/*
 * Shows the A to Z brand list from the activity-scoped ShopPageViewModel and sends brand taps to a
 * web page, a custom tab or a filtered search list. openAllBrands either opens a configured brand
 * web page or requests the native brand list, whose result goes to serviceCallback. Each
 * navigation path first asks HoldingPageLookup for its key; any value other than -1 launches that
 * holding page instead. The list's bottom spacing depends on how long ago the feedback prompt was
 * closed. It is set in onCreateView and reduced to 16dp by the SharedPreferences listener, which
 * is registered in onCreate and removed in onDestroy.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment

import com.calberel.android.cui.model.CustomDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorvofen.analytics.Timer
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler
import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity
import com.nornenix.flagship.android.app.ui.shop.manager.BrandListCallback
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMBrandItem
import com.nornenix.flagship.android.app.ui.shop.utils.AtoZBrandAnalyticsUtils
import com.nornenix.flagship.android.app.ui.shop.utils.BottomMarginDecoration
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.app.utils.FeedbackState
import app.checkout.util.ViewUtils
import com.nornenix.flagship.android.shop.ui.shop.R as ShopUiR
import com.google.gson.GsonBuilder
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.cui.chrometab.model.ChromeTabModel
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.framework.component.cache.beans.CachePolicy
import com.calberel.android.framework.component.network.NetworkManager2
import com.calberel.android.framework.component.network.beans.ContentType
import com.calberel.android.framework.component.network.beans.HttpVerb
import com.calberel.android.framework.ui.BaseFragment
import com.calberel.mobile.android.cui.R as CuiR
import app.config2.ShopUtils as AppConfig
import app.common2.AppHelper
import holding.HoldingPageLookup
import app.links.UrlLauncher
import app.ui.listeners.DialogDismissListener
import perf.PerfTracker
import requests.ServiceRequestBuilder
import app.session3.SessionCookieHelper
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import app.navigation2.AppUtils
import app.shop.ShopPageViewModel
import java.net.MalformedURLException
import java.net.URL

class ShopBrandsFragment : BaseFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    private var rootView: View? = null
    internal var brandListView: RecyclerView? = null

    /**
     * Bundle keys for the search-list extras built in openBrandSearch; brandKey keys the filter
     * map and brandFilterKey keys the display-filter map.
     */
    private val filteredListKey = "filteredList"
    private val selectedItemKey = "selectedItem"
    private val nameKey = "Name"
    private val brandKey = "brand"
    private val brandFilterKey = "Brand"
    private val isFromBrandKey = "isFromBrand"

    private var preferences: SharedPreferences? = null

    /**
     * Layout manager state captured in onSaveInstanceState; it stays null until the first save.
     */
    internal var listState: Parcelable? = null
    /**
     * Set in onCreateView and replaced in onSharedPreferenceChanged; the reference is kept so the
     * old decoration can be removed before a new one is added, otherwise both margins would apply.
     */
    private lateinit var bottomMarginDecoration: BottomMarginDecoration

    /**
     * Started and marked interactive only when the native brand list request is about to be sent.
     */
    var analyticsTimer: Timer? = null

    /**
     * Progress dialog shown while the brand list request runs and dismissed in onDestroy.
     */
    internal val trackingHelper = DialogManager.getInstance()

    private val pageTitle = "Brands A-Z"

    /**
     * Receives the brand list result through BrandListCallback, and also the error reported when
     * building the request fails.
     */
    private val serviceCallback = ShopFragmentCallback(this, 1)

    /**
     * Without a connection it only shows a retry alert; otherwise the Shop flag
     * viewAllBrandsAdaptiveNavigation chooses between the brand search web page and the native
     * brand list request.
     */
    fun openAllBrands() {
        if (!AppHelper.isNetworkConnected(context)) {
            CustomDialog.showAlert(
                activity,
                "",
                getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again),
                ShopDialogClickListener(this, 2),
                getString(R.string.alert_button_close),
                DialogDismissListener(26)
            )
        } else {
            // The literal is the receiver, so a missing config value compares as false and takes
            // the native path; "TRUE" or "True" also count as on.
            if ("true".equals(AppConfig.lookupString("Shop", "viewAllBrandsAdaptiveNavigation"), ignoreCase = true)) {
                try {
                    AppConfig.isSearchFlow = false
                    // A config value the URL constructor rejects raises MalformedURLException,
                    // which is only logged below, so nothing opens.
                    openBrandWebPage(URL(ShopBaseActivity.resolveDomainUrl(AppConfig.lookupString("Shop", "Shop_Search_Brand_url"))))
                } catch (e: MalformedURLException) {
                    StoreUtils.logErrorMessage(e, "AtoZBrandActivity")
                }
            } else {
                // The key is SHOP_CEP here and in openBrandSearch, but SHOP in the two web page
                // methods.
                val garteRen = HoldingPageLookup.lookup("SHOP_CEP", PreferenceStore.getStringPref(activity, "HOLDING_PAGE_RESPONCES"))
                val intent = Intent()
                if (garteRen != -1) {
                    LaunchIntentManager.launchGarteRen(activity, intent, garteRen)
                } else {
                    trackingHelper.showDialog(activity)
                    analyticsTimer = AppUtils.startTimer("Ntv Brandlister")
                    AppUtils.markTimerInteractive(analyticsTimer)
                    val context = activity
                    try {
                        val serviceUrl = SessionCookieHelper.joinUrl(
                            AppConfig.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"),
                            AppConfig.lookupString("Shop", "getAllBrandURL")
                        )
                        // Cookies are persisted and migrated for the service URL before the
                        // request is built.
                        AppHelper.persistCookies(context, serviceUrl)
                        AppHelper.migrateCookies()
                        // The two builders differ only in their last header: the bypass branch
                        // sends HoldingBypass from config, the other sends channel Mobile.
                        val builder = if (AppConfig.lookupString("Shop", "isHoldingBypass").equals("true", ignoreCase = true)) {
                            ServiceRequestBuilder(serviceUrl).apply {
                                verb = HttpVerb.GET
                                cachePolicy = CachePolicy.NEVER
                                contentType = ContentType.JSON.value()
                                addHeader("x-client-id", AppConfig.lookupString("Shop", "x-client-id"))
                                // context!! throws when the fragment has no activity; the catch
                                // below turns that into the error path.
                                addHeader("siteId", context!!.resources.getString(ShopUiR.string.site_id))
                                addHeader("HoldingBypass", AppConfig.lookupString("Shop", "HoldingBypass_Adaptive_Value"))
                            }
                        } else {
                            ServiceRequestBuilder(serviceUrl).apply {
                                verb = HttpVerb.GET
                                cachePolicy = CachePolicy.NEVER
                                contentType = ContentType.JSON.value()
                                addHeader("x-client-id", AppConfig.lookupString("Shop", "x-client-id"))
                                addHeader("siteId", context!!.resources.getString(ShopUiR.string.site_id))
                                addHeader("channel", "Mobile")
                            }
                        }
                        // 30000 ms gives the request a 30 second timeout.
                        builder.timeout = 30000
                        val request = builder.build()
                        // The tracker is started before enqueueing and handed to BrandListCallback
                        // along with serviceCallback.
                        val perfTracker = PerfTracker()
                        perfTracker.setUrl(serviceUrl)
                        perfTracker.start()
                        NetworkManager2.enqueueRequest(context, request, BrandListCallback(serviceCallback, context, perfTracker))
                    } catch (e: Exception) {
                        // The request was never sent, so the cookies saved for it are put back.
                        AppHelper.restoreCookies(context)
                        // A failure before enqueueing is reported to serviceCallback.onError with
                        // code 1234.
                        serviceCallback.onError(1234, "Service Unavailable")
                        app.util.AppUtils.logMessage("Exception: ", e.message)
                    }
                }
            }
        }
    }

    /**
     * Opens ShopSearchListActivity filtered to the single tapped brand, unless a SHOP_CEP holding
     * page is configured.
     */
    fun openBrandSearch(brand: ShopAEMBrandItem.Brand) {
        brand.let {
            val garteRen = HoldingPageLookup.lookup("SHOP_CEP", PreferenceStore.getStringPref(activity, "HOLDING_PAGE_RESPONCES"))
            val intent = Intent()
            if (garteRen != -1) {
                LaunchIntentManager.launchGarteRen(activity, intent, garteRen)
            } else {
                val searchListIntent = Intent(context, ShopSearchListActivity::class.java)
                // For a brand named X, the filteredList extra becomes the JSON string
                // {"brand":["X"]}, stored with putSerializable.
                val selectedFilters: MutableMap<String, List<String>> = mutableMapOf(brandKey to listOf(it.name))
                val args = Bundle().apply {
                    val string = GsonBuilder().create().toJson(selectedFilters)
                    putSerializable(filteredListKey, string)
                }

                val brandValues: MutableMap<String, List<FilterElements>> = mutableMapOf()

                // A single level 0 filter element, whose text and key are both the brand name, is
                // the preselected Brand filter.
                brandValues[brandFilterKey] = listOf(FilterElements().apply {
                    setText(it.name)
                    setKey(it.name)
                    setLevel(0)
                })


                // This only adds the selectedItem JSON to the same args bundle.
                brandValues.let { it1 -> args.apply {
                    val string = GsonBuilder().create().toJson(it1)
                    putSerializable(selectedItemKey, string)
                } }

                args.putString(nameKey, it.name)
                args.putBoolean(isFromBrandKey, false)
                args.putString("pagesource", "BRAND_")
                // The pref defaults to false, so "variant2" is added unless IS_PLP_VARIANT_ONE is
                // stored as true.
                if (!PreferenceStore.getBooleanPref(context, "IS_PLP_VARIANT_ONE", false)) {
                    args.putString("Variant_type", "variant2")
                }
                // The when has only an else branch, so the timer name is always "Ntv Brandlister
                // SLP", matching BT_EVENT_KEY.
                searchListIntent.putExtra(
                    "BTT_TIMER",
                    AppUtils.startTimer(
                        when {
                            else -> "Ntv Brandlister SLP"
                        }
                    )
                )
                searchListIntent.putExtra("BT_EVENT_KEY", "Ntv Brandlister SLP")
                searchListIntent.putExtras(args)
                // With no context the intent is silently dropped.
                context?.startActivity(searchListIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is removed in onDestroy rather than onDestroyView, so preference changes
        // can arrive while brandListView is null.
        preferences = activity?.getSharedPreferences(PreferenceStore.prefName, Context.MODE_PRIVATE)
        preferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = View.inflate(context, R.layout.fragment_shop_brands, null)
        brandListView = rootView?.findViewById(R.id.rcv_brand_list)

        val orientationThreshold = AppConfig.lookupString("GetFeedback", "VisibilityTimeInterval")
        val time = PreferenceStore.getLongPref(context, "feedback_close_time")
        val msFeedback = FeedbackState.hasWaitedMinutes(time, orientationThreshold)
        // 40dp when FeedbackState.hasWaitedMinutes accepts the stored feedback close time against
        // the configured interval, otherwise 16dp.
        val margin = ViewUtils.dpToPx(if (msFeedback) 40 else 16, requireContext())
        bottomMarginDecoration = BottomMarginDecoration(margin)
        brandListView?.addItemDecoration(bottomMarginDecoration)


        // The ViewModel is scoped to the activity, so brandsLiveData is shared with anything else
        // using that activity's provider.
        val sharedViewModel = ViewModelProvider(requireActivity()).get(ShopPageViewModel::class.java)

        // Each emission installs a new adapter and then restores the saved scroll position.
        val showBrands = BrandListLambda(this, 0)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and a
        // new one is added when the view is recreated.
        sharedViewModel.brandsLiveData.observe(viewLifecycleOwner) { data -> showBrands(data) }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        preferences?.unregisterOnSharedPreferenceChangeListener(this)

        // Closes the progress dialog if the brand request is still pending when the fragment goes
        // away.
        trackingHelper.dismissDialog()
    }

    override fun onResume() {
        super.onResume()

        val pageDataLayer = PageDataLayer()
        pageDataLayer.setPage_id("Shop: Brands")
        // Reports the "Shop: Brands" page view on every resume, not just the first display.
        AtoZBrandAnalyticsUtils.getInstance().trackAnalytics(activity, pageDataLayer, null, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stays null if the list view or its layout manager is absent.
        listState = brandListView?.layoutManager?.onSaveInstanceState()
    }

    /**
     * Reacts only to feedback_close_time, and can only shrink the margin to 16dp; it never
     * restores 40dp.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, prefKey: String?) {
        when(prefKey) {
            "feedback_close_time" -> {
                val orientationThreshold = AppConfig.lookupString("GetFeedback", "VisibilityTimeInterval")
                val time = PreferenceStore.getLongPref(context, "feedback_close_time")
                val msFeedback = FeedbackState.hasWaitedMinutes(time, orientationThreshold)
                if (!msFeedback) {
                    if (brandListView != null) {
                        // The old decoration is removed first so the two margins do not add up.
                        brandListView?.removeItemDecoration(bottomMarginDecoration)
                    }
                    val margin = ViewUtils.dpToPx(16, requireContext())
                    bottomMarginDecoration = BottomMarginDecoration(margin)
                    brandListView?.addItemDecoration(bottomMarginDecoration)
                }
            }
        }
    }

    fun onBrandClicked(brand: ShopAEMBrandItem.Brand) {
        if (!AppHelper.isNetworkConnected(context)) {
            CustomDialog.showAlert(activity, "", getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again), DialogClickHandler(6, this, brand), getString(
                    R.string.alert_button_close), DialogDismissListener(27))
        } else {
            val redirectUrl = brand.redirectUrl
            if (redirectUrl != null && redirectUrl.startsWith("https://")
                && redirectUrl.substringAfter("https://").isNotBlank()) {
                openAdaptiveBrandPage(URL(redirectUrl))
            } else {
                openBrandSearch(brand)
            }
        }
    }


    /**
     * Rechecks connectivity itself; when offline it shows an alert that carries the URL to
     * DialogClickHandler for a retry.
     */
    fun openAdaptiveBrandPage(url: URL) {
        if (AppHelper.isNetworkConnected(activity)) {
            val garteRen = HoldingPageLookup.lookup("SHOP", PreferenceStore.getStringPref(activity, "HOLDING_PAGE_RESPONCES"))
            val intent = Intent()
            if (garteRen != -1) {
                LaunchIntentManager.launchGarteRen(activity, intent, garteRen)
            } else {
                WebViewPreferenceManager.setVerifyLogonRequired(requireActivity(), requireActivity().getString(R.string.str_adaptive_brand))
                // The shared favourite is cleared only once no holding page is found, unlike in
                // openBrandWebPage.
                ShopServiceManager.sharedFavourite = null
                intent.putExtra("WEB_URL", url.toString())
                intent.putExtra("COOKIE_SET", true)
                intent.putExtra("COOKIE_DOMAIN", url.host)
                intent.putExtra("HEADER", true)
                intent.putExtra("HEADER_TEXT", "")
                // The timer and extras are set before the branch, so they are built even when the
                // custom tab path ignores the intent.
                intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Brandlister Adaptivebrandpage"))
                intent.putExtra("BT_EVENT_KEY", "Ntv Brandlister Adaptivebrandpage")
                // External-domain and external-prescription URLs open in a custom tab; all others
                // open in the shop web view with a visible empty header.
                if (AppHelper.isExternalUrlDomain(url.toString()) || AppHelper.isExternalPrescriptionUrl(url.toString())) {
                    UrlLauncher.openCustomTab(Uri.parse(url.toString()), null, activity, ChromeTabModel("", "", "", "", false, CuiR.drawable.divider_res))
                } else {
                    AppConfig.openShopWeb(requireActivity(), intent)
                }
            }
        } else {
            CustomDialog.showAlert(activity, "", context?.resources?.getString(R.string.common_ui_alert_InternetConnection), context?.resources?.getString(R.string.alert_button_try_again),
                DialogClickHandler(7, this, url), context?.resources?.getString(R.string.alert_button_close), DialogDismissListener(28))
        }
    }

    /**
     * Unlike openAdaptiveBrandPage, this does no connectivity check, clears the shared favourite
     * before the holding lookup, and sends only external-domain URLs to a custom tab.
     */
    internal fun openBrandWebPage(url: URL) {
        ShopServiceManager.sharedFavourite = null
        val garteRen = HoldingPageLookup.lookup("SHOP", PreferenceStore.getStringPref(activity, "HOLDING_PAGE_RESPONCES"))
        val intent = Intent()
        if (garteRen != -1) {
            LaunchIntentManager.launchGarteRen(activity, intent, garteRen)
        } else {
            if (AppHelper.isExternalUrlDomain(url.toString())) {
                UrlLauncher.openCustomTab(Uri.parse(url.toString()), null, activity, ChromeTabModel("", "", "", "", false, CuiR.drawable.divider_res))
                return
            }
            WebViewPreferenceManager.setVerifyLogonRequired(requireActivity(), requireActivity().getString(R.string.str_adaptive_brand))
            intent.putExtra("WEB_URL", url.toString())
            intent.putExtra("COOKIE_SET", true)
            intent.putExtra("COOKIE_DOMAIN", url.host)
            // The header is turned off and pageTitle is passed, with extras marking the page as
            // opened from shop search.
            intent.putExtra("HEADER", false)
            intent.putExtra("HEADER_TEXT", pageTitle)
            intent.putExtra("IS_FROM_SHOP_SEARCH", true)
            intent.putExtra("is_from_search_fragment", false)
            AppConfig.openShopWeb(requireActivity(), intent)
        }
    }
}
