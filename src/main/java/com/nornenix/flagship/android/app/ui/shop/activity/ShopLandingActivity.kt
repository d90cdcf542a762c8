/*
 * Runs one shop category screen that serves every category tier. At the root it shows an
 * AEM-driven page with a banner, Department and Brands tabs and a two-column category grid; deeper
 * tiers fetch the subcategories of a parent category id taken from the launching intent. onCreate
 * reads the intent to choose root, child, app-link or deep-link mode, wires the views, tab
 * listener and view-model observers, and onResume tracks the tier and, at the root, loads the shop
 * page from the network or from a cached element root. Navigation state lives in shared LibUtil
 * fields (currentTier, categoryPath, categoryTrail), which openCategory and openProductList push
 * and which the back and home handlers pop, so these calls must stay balanced. Banner, department
 * and deal clicks first check connectivity and show a retry dialog, then may divert to a holding
 * page before opening a web, product, search-list or category screen.
 */
package com.nornenix.flagship.android.app.ui.shop.activity

import android.content.ComponentName
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvofen.analytics.Timer
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopCategoryListAdapter
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceHelper
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEM.ShopAEMElementRoot
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselListModel
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDepartmentModel
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMPageBanner
import com.nornenix.flagship.android.app.ui.shop.model.ShopBannerModel
import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel
import com.nornenix.flagship.android.app.ui.shop.utils.ShopLandingPageMBoxResponse
import com.nornenix.flagship.android.app.ui.shop.utils.ShopPageRedesignUtils
import com.nornenix.flagship.android.app.ui.shop.widget.AEMShopBannerWidget
import com.nornenix.flagship.android.app.utils.FeedbackController
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.veltatia.mobile.walgreen.ErrorLogger
import com.veltatia.mobile.walgreen.event.IEvent
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.cui.chrometab.model.ChromeTabModel
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.framework.component.network.NetworkManager2
import de.greenrobot.event.EventBus
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONObject
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener
import com.calberel.android.cui.model.CustomDialog
import appcontext.AppContextHolder
import app.callbacks4.ToggleListener
import app.links.UrlLauncher
import com.nornenix.flagship.android.app.utils.OneTrustEventListener
import app.cookiebanner.callbacks.DismissDialogClickListener
import app.bridge2.MultiTaskHandler
import common.CommonUtils
import com.calberel.android.application.utils.TrackingUtils
import app.ui.typeface.TypefaceCache
import app.common2.AppHelper
import holding.HoldingPageLookup
import lib.LibUtil
import app.navigation2.AppUtils
import app.ui.widget.MiscHelpers
import com.calberel.android.framework.component.network.ServiceCallback
import app.login.listeners.OneTrustIabHelper
import app.shop.ShopPageViewModel

/**
 * Shop Landing is the common UI that is shared amongst all 4 Tiers in Category navigation
 *
 * Tier 1 shows only "Level 1" categories
 * Tier 2 shows only "Level 2" categories
 * Tier 3 shows only "Level 3" categories
 * Tier 4 shows only "Level 4" categories.
 * **/
class ShopLandingActivity : ShopBaseActivity(), ToggleListener {

    lateinit var errorView: LinearLayout
    lateinit var bannerWidget: AEMShopBannerWidget
    lateinit var categoryLayout: LinearLayout
    /**
     * Filled by populateLanding with one entry per element of the cached tier1CategoryList JSON,
     * then handed to the grid adapter together with the categories.
     */
    val tierResponses = ArrayList<ShopLandingPageMBoxResponse>()
    /**
     * Items for the category grid; populateLanding builds the grid only when this list is non-null
     * and non-empty.
     */
    @JvmField var categories: List<*>? = null
    /**
     * Analytics event name sent on a banner click, but only when the stored performance-consent
     * preference parses as true.
     */
    val bannersClickEventName = "ShopHomeBannerClickEvent"
    lateinit var categoriesRecycler: RecyclerView
    var parentCategoryId: String? = null
    lateinit var progressBar: ProgressBar
    lateinit var tabLayout: TabLayout
    lateinit var overlayLayout: LinearLayout
    lateinit var tabViews: RelativeLayout
    /**
     * Makes showConnectionError show its dialog at most once per screen instance; nothing in this
     * class sets it back to false.
     */
    @JvmField var connectionErrorShown = false
    /**
     * PreferenceStore key of the mbox JSON string that populateLanding parses for the root grid.
     */
    val mboxResponseKey: String = "shopMboxResponse"
    var isSearchSelected = false
    var brandTabShow = false
    /**
     * Comes from the RetainSearchListPageOnBackPress extra; when true, back navigates to the go
     * route with CLEAR_TOP instead of simply finishing.
     */
    var retainSearchListOnBack = false
    /**
     * Copied from the IS_SHOP_SEARCH_SELECTED extra and written to LibUtil.isSearchSelected on
     * every resume.
     */
    var searchSelectedFlag: Boolean = false
    /**
     * True when no category extras arrive, or when a PLP app link has a tier count of 0. It gates
     * the grid build in populateLanding and the shop-page reload in onResume.
     */
    @JvmField var isRootLevel = false
    /**
     * Created lazily and shared by onCreate and setupTabs, so both register the same listener
     * instance.
     */
    var tabSelectedListener: ShopTabSelectionListener? = null
    /**
     * From PLP_LIST_FROM_APPLINK; onCreate requests subcategories only when this list is
     * non-empty.
     */
    @JvmField var applinkPlpList: ArrayList<String>? = null
    /**
     * From the CategoryTireCount extra; 0 makes a PLP app link reset navigation to the root tier.
     */
    @JvmField var categoryTierCount = 0
    /**
     * Set for SLP and PLP app links; openProductList finishes this screen after starting the
     * product list when it is true.
     */
    var launchedFromApplink: Boolean = false
    /**
     * Holds the SLP search term and the ISSLP_APPLINK flag copied from the launching intent.
     */
    val applinkExtras = Bundle()
    @JvmField val adapterListener: ShopLandingActivityHolder = ShopLandingActivityHolder(this)
    @JvmField var currentTab = 0  // 0 for department & 1 for BrandTab
    /**
     * Sent as the sortby extra when a deal opens the search list by promotion.
     */
    val mostRelevantSortKey: String = "Most relevant"
    @JvmField val eventDataLayer: EventDataLayer = EventDataLayer()
    var consentSdk: OTPublishersHeadlessSDK? = null
    /**
     * Written by onToggle as the inverse of its argument; onResume skips the root reload while it
     * is true.
     */
    @JvmField var skipRootReload: Boolean = false

    init {
        LibUtil.getConfigValue("Shop", "SearchMxDefaultSortKey")
    }

    var shopState: FeedbackController? = null
    /**
     * The callbacks are built once per instance and reused for every request. ShopLandingCallback
     * exists three times, with 0 and 1 for the two collection runs and 2 for the shop page request
     * and its failure path.
     */
    val categoryCallback = ShopCategoryCallback(this)
    val navigationClickListener = ActionClickListener(this, 2)
    val galberaCallbackA = ShopLandingCallback(this, 0)
    val galberaCallbackB = ShopLandingCallback(this, 1)
    val categoryListCallback = CategoryResponseListener(this)
    val aemFetchCallback = ShopLandingCallback(this, 2)

    lateinit var shopViewModel: ShopPageViewModel
    /**
     * Read from the IS_FROM_ISM_FLOW extra. It opens the screen in search mode, keeps the back
     * arrow at the root, skips the grid build and is passed on to web screens.
     */
    var isFromIsmFlow = false

    companion object {
        const val startTier: Int = 0
        @JvmStatic
        var lastShopPageFetchTime: Long = 0
        @JvmStatic
        fun populateLanding(landingActivity: ShopLandingActivity, bannerModel : ShopBannerModel?) {
            if (landingActivity.isRootLevel) {
                // A failure while reading the preference is logged and returns at once, so the
                // progress bar step at the end is not reached.
                val mboxJR: String? = try {
                    PreferenceStore.getString(landingActivity, landingActivity.mboxResponseKey)
                } catch (e: Exception) {
                    ErrorLogger.logException(e, "ShopLandingActivity")
                    return
                }
                val tiR = landingActivity.tierResponses
                try {
                    // The JSON is parsed only when no banner model is given. Example: an element
                    // {"categoryId":"A","categoryImageURL":"u"} with no rank key is added with
                    // rank 0, and an element missing categoryId throws a JSONException that the
                    // outer catch logs, ending the loop and the method.
                    if (bannerModel == null && mboxJR != null) {
                        val md = JSONObject(mboxJR)
                        val tier1CategoryList = md.getJSONArray("tier1CategoryList")
                        for (i1 in 0 until tier1CategoryList.length()) {
                            val shopMboxRespModel = ShopLandingPageMBoxResponse()
                            val jsonObject = tier1CategoryList.getJSONObject(i1)
                            shopMboxRespModel.categoryId = jsonObject.getString("categoryId")
                            shopMboxRespModel.categoryImageURL = jsonObject.getString("categoryImageURL")
                            if (jsonObject.has("rank"))
                                shopMboxRespModel.rank = jsonObject.getInt("rank")
                            else
                                shopMboxRespModel.rank = 0

                            tiR.add(shopMboxRespModel)
                        }
                    }

                    // The grid is built only from a non-empty category list and never in the
                    // in-store search flow, where the screen opens in search mode.
                    if (landingActivity.categories != null && landingActivity.categories!!.isNotEmpty() && !landingActivity.isFromIsmFlow) {
                        val gridLayoutManager = GridLayoutManager(
                            landingActivity,
                            2
                        )
                        landingActivity.categoriesRecycler.layoutManager = gridLayoutManager
                        val rv_adapter =
                            ShopCategoryListAdapter(
                                landingActivity.categories!!,
                                landingActivity.adapterListener,
                                tiR, bannerModel,
                                landingActivity
                            )
                        // Horizontal spacing is 16dp and vertical spacing 8dp, both converted to
                        // pixels from dimension resources.
                        val gridSpaceSizes =
                            landingActivity.resources.getDimensionPixelSize(R.dimen.size_16dp)
                        val gridSpacevertical =
                            landingActivity.resources.getDimensionPixelSize(R.dimen.margin_8)
                        val gridSpacing = GridSpacingDecoration()
                        gridSpacing.leftSpacing = gridSpaceSizes
                        gridSpacing.rightSpacing = gridSpaceSizes
                        gridSpacing.topSpacing = gridSpacevertical
                        gridSpacing.bottomSpacing = gridSpacevertical
                        landingActivity.categoriesRecycler.addItemDecoration(gridSpacing)
                        landingActivity.categoriesRecycler.adapter = rv_adapter
                        // The span size lookup is set on the layout manager after the adapter is
                        // attached, which keeps both on the same grid.
                        gridLayoutManager.spanSizeLookup =
                            GridSpanSizeLookup(gridLayoutManager)
                    }
                } catch (e: Exception) {
                    ErrorLogger.logException(e, "ShopLandingActivity")
                    return
                }
            }
            // Kept in its own try, so even a progress bar that was never initialised is only
            // logged and does not crash the caller.
            try {
                landingActivity.progressBar.visibility = View.GONE
            } catch (e: Exception) {
                ErrorLogger.logException(e, "ShopLandingActivity")
            }
        }

        /**
         * This returns null for any tier outside 1–4, and callers then skip the assistant prompt.
         */
        @JvmStatic
        fun getTierTag(): String? {
            // Reads the shared LibUtil.currentTier, so the tag follows the last tier change
            // anywhere in the shop flow rather than a value stored on this instance.
            return when (LibUtil.currentTier) {
                1 -> "ShopListTier1"
                2 -> "ShopListTier2"
                3 -> "ShopListTier3"
                4 -> "ShopListTier4"
                else -> null
            }
        }

    }



    override fun getLayoutResId(): Int {
        return R.layout.activity_shop_landing
    }

    /**
     * Both calls dereference supportActionBar with !!, so this throws when the activity has no
     * action bar.
     */
    fun setHomeButtonVisible(isVisible: Boolean) {
       supportActionBar!!.setDisplayShowHomeEnabled(isVisible)
       supportActionBar!!.setDisplayHomeAsUpEnabled(isVisible)
    }

    override fun onResetView() {
    }

    /**
     * On each return the toolbar's back arrow shows below the root tier, and on the root only in
     * the in-store search flow, which opened in search mode.
     */
    private fun setupToolbar() {
        setHomeButtonVisible(!isRootLevel || isFromIsmFlow)
    }

    /**
     * applink_tabvisibility picks the source: true reads the AEM page banner, false reads the
     * legacy banner model. The matching object must be non-null, or !! throws. When offline, the
     * retry listener keeps all three arguments so it can repeat the click.
     */
    fun onBannerClicked(applink_tabvisibility: Boolean, bannerData: ShopBannerModel?, pageBanner : ShopAEMPageBanner?) {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(
                this, "",
                getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again),
                BannerDialogClickListener(this, applink_tabvisibility, bannerData, pageBanner),
                getString(R.string.alert_button_close), DismissDialogClickListener(18))
        } else {
            var webUrl: String? = ""
            var title: String? = ""
            var top25isExternalURL = false
            // For an AEM banner, a link type containing native is treated as an in-app deep link,
            // and one containing external opens a custom tab. The native branch also writes the
            // deep-link extras and data onto this activity's own intent before openDeepLink builds
            // its own.
            if (applink_tabvisibility) {
                webUrl = pageBanner!!.ctalink
                title = pageBanner.title
                val link_native_type = pageBanner.linktype
                if (link_native_type!!.contains("native")){
                    intent.putExtra("isFromDeepLink", true)
                    intent.putExtra("HOLDING_PAGE_INTERNAL_DEEPLINK", true)
                    intent.data = Uri.parse(webUrl)
                    openDeepLink(webUrl)
                    return
                }
                top25isExternalURL = pageBanner.linktype!!.contains("external")
            } else {
                webUrl = bannerData!!.clickUrl
                title = bannerData.title
                top25isExternalURL = AppHelper.isExternalUrlDomain(webUrl)
            }

            // A non-empty URL is tracked and then routed. An empty one goes straight to
            // openWebUrl, whose try block absorbs the resulting failure.
            if (!TextUtils.isEmpty(webUrl)) {
                val map = HashMap<String, String?>()
                if (!TextUtils.isEmpty(title)) map.put(getString(R.string.omnitureShopBannerTitle), title)

                val consentPerformance =
                    PreferenceStore.getPreference(
                        AppContextHolder.application,
                        "APP_CONSENT_PERFORMANCE_SELECTION"
                    )
                // Boolean.parseBoolean returns true only for the text true, ignoring case, so a
                // missing preference sends no event.
                if (java.lang.Boolean.parseBoolean(consentPerformance)) com.adobe.marketing.mobile.v_2.i(
                    bannersClickEventName,
                    map
                )

                // A SHOP holding page found in the stored responses takes precedence over both the
                // external and the internal route; the lookup returns -1 when there is none.
                val garteRenIndex = HoldingPageLookup.lookup("SHOP", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"))

                if (garteRenIndex != -1) {
                    LaunchIntentManager.launchGarteRen(this, Intent(), garteRenIndex)
                } else if (top25isExternalURL) {
                    // appendDomainNameIfNotExist adds the domain when the link lacks one, and the
                    // custom tab opens with a placeholder model with no titles.
                    UrlLauncher.openCustomTab(
                        Uri.parse(ShopPageRedesignUtils.appendDomainNameIfNotExist(webUrl!!)),
                        null,
                        this,
                        ChromeTabModel("", "", "", "", false, com.calberel.mobile.android.cui.R.drawable.divider_res)
                    )
                } else {
                    openWebUrl(webUrl)
                }
            } else {
                openWebUrl(webUrl)
            }
        }
    }

    /**
     * Before launching the web screen it selects and styles the Department tab, so the landing
     * page shows that tab on return. A null or unparseable URL throws inside the try, and then no
     * screen is launched.
     */
    fun openWebUrl(webUrl: String?) {
        try {
            WebViewPreferenceManager.setVerifyLogonRequired(this, getString(R.string.str_adaptive_brand))
            currentTab = 0
            val tab = tabLayout.getTabAt(currentTab)
            tab?.select()
            styleTabTitle(currentTab)
            tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(this, R.drawable.ic_tab_indicator_home_selection))

            val intent: Intent = Intent()
            val urlToDisplay = ShopPageRedesignUtils.appendDomainNameIfNotExist(webUrl!!)
            intent.putExtra("IS_FROM_AEM_SHOP_BANNER_CLICK", true)
            intent.putExtra("WEB_URL", urlToDisplay)
            intent.putExtra("COOKIE_SET", true)
            intent.putExtra("COOKIE_DOMAIN", URL(urlToDisplay).host)
            LaunchIntentManager.navigateWithConfig(this, getString(R.string.route_shop_web_activity), intent)
        } catch (e: Exception) {
            AppHelper.logTag
        }
    }

    /**
     * Offline, the retry dialog keeps the department with listener selector 3. Online, the
     * department opens through the AEM path of openCategory, with its title used for both the
     * title and the description argument.
     */
    fun onDepartmentClicked(departmentList: ShopAEMDepartmentModel) {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(
                this, "", getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again),
                ShopDialogClickListener(this, departmentList, 3),
                getString(R.string.alert_button_close), DismissDialogClickListener(18))
        } else openCategory(true, departmentList.categoryId.toString(), departmentList.categoryTitle, departmentList.categoryTitle, null, departmentList)
    }

    /**
     * A deal is routed by the first field that is not empty, in this order: productId, then
     * offerName, then categoryId, then redirectUrl. Each branch can divert to a holding page
     * first. Offline, the retry dialog keeps the deal with listener selector 2.
     */
    fun onDealClicked(dealsCarouselListModel: ShopAEMDealsCarouselListModel) {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(
                this, "", getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again),
                ShopDialogClickListener(this, dealsCarouselListModel, 2),
                getString(R.string.alert_button_close), DismissDialogClickListener(18))
        } else {
                if (!ShopPageViewModel.isEmptyValue(dealsCarouselListModel.productId)) {
                    // A SHOP holding page is shown only when native product pages are off or the
                    // product is on the fallback list. Otherwise the SHOP_CEP holding page is still checked.
                    if (!ShopUtils.isBrandNativeEnabled(this, "") || ShopUtils.isProductInFallbackList(this, dealsCarouselListModel.productId)) {
                        if (ShopPageViewModel.isGarteRen("SHOP")) {
                            openGarteRen("SHOP")
                            return
                        }
                    }
                    if (ShopPageViewModel.isGarteRen("SHOP_CEP"))
                        openGarteRen("SHOP_CEP")
                    else {
                        // Ampersands and question marks are stripped from the product id; for
                        // example 123?a&b becomes 123ab. The product screen is started by class
                        // name in a new task.
                        val productNumber =
                            dealsCarouselListModel.productId!!.replace("&", "").replace("?", "")
                        val intent = Intent()
                        intent.putExtra("partNumber", productNumber)
                        intent.putExtra("catentryId", "1111")
                        intent.putExtra("barCodeNumber", "")
                        intent.putExtra("isFromShopCategory", true)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.component = ComponentName(
                            applicationContext,
                            "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"
                        )
                        startActivity(intent)
                    }
                } else if (!ShopPageViewModel.isEmptyValue(dealsCarouselListModel.offerName)) {
                    if (ShopPageViewModel.isGarteRen("SHOP_CEP")) openGarteRen("SHOP_CEP")
                    else {
                        // The offer names go into one list that is stored under promotionalText in
                        // the serializable extra and under Promotions in the JSON filteredList
                        // extra. LibUtil.shopPagePromo is set before the search list starts.
                        val offerName = dealsCarouselListModel.offerName
                        LibUtil.shopPagePromo = true
                        val searchCriteriaMap =
                            HashMap<String, Any>()
                        val searchCriteriaCommonMap =
                            HashMap<String, Any>()
                        val refinebynode =
                            ArrayList<String>()
                        refinebynode.addAll(offerName!!)
                        searchCriteriaMap["promotionalText"] = refinebynode
                        searchCriteriaCommonMap["Promotions"] = refinebynode
                        val searchIntent = Intent(
                            this,
                            ShopSearchListActivity::class.java
                        )
                        searchIntent.putExtra(
                            "filteredList",
                            GsonBuilder().create()
                                .toJson(searchCriteriaCommonMap)
                        )
                        searchIntent.putExtra("ISFROMAEMSHOPPAGE", true)
                        searchIntent.putExtra("Name", "")
                        searchIntent.putExtra(
                            "Promotional_Text",
                            searchCriteriaMap as Serializable
                        )
                        searchIntent.putExtra("sortby", mostRelevantSortKey)
                        searchIntent.putExtra(
                            "pagesource",
                            "DEPARTMENT_"
                        )
                        startActivity(searchIntent)
                    }
                } else if (!ShopPageViewModel.isEmptyValue(dealsCarouselListModel.categoryId)) {
                    if (ShopPageViewModel.isGarteRen("SHOP_CEP"))
                        openGarteRen("SHOP_CEP")
                    else {
                        // The deal is turned into a department that is flagged as having children,
                        // so worthShowingWhole decides by the tier limit alone. The title is
                        // decoded from HTML (Health &amp; Beauty becomes Health & Beauty), or the
                        // shop string is used when the name is empty.
                        val department = ShopAEMDepartmentModel()
                        department.categoryId = dealsCarouselListModel.categoryId
                        department.categoryName = dealsCarouselListModel.categoryName
                        department.hasChildCategories = true
                        department.categoryTitle =
                            if (TextUtils.isEmpty(dealsCarouselListModel.categoryName)) getString(R.string.shop) else HtmlCompat.fromHtml(dealsCarouselListModel.categoryName!!, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                        openCategory(
                            true,
                            department.categoryId.toString(),
                            department.categoryTitle,
                            department.categoryTitle,
                            null,
                            department
                        )
                    }
                } else if (ShopPageViewModel.isEmptyValue(dealsCarouselListModel.redirectUrl) && TextUtils.isEmpty(dealsCarouselListModel.redirectUrl)) {
                    if (ShopPageViewModel.isEmptyValue(dealsCarouselListModel.productId) &&
                        ShopPageViewModel.isEmptyValue(dealsCarouselListModel.redirectUrl) &&
                        ShopPageViewModel.isEmptyValue(dealsCarouselListModel.offerNameArray)
                    ) ShopPageViewModel.isEmptyValue(dealsCarouselListModel.categoryId)
                } else {
                    // Redirect URLs open ShopWebActivity unless a SHOP holding page exists. A URL
                    // that fails to parse starts nothing, because startActivity sits inside the
                    // try.
                    if (ShopPageViewModel.isGarteRen("SHOP"))
                        openGarteRen("SHOP")
                    else {
                        WebViewPreferenceManager.setVerifyLogonRequired(
                            this,
                            getString(R.string.str_adaptive_brand)
                        )
                        val urlToDisplay = ShopPageRedesignUtils.appendDomainNameIfNotExist(
                            dealsCarouselListModel.redirectUrl!!
                        )
                        val i = Intent(this, ShopWebActivity::class.java)
                        i.putExtra("WEB_URL", urlToDisplay)
                        try {
                            val obj = URL(urlToDisplay)
                            i.putExtra("COOKIE_SET", true)
                            i.putExtra("COOKIE_DOMAIN", obj.host)
                            startActivity(i)
                        } catch (e: MalformedURLException) {
                            e.message
                        }
                    }
                }
        }
    }

    /**
     * Pushes the category onto the shared LibUtil title and id trails, then opens either the
     * product list (a leaf) or a new instance of this screen for the next tier. A SHOP_CEP holding
     * page short-circuits everything before any state changes.
     */
    fun openCategory(
        isFromAemShopPage: Boolean,
        categoryId: String?, deptTitle: String?,
        deptSetge: String?,
        categoryList: ShopCategoryModel.CategoryList?,
        shopAEMDepartmentModel: ShopAEMDepartmentModel?
    ) {

            if (ShopPageViewModel.isGarteRen("SHOP_CEP")){
                openGarteRen("SHOP_CEP")
                return
            }

        LibUtil.addCategoryTitle(deptTitle)
        LibUtil.addCategoryId(categoryId)
        // backStackDepth and LibUtil.currentTier are separate counters. backStackDepth drives analytics
        // tags, and currentTier is the shared tier that getTierTag and the max-level check read.
        if (backStackDepth == 0) {
            TrackingUtils.trackEvent(getString(R.string.bootsOmnitureTire1Shop), null, null, null)
        }
        // Integer.parseInt throws if the configured maximum tier is missing or not a whole number.
        val categoryTierLevel =
            Integer.parseInt(LibUtil.getConfigValue("Shop", "ShopCategoriesTierMaxLevel"))
        // For a non-AEM category, a leaf is one on the count-issue list, one whose currentTier is
        // above the maximum, or one with no children. Example: with a maximum of 3 and currentTier
        // 4, the product list opens even when children exist.
        if (!isFromAemShopPage && categoryList != null &&
            (hasCountIssue(categoryList) || LibUtil.currentTier > categoryTierLevel || categoryList.childCategoryCnt <= 0)
        ) {
            if (!TextUtils.isEmpty(categoryList.categoryURL)) {
                // Only at depth 3 is the depth bumped to 4 and the tier-4 tag sent before the
                // product list; other depths send no tier tag on this path.
                if (backStackDepth == 3) {
                    backStackDepth++
                    val tag = getTierOmnitureName(backStackDepth)
                    TrackingUtils.trackEvent(tag, null, null, null)
                }
                openProductList(deptSetge, categoryList.childCategoryCnt > 0)
            }
        } else {
            // An AEM department that worthShowingWhole rejects opens the product list and returns,
            // passing whether the department reported children.
            if (isFromAemShopPage && !worthShowingWhole(categoryId, categoryTierLevel, shopAEMDepartmentModel!!)) {
                if (backStackDepth == 3) {
                    backStackDepth++
                    val tag = getTierOmnitureName(backStackDepth)
                    TrackingUtils.trackEvent(tag, null, null, null)
                }
                openProductList(deptSetge, shopAEMDepartmentModel.hasChildCategories == true)
                LibUtil.adobeTag = getString(R.string.adobeTagsForBelritra_appSHOPNAV)
                return
            }
            // Moving to the next tier increments both counters before launch. Example: at the root
            // with depth 0 and currentTier 1, depth becomes 1, the tier-1 tag is sent, currentTier
            // becomes 2 and the timer is named "Ntv Shop Category Tier1 ".
            backStackDepth++
            val tier = LibUtil.currentTier
            val category = tier.toString() + " "
            if (backStackDepth <= 4) {
                val tag = getTierOmnitureName(LibUtil.currentTier)
                TrackingUtils.trackEvent(tag, null, null, null)
            }
            LibUtil.currentTier = tier + 1
            val intent = Intent()
            intent.putExtra(
                "BTT_TIMER",
                AppUtils.startTimer("Ntv Shop Category Tier" + category)
            )
            // The new screen's onCreate finds both categoryID and categoryDesc and so treats
            // itself as a plain child tier.
            intent.putExtra("categoryID", categoryId)
            intent.putExtra("categoryDesc", deptSetge)
            LaunchIntentManager.navigateWithConfig(this, getString(R.string.route_landing_shop_activity), intent)
        }
        LibUtil.adobeTag = getString(R.string.adobeTagsForBelritra_appSHOPNAV)
    }

    /**
     * Returns true when a category that reports children is listed as having a wrong child count.
     */
    fun hasCountIssue(categoryList: ShopCategoryModel.CategoryList?): Boolean {
        // Only categories reporting at least one child are checked, and the argument is
        // dereferenced with !!, so a null throws. The match ignores case, so an array entry abc
        // matches uniqueID ABC.
        if (categoryList!!.childCategoryCnt > 0) {
            val categoryIdsWithCountIssue =
                listOf(*resources.getStringArray(R.array.category_ids_with_count_issue))
            if (categoryIdsWithCountIssue.isNotEmpty()) {
                for (str: String in categoryIdsWithCountIssue) {
                    if (str.equals(
                            categoryList.uniqueID,
                            ignoreCase = true
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Decides whether a department opened from the AEM shop page gets another category tier.
     * @return false if we should end viewing further levels
     */
    private fun worthShowingWhole(
        categoryId: String?,
        categoryTierLevel: Int,
        shopAEMDepartmentModel: ShopAEMDepartmentModel
    ): Boolean {
        // hasChildCategories is dereferenced with !!, so a department with no flag set throws
        // here.
        if (!shopAEMDepartmentModel.hasChildCategories!!) {
            val categoriesWithCountIssue =
                listOf(*resources.getStringArray(R.array.category_ids_with_count_issue))
            if (categoriesWithCountIssue.isNotEmpty() &&
                categoriesWithCountIssue.any { it.equals(categoryId, ignoreCase = true) }
            ) {
                return false
            }
        }
        // Example: with a maximum of 3, currentTier 3 and children flagged, the result is true and
        // tier 4 opens; at currentTier 4 it is false and the product list opens instead.
        return LibUtil.currentTier <= categoryTierLevel && shopAEMDepartmentModel.hasChildCategories != false
    }

    /**
     * Tiers 1 to 4 map to their tag strings; any other value yields an empty string, which is
     * still passed to trackEvent.
     */
    fun getTierOmnitureName(tierName : Int) : String{
                return when (tierName) {
            1 -> getString(R.string.bootsOmnitureShopTire1Category)
            2 -> getString(R.string.bootsOmnitureShopTire2Category)
            3 -> getString(R.string.bootsOmnitureShopTire3Category)
            4 -> getString(R.string.bootsOmnitureShopTire4Category)
            else -> ""
        }
    }

    /**
     * Turns the shared category trail into the product list screen's extras. Offline, the retry
     * listener keeps both arguments. Both LibUtil lists are dereferenced with !!, so a null path
     * or trail throws.
     */
    fun openProductList(deptSetge: String?, hasChild: Boolean) {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(
                this, "", getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again),
                OpenProductListDialogClickListener(this, deptSetge, hasChild),
                getString(R.string.alert_button_close), DismissDialogClickListener(18))
        } else {

            val m =
                hashMapOf<String, Any?>()
            val l = LibUtil.categoryPath!!
            val l2 = LibUtil.categoryTrail!!
            // Example: path ["Beauty", "Skin"] gives categoryurl "/Beauty/Skin", and trail
            // ["10", "20"] gives "10>20", which is sent under the "categoryID" key.
            var str = ""
            var myNameStr = ""
            for (i in l.indices) {
                str += "/" + l[i] as String
            }

            for (j in l2.indices) {
                if (l2.size - 1 == j) {
                    myNameStr += l2[j] as String
                } else {
                    myNameStr += l2[j] as String + ">"
                }
            }
            // The category filter carries the raw path list, serialised to JSON through Gson.
            m["category"] = l
            LibUtil.isSearchActive = false
            val i = Intent(this, ShopSearchListActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(
                "CATEGORY_FILTER_LIST", GsonBuilder().create().toJson(m)
            )
            bundle.putString("Name", deptSetge)
            bundle.putString("categoryurl", str)
            bundle.putString("categoryID", myNameStr)
            bundle.putBoolean("hasChild", hasChild)
            bundle.putString(
                "pagesource",
                "DEPARTMENT_"
            )
            // A missing IS_PLP_VARIANT_ONE preference reads as false, so variant2 is sent unless
            // the flag is explicitly true.
            if (!PreferenceStore.getBoolean(this, "IS_PLP_VARIANT_ONE", false)) {
                bundle.putString("Variant_type", "variant2") //PLP Variant Change
            }
            i.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv PLP"))
            i.putExtras(bundle)
            startActivity(i)
            // The last title and id are popped after the launch because openCategory pushed them
            // before choosing the product list, which leaves the trail describing this tier again.
            LibUtil.removeLastCategory()
            LibUtil.removeLastCategoryName()

            // Screens opened from an app link finish once the product list starts, so back does
            // not return to them.
            if (launchedFromApplink) {
                finish()
            }
        }

    }

    /**
     * Adds a tab for every AEM tab title element and selects the previously selected one.
     */
    fun setupTabs(
        shopElementRoot: ShopAEMElementRoot?
    ) {
        tabViews!!.visibility = View.VISIBLE
        if (shopElementRoot != null) {
            var key: String
            var index = 0
            // index counts every tabTitle key, even one whose value is blank, so positions follow
            // the order of the tabTitle keys. Example: with keys banner, tabTitle1 (blank) and
            // tabTitle2, the second title is placed at index 1 and index 0 keeps its title from
            // onCreate.
            for (i2 in shopElementRoot.elementsOrder!!.indices) {
                key = shopElementRoot.elementsOrder!![i2]
                if (key.contains("tabTitle")) {
                    if (shopElementRoot.elements != null && shopElementRoot.elementsOrder!![i2] != null) if ((!TextUtils.isEmpty(
                            shopElementRoot.elementsOrder!![i2]
                        ) && shopElementRoot.elements!!.containsKey(
                            shopElementRoot.elementsOrder!![i2]
                        ))
                    ) {
                        val abstractBaseElementAEM =
                            shopElementRoot.elements!![shopElementRoot.elementsOrder!![i2]]
                        if ((abstractBaseElementAEM != null)) if ((abstractBaseElementAEM.value != null)) if (!TextUtils.isEmpty(
                                abstractBaseElementAEM.value!!.trim { it <= ' ' }
                            )) {
                            val tabTitle = abstractBaseElementAEM.value
                            // The selection saved in currentTab is restored when its tab is
                            // rebuilt.
                            val isPreviousSavedTab = currentTab == index
                            // addTab reuses any tab already at this index, so the Department and
                            // Brands tabs created in onCreate are retitled rather than duplicated.
                            addTab(index, tabTitle)
                            if (tabSelectedListener == null) {
                                tabSelectedListener = ShopTabSelectionListener(this)
                            }
                            tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
                            if (isPreviousSavedTab) {
                                val tab: TabLayout.Tab? = tabLayout.getTabAt(index)
                                tab?.select()
                                styleTabTitle(index)
                                tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(this, R.drawable.ic_tab_indicator_home_selection))
                            }
                        }
                    }
                    index++;
                }
            }
        }
    }
    /**
     * Selects the tab and then bolds its label by walking TabLayout's view tree: child 0 is taken
     * as the tab strip, and the second child of each tab view as the label TextView. A different
     * tab layout makes these casts throw. Other tabs' typefaces are left unchanged.
     */
    fun styleTabTitle(tabNumber: Int) {
        val tab: TabLayout.Tab? = tabLayout.getTabAt(tabNumber)
        tab!!.select()
        val mTabLayout: LinearLayout = tabLayout.getChildAt(0) as LinearLayout
        val mTabTextView: TextView =
            (mTabLayout.getChildAt(tabNumber) as LinearLayout).getChildAt(1) as TextView
        // If the font asset fails to load, the error is logged and Typeface.DEFAULT is used.
        val typeface = try {
            TypefaceCache.loadTypeface(this, "fonts/BootsSharp-Bold.otf")
        } catch (e: Exception) {
            val simpleName = TrackingUtils::class.java.javaClass.simpleName
            ErrorLogger.logException(e, simpleName)
            Typeface.DEFAULT
        }
        mTabTextView.setTypeface(typeface)
    }

    /**
     * Offline, the retry dialog keeps the URL with listener selector 4. Online, the URL is passed
     * as intent data to the go route, with both deep-link flags set.
     */
    fun openDeepLink(deepLinkUrl: String?) {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(
                this, "",
                getString(com.calberel.mobile.android.bootscommon.R.string.common_ui_alert_InternetConnection),
                getString(com.calberel.mobile.android.bootscommon.R.string.alert_button_try_again),
                ShopDialogClickListener(this, deepLinkUrl, 4),
                getString(com.calberel.mobile.android.bootscommon.R.string.alert_button_close), DialogDismissListener(25)
            )
        } else {
            val intent = Intent()
            intent.putExtra("isFromDeepLink", true)
            intent.putExtra("HOLDING_PAGE_INTERNAL_DEEPLINK", true)
            intent.data = Uri.parse(deepLinkUrl)
            LaunchIntentManager.navigateWithConfig(
                this,
                this.getString(com.calberel.mobile.android.bootscommon.R.string.route_go),
                intent
            )
        }
    }

    fun openGarteRen(pageReferenceKey: String) {
        // The stored holding-page responses are searched for the key; -1 means none matches and
        // nothing is launched.
        val index = HoldingPageLookup.lookup(pageReferenceKey, PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"))
        if (index != -1) {
            val intent = Intent()
            intent.putExtra("HEADER_TEXT", "SHOP")
            LaunchIntentManager.launchGarteRen(this, intent, index)
        }
    }

    /**
     * Retitles the tab at index, or creates a tab when none exists there. The new tab is appended
     * at the end whatever index was passed; for example, with two tabs, addTab(3) creates the tab
     * at position 2.
     */
    fun addTab(index: Int, tabTitle: String?) {
        var tab: TabLayout.Tab? = tabLayout.getTabAt(index)
        if (tab == null) {
            tab = tabLayout.newTab()
            tabLayout.addTab(tab)
            // Once there are two or more tabs, a 26-pixel right margin is set on all but the last
            // child of each non-empty child group of the TabLayout; null children are skipped. The
            // value is raw pixels, not dp.
            if (tabLayout.tabCount >= 2) {
                for (i in 0 until tabLayout.tabCount - 1) {
                    val tabChild = tabLayout.getChildAt(i) as ViewGroup?
                    if (tabChild != null && tabChild.childCount > 0) {
                        for (j in 0 until tabChild.childCount - 1) {
                            val tabViewChild = tabChild.getChildAt(j)
                            val layoutParams =
                                tabViewChild.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.rightMargin = 26
                        }
                    }
                }
            }
        }
        tab.text = tabTitle
    }

    fun setLoading(isLoading : Boolean) {
        // Posting to the UI thread lets network callbacks call this from a background thread.
        runOnUiThread(ShopLandingVisibilityRunnable(0, this, isLoading))
    }

    fun runGalberaCollectionA() {
        if (AppHelper.isNetworkConnected(this)) {
            val galbera = lib.android.paypal.com.magnessdk.l_2(6)
            getString(R.string.device_resolution)
            galbera.l(application, galberaCallbackA, AppHelper.getServiceUrl(7))
        }
    }

    /**
     * Differs from runGalberaCollectionA only in the service URL argument and in reporting to
     * galberaCallbackB; both do nothing when offline.
     */
    fun runGalberaCollectionB() {
        if (AppHelper.isNetworkConnected(this)) {
            val galbera = lib.android.paypal.com.magnessdk.l_2(6)
            getString(R.string.device_resolution)
            galbera.l(application, galberaCallbackB, AppHelper.getServiceUrl(3))
        }
    }
    /**
     * Offline, the retry dialog uses listener selector 1. Online, it shows the progress bar and
     * requests the children of parentCategoryId along the current path, with the result going to
     * categoryCallback.
     */
    fun loadCategories() {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(
                this, "", getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again),
                DialogClickListener(this, 1),
                getString(R.string.alert_button_close), DismissDialogClickListener(18))
        } else {
            progressBar.visibility = View.VISIBLE
            ShopServiceHelper.loadSubCategories(
                this, parentCategoryId,
                LibUtil.categoryPath,
                categoryCallback,
                false
            )
        }
    }

    fun updateBannerVisibility(isBannerShown: Boolean) {
        // brandTabSelected is set to the inverse of banner visibility, so hiding the banner marks
        // the brand tab as selected on the widget.
        bannerWidget.brandTabSelected = !isBannerShown
        bannerWidget.setVisibilityView(if (isBannerShown) View.VISIBLE else View.GONE)
    }
    /**
     * A stale cache fetches the shop page, subject to a shared 3-second guard. Otherwise the
     * cached element root is published and the tabs are rebuilt. The cache timestamp is set before
     * the guard, so a call that the guard stops also counts as a refresh.
     */
    fun loadShopLandingPage() {
        if (ShopPageViewModel.shouldRefreshCache(this)){
            ShopPageViewModel.setCacheTimestamp(this, true)
            val now = SystemClock.elapsedRealtime()
            // lastShopPageFetchTime lives in the companion object, so this 3000 ms guard is shared by
            // every instance of this screen. A second call 2 s after the last fetch returns here
            // and starts no request.
            if (now - lastShopPageFetchTime < 3000) {
                return
            }
            lastShopPageFetchTime = SystemClock.elapsedRealtime()
            setLoading(false)
            // Tabs and categories are hidden while the request runs. The shop page result reaches
            // aemFetchCallback through the MultiTaskHandler.
            if (AppHelper.isNetworkConnected(this)) {
                tabViews?.visibility = View.GONE
                categoryLayout?.visibility = View.GONE
                dismissLoading()
                try {
                    NetworkManager2.execute(
                        this,
                        ShopServiceHelper.buildShopPageRequest(this),
                        MultiTaskHandler(13, this, aemFetchCallback)
                    )
                } catch (e: Exception) {
                    // A failure while building or sending the request is sent to the same
                    // callback's onError with a fixed code and message, so it takes the
                    // asynchronous error path.
                    CommonUtils.hideActivityProgress(this)
                    aemFetchCallback.onError(1234, "Service Unavailable")
                }
            } else {
                // Offline, both buttons use ShopLandingDialogClickListener, with selector 0 for
                // try again and 1 for close.
                CustomDialog.showAlert(
                    this,
                    "",
                    getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again),
                    ShopLandingDialogClickListener(this, 0),
                    getString(R.string.alert_button_close),
                    ShopLandingDialogClickListener(this, 1)
                )
            }
        }else{
            var shopElementRoot: ShopAEMElementRoot?
            try {
                // A missing value, a value that is not a String, or invalid JSON makes
                // shopElementRoot null.
                val jsonStringShopRes =
                    PreferenceStore.getObjectValue(
                        applicationContext,
                        "SHOP_PAGE_AEM_ELEMENT_ROOT"
                    ) as String
                shopElementRoot =
                    Gson().fromJson(jsonStringShopRes, ShopAEMElementRoot::class.java)
            } catch (e: Exception) {
                AppHelper.logTag
                shopElementRoot = null
            }
            if (shopElementRoot != null) {
                setLoading(false)
                // Publishing through the view model feeds bannerLiveData, which onResume observes
                // at the root.
                shopViewModel.publishShopData(shopElementRoot)
                setupTabs(shopElementRoot)
            }else{
                // With no usable cache, the timestamp flag is set and the method calls itself
                // again to re-evaluate the refresh check.
                ShopPageViewModel.setCacheTimestamp(this, true)
                loadShopLandingPage()
            }
        }
    }

    fun showConnectionError() {
        // The progress bar is hidden on every call, even when the dialog has already been shown.
        progressBar?.visibility = View.GONE
        if (!connectionErrorShown) {
            CustomDialog.showAlert(
                this,
                getString(R.string.connection_error_alert_title),
                getString(R.string.connection_error_alert_msg),
                getString(R.string.alert_button_ok),
                DialogClickListener(this, 0),
                null,
                null
            )
            connectionErrorShown = true
        }
    }


    /**
     * EventBus delivers posted events to methods named onEvent by parameter type. This overload
     * handles the walgreen IEvent type, and event 80013 resets the search state.
     */
    fun onEvent(event: IEvent?) {
        if (event != null && event.getEventID() == 80013) {
            resetSearchState()
        }
    }

    /**
     * Event 80031 carries a URL string. It is saved as a search term, then opened in
     * ShopWebActivity with its host as the cookie domain and the in-store search flag passed
     * through. A malformed URL is only logged.
     */
    fun onEvent(event: com.nornenix.flagship.android.app.deviceregistration.events.IEvent) {
        if (event.getEventID() == 80031) {
            val url = event.getEventObject() as String
            try {
                searchWidgetFragment?.saveSearchTerm(url)
                val obj = URL(url)
                val intent = Intent(this, ShopWebActivity::class.java)
                intent.putExtra("WEB_URL", obj.toString())
                intent.putExtra("COOKIE_SET", true)
                intent.putExtra("COOKIE_DOMAIN", obj.host)
                intent.putExtra("IS_FROM_ISM_FLOW", isFromIsmFlow)
                startActivity(intent)
            } catch (e: MalformedURLException) {
                ErrorLogger.logException(e, "ShopSearchListActivity")
            }
        } else if (event.getEventID() == 80043) {
            // Event 80043 carries the login's id token.
            fetchLoginIdentity(event.getEventObject() as String)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning activity result goes to the voice search handler first, and then the tabs
        // and banner are shown again.
        this.handleVoiceSearchResult(requestCode, resultCode, data)
        onToggle(true)
    }

    /**
     * Unless a search is active, back pops the category trail and lowers the shared tier,
     * mirroring the push and increment in openCategory. makeJumpFromTier1 runs after both
     * branches. Example: back from tier 2 sets currentTier to 1, and the root title, tabs and
     * search state are restored.
     */
    override fun onBackPressed() {
        if (!LibUtil.isSearchActive) {
            LibUtil.removeLastCategory()
            LibUtil.removeLastCategoryName()
            LibUtil.currentTier--
        }
        LibUtil.adobeTag = getString(R.string.adobeTagsForBelritra_appSHOPNAV)
        if (retainSearchListOnBack) {
            // This branch brings back the tabs and banner and hides the grid before routing to the
            // go route with CLEAR_TOP, so back leaves the shop stack rather than finishing this
            // one screen.
            tabViews!!.visibility = View.VISIBLE
            bannerWidget!!.visibility = View.VISIBLE
            categoriesRecycler!!.visibility = View.GONE
            PreferenceStore.putBoolean(this, "IS_HOME_ICON_TAPPED", true)
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            LaunchIntentManager.navigateWithConfig(this, this.getString(R.string.route_go), intent)
        } else {
            super.onBackPressed()
        }
        makeJumpFromTier1()
    }

    private fun makeJumpFromTier1() {
        // Runs only once the shared tier is back at 1. It restores the shop title, hides the home
        // arrow, ends search, shows the tabs and turns loading off.
        if (LibUtil.currentTier == 1) {
            ShopBaseActivity.savedTitle = getString(R.string.str_shop_title)
            setHomeButtonVisible(false)
            resetSearchState()
            onToggle(true)
            setLoading(false)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A consent SDK instance is created per screen and kept in consentSdk, with a
        // OneTrustEventListener that receives its events.
        val sdk = OTPublishersHeadlessSDK(this)
        consentSdk = sdk
        sdk.addEventListener(
            this@ShopLandingActivity,
            OneTrustEventListener(this@ShopLandingActivity, sdk)
        )
        setHomeButtonVisible(false)
        shopViewModel = ViewModelProvider(this).get(ShopPageViewModel::class.java)
        bttTimer = intent.getParcelableExtra<Timer>("BTT_TIMER")
        pendingSearchTerm = ""
        this.brandTabShow = intent.getBooleanExtra("ShopBrandTabShow", false)
        retainSearchListOnBack = intent.getBooleanExtra(
            "RetainSearchListPageOnBackPress",
            false
        )
        // The views are looked up before addTab runs, because addTab and styleTabTitle use
        // tabLayout. The banner widget is given the same TabLayout.
        bannerWidget = findViewById(R.id.aemShopBannerView)
        tabViews = findViewById(R.id.tab_views)
        tabLayout = findViewById(R.id.tabLayout)
        bannerWidget.tabLayout = tabLayout
        // The two default tabs are created here; setupTabs later retitles them from AEM tabTitle
        // elements by index.
        addTab(0,"Department")
        addTab(1,"Brands")
        if (tabSelectedListener == null) {
            tabSelectedListener = ShopTabSelectionListener(this)
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener!!)

        // The Brands tab is styled when ShopBrandTabShow is set; otherwise the Department tab is.
        if (brandTabShow)  styleTabTitle(1)
        else styleTabTitle(0)

        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(this, R.drawable.ic_tab_indicator_home_selection))
        progressBar = findViewById(R.id.progressBar_list)
        overlayLayout = findViewById(R.id.overlay_layout)
        val getFeedBackView = findViewById<ConstraintLayout>(R.id.getFeedBackView)

        categoriesRecycler = findViewById(R.id.shop_categories_RecyclerView)
        categoryLayout = findViewById(R.id.category_layout)
        errorView = findViewById<LinearLayout>(R.id.error_view)
        errorView.visibility = View.GONE

        val bundleData = intent.extras
        // An SLP app link only records its search term and flag here; launchedFromApplink then
        // skips the plain child load below.
        if (bundleData != null && bundleData.getBoolean("ISSLP_APPLINK")) {
            launchedFromApplink = true
            val serachCriteria = bundleData.getString("SLP_SEARCH_ITEAM")
            applinkExtras.putString("SLP_SEARCH_ITEAM", serachCriteria)
            applinkExtras.putBoolean("ISSLP_APPLINK", true)
        } else if (bundleData != null && bundleData.getBoolean("ISPLP_APPLINK")) {
            launchedFromApplink = true
            applinkPlpList = bundleData.getStringArrayList("PLP_LIST_FROM_APPLINK")
            ShopBaseActivity.savedTitle = bundleData.getString("categoryDesc")
            categoryTierCount = bundleData.getInt("CategoryTireCount")
            if (categoryTierCount == 0) {
                if (LibUtil.categoryPath != null) {
                    LibUtil.categoryPath!!.clear()
                    LibUtil.categoryPath = null
                }
                if (LibUtil.categoryTrail != null) {
                    LibUtil.categoryTrail!!.clear()
                    LibUtil.categoryTrail = null
                }
                backStackDepth = 0
                LibUtil.currentTier = 1
                ShopBaseActivity.savedTitle = getString(R.string.shop)
                parentCategoryId = LibUtil.getConfigValue("Shop", "Parent_Category")
                isRootLevel = true
                setHomeButtonVisible(false)
            } else {
                parentCategoryId = bundleData.getString("categoryID")
            }
            setPageTitle(ShopBaseActivity.savedTitle)
            // The app-link load reports to categoryListCallback rather than categoryCallback, and
            // only when the list is non-empty.
            if (applinkPlpList!!.size > 0) ShopServiceHelper.loadSubCategories(
                this, parentCategoryId,
                LibUtil.categoryPath,
                categoryListCallback,
                false
            )
        } else if (bundleData != null && bundleData.getString("categoryID") != null && bundleData.getString(
                "categoryDesc"
            ) != null
        ) {
            parentCategoryId = bundleData.getString("categoryID")
            ShopBaseActivity.savedTitle = bundleData.getString("categoryDesc")
            isRootLevel = false
        } else {
            if (LibUtil.categoryPath != null) {
                LibUtil.categoryPath!!.clear()
                LibUtil.categoryPath = null
            }
            if (LibUtil.categoryTrail != null) {
                LibUtil.categoryTrail!!.clear()
                LibUtil.categoryTrail = null
            }
            backStackDepth = 0
            LibUtil.currentTier = 1
            ShopBaseActivity.savedTitle = getString(R.string.shop)
            setHomeButtonVisible(false)
            parentCategoryId = LibUtil.getConfigValue("Shop", "Parent_Category")
            isRootLevel = true
        }
        // The search flags and the in-store search flag are read from any extras, whichever branch
        // ran above.
        if (bundleData != null) {
            isSearchSelected = bundleData.getBoolean("IS_SHOP_SEARCH_SELECTED")
            searchSelectedFlag = bundleData.getBoolean("IS_SHOP_SEARCH_SELECTED")
            isFromIsmFlow = bundleData.getBoolean("IS_FROM_ISM_FLOW")
        }

        // Only a plain child tier loads its subcategories here. The root loads through
        // loadShopLandingPage in onResume, and app links load above.
        if (!isSearchSelected && !launchedFromApplink && !isRootLevel) {
            setHomeButtonVisible(true)
            onToggle(false)
            loadCategories()
        }

        // A pending deep link reopens the landing route for a category id. The path is split on
        // slashes after trailing empty parts are dropped. Example: /shop/categories/123 gives id
        // 123 with the shop title, and /shop/categories/123/Beauty gives id 123 with description
        // Beauty.
        val uri = app.util2.AppUtils.getDeepLinkUri(this)
        if (uri != null) {
            ShopBaseActivity.savedTitle = getString(R.string.shop)
            setHomeButtonVisible(false)
            parentCategoryId = LibUtil.getConfigValue("Shop", "Parent_Category")
            LibUtil.hasCategoryExtras = false
            val path = uri.path
            val paths = path!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (path.contains(getString(R.string.deepLinkShopCategories))) {
                if (paths[paths.size - 2].equals("categories", ignoreCase = true)) {
                    val catId = paths[paths.size - 1]
                    val catDesc = getString(R.string.str_shop_title)
                    val intent = Intent()
                    intent.putExtra("categoryID", catId)
                    intent.putExtra("categoryDesc", catDesc)
                    LaunchIntentManager.navigateWithConfig(
                        this,
                        getString(R.string.route_landing_shop_activity),
                        intent
                    )
                } else if (paths[paths.size - 3].equals("categories", ignoreCase = true)) {
                    val catId = paths[paths.size - 2]
                    val catDesc = paths[paths.size - 1]
                    val intent = Intent()
                    intent.putExtra("categoryID", catId)
                    intent.putExtra("categoryDesc", catDesc)
                    LaunchIntentManager.navigateWithConfig(
                        this,
                        getString(R.string.route_landing_shop_activity),
                        intent
                    )
                }
            }
            // The flag is cleared whether or not the path matched either category shape.
            app.util2.AppUtils.clearDeepLinkFlag(this)

        }

        // The in-store search flow opens with the search title and search mode; every other launch
        // shows the title chosen above.
        if(isFromIsmFlow){
            ShopBaseActivity.savedTitle = getString(R.string.search)
            setSearchMode(true)
        }else{
            setPageTitle(ShopBaseActivity.savedTitle)
        }

        // The runnable is posted to this thread's looper, so it runs after onCreate returns. It
        // receives 0 when the Brands tab is requested and 1 otherwise.
        if (brandTabShow) {
            Handler().post(
                ShopLandingTabRunnable(
                    this,
                    0
                )
            )
        } else {
            Handler().post(
                ShopLandingTabRunnable(
                    this,
                    1
                )
            )
        }

        // This replaces the toolbar's navigation click handling with ActionClickListener using
        // selector 2.
        toolbar!!.setNavigationOnClickListener(navigationClickListener)

        // The error and status observers use selectors 1 and 2 and follow this activity's
        // lifecycle; the banner observer with selector 0 is attached in onResume.
        shopViewModel.errorLiveData.observe(this,
            ShopLandingObserver(this, 1))

        shopViewModel.statusLiveData.observe(this,
            ShopLandingObserver(this, 2))


            // No assistant prompt is set when the shared tier is outside 1 to 4.
            getTierTag()?.let { setAiAssistantPrompt(it, "") }
    }



    /**
     * Call Service layer to fetch latest information
     */
    override fun onResume() {
        OneTrustIabHelper.cachedValue = componentName.className
        super.onResume()

        // The bottom navigation item at index 1 is marked checked only when the bar is enabled.
        if (bottomNavigationView.isEnabled) MiscHelpers.setItemChecked(bottomNavigationView, 1, true)
        if (app.config2.ShopUtils.shouldRefresh) {
            app.config2.ShopUtils.shouldRefresh = false
        }
        // Ends the timer received in the intent; onStart marks the same timer interactive first.
        AppUtils.endTimer(bttTimer)
        // A new feedback controller is built on every resume and given this tier's page name and
        // screen change.
        shopState = FeedbackController.buildPassiveForm(this).p()
        shopState!!.setPageName(getTierTag())
        shopState!!.onScreenChanged(getTierTag())
        // Recomputed on every resume, so the shared flag follows whichever shop screen was resumed
        // last.
        val bundleData = intent.extras
        if (bundleData != null && bundleData.getString("categoryID") != null && bundleData.getString(
                "categoryDesc"
            ) != null
        ) {
            LibUtil.hasCategoryExtras = true
        } else LibUtil.hasCategoryExtras = false
        app.config2.ShopUtils.isFromSearch = false
        if (!LibUtil.isSearchActive) LibUtil.isSearchActive = false
        LibUtil.isFromIsmFlow = isFromIsmFlow
        LibUtil.isSearchSelected = searchSelectedFlag
        setupToolbar()
        initSearchWidget()
        // Screen tracking uses the shared tier; values outside 1 to 4 track nothing.
        val tier: Int = LibUtil.currentTier
        when (tier) {
            1 -> AppHelper.trackScreen(this, this.resources.getString(R.string.shop_landing_activity_tag))
            2 -> AppHelper.trackScreen(this, this.resources.getString(R.string.shop_tire_two_tag))
            3 -> AppHelper.trackScreen(this, this.resources.getString(R.string.shop_tire_three_tag))
            4 -> AppHelper.trackScreen(this, this.resources.getString(R.string.shop_tire_four_tag))
            else -> {}
        }
        LibUtil.adobeTag = getString(R.string.adobeTagsForBelritra_appSHOPNAV)
        shopState?.setPageName(getTierTag())

        // Only the root reloads on resume, and not while onToggle has hidden the tabs. Existing
        // banner observers for this owner are removed before a new one is added, so repeated
        // resumes leave a single observer.
        if (isRootLevel && !skipRootReload) {
            categoriesRecycler.visibility = View.GONE
            onToggle(true)
            loadShopLandingPage()
            shopViewModel.bannerLiveData.removeObservers(this)
            shopViewModel.bannerLiveData.observe(this,
                ShopLandingObserver(this, 0))

            // The banner view's own click listener is replaced on each root resume with a
            // PromotionBannerClickListener.
            bannerWidget.getView().setOnClickListener(PromotionBannerClickListener(this))

        }
    }

    /**
     * Read from the BTT_TIMER extra in onCreate; it may be null when the intent lacks that extra.
     */
    var bttTimer: Timer? = null

    override fun onStart() {
        super.onStart()
        AppUtils.markTimerInteractive(bttTimer)
        // Registering in onStart and unregistering in onStop limits onEvent delivery to while the
        // screen is visible and keeps registration balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Showing the tabs reloads the shop page when the cache is stale, then shows the banner only
     * on the Department tab and restyles the current tab. Hiding removes both the tabs and the
     * banner.
     */
    override fun onToggle(visible: Boolean) {
        if (visible) {
            if (ShopPageViewModel.shouldRefreshCache(this)) {
                skipRootReload = false
                loadShopLandingPage()
            }
            tabViews!!.visibility = View.VISIBLE
            updateBannerVisibility(currentTab == 0)
            styleTabTitle(currentTab)
            tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(this, R.drawable.ic_tab_indicator_home_selection))
        } else {
            tabViews!!.visibility = View.GONE
            bannerWidget.setVisibilityView(View.GONE)
            updateBannerVisibility(false)
        }
        // skipRootReload is true whenever the tabs are hidden. onResume skips the root reload
        // while it is set, so the search or header UI is not replaced.
        skipRootReload = !visible
    }

    /**
     * A visible header overlay hides the grid and clears the feedback page name, hiding the error
     * view only when the cache is stale. Hiding the overlay shows the grid, restores the tier page
     * name and reloads a stale shop page.
     */
    override fun setHeaderVisibility(visibility: Int) {
        overlayLayout.visibility = visibility
        if (visibility == View.VISIBLE) {
            categoriesRecycler.visibility = View.GONE
            if(ShopPageViewModel.shouldRefreshCache(this))
                errorView.visibility = View.GONE
            shopState?.setPageName(null)
        } else {
            categoriesRecycler.visibility = View.VISIBLE
            shopState?.let {
                it.setPageName(getTierTag())
                shopState!!.onScreenChanged(getTierTag())
            }
            if (ShopPageViewModel.shouldRefreshCache(this)) {
                skipRootReload = false
                loadShopLandingPage()
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The home button follows three paths. The in-store search flow uses default handling. An
        // active search is cancelled and tracked without leaving. Otherwise both counters are
        // lowered and the screen finishes.
        if (itemId == android.R.id.home) {
            if (isFromIsmFlow) {
                return super.onOptionsItemSelected(item)
            } else {
                if (LibUtil.isSearchActive) {
                    TrackingUtils.trackEvent(
                        getString(R.string.bootsOmnitureShopSearchCancel),
                        null,
                        null,
                        null
                    )
                    resetSearchState()
                    return true
                }
                backStackDepth--
                LibUtil.currentTier--
                TrackingUtils.trackEvent(
                    getString(R.string.bootsOmnitureShopBack),
                    null,
                    null,
                    null
                )
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
