/*
 * Shows a list of brands grouped by letter, built from a JSON string passed in the launching
 * intent, with a letter scrubber beside the list and a search field above it. onCreate parses the
 * response and flattens each section's named entries into allItems, marking the first entry of
 * each section as its header. It then appends two blank rows and hands the list both to the
 * adapter and to a SideSelector, which scrolls the list when touched. allItems stays the
 * unfiltered list that clearSearchResults restores, and SideSelector reads and writes this
 * activity's sticky view fields, vibrator and currentSection while scrubbing. openBrand handles a
 * tapped brand: offline it shows a retry alert, otherwise it logs analytics and opens a holding
 * page, a web page or a search results screen.
 */
package com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands

import com.calberel.android.cui.model.CustomDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.shop.atoz.BrandAdapter
import ui.shop.atoz.SearchLayoutListener
import ui.shop.atoz.SectionScrollListener
import json.JsonHelper
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.analytics.data.PageDataLayer
import app.binding.ImageUrlResolver
import app.common2.AppHelper
import app.dialog.DialogDismissListener
import app.links.UrlLauncher
import app.login.listeners.OneTrustIabHelper
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler
import app.navigation2.AppUtils
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements
import com.nornenix.flagship.android.app.ui.shop.utils.AtoZBrandAnalyticsUtils
import com.nornenix.flagship.android.app.ui.shop.widget.ShopAutoCompleteTextView
import com.nornenix.flagship.android.app.utils.FeedbackController
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.ModalTextWatcher
import com.google.gson.GsonBuilder
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.cui.chrometab.model.ChromeTabModel
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.util.DeviceUtils
import holding.HoldingPageLookup
import java.net.URL
import java.util.ArrayList
import java.util.HashMap

class AtoZBrandActivity : ShopBaseActivity() {
    val pageTitle = "Brands A-Z"
    /**
     * Keys used only by openBrand when building the search-list launch: brandKey keys the filter
     * JSON map, brandListKey keys the selected-items JSON map, and the others are bundle keys.
     */
    val filteredListKey = "filteredList"
    val selectedItemKey = "selectedItem"
    val nameKey = "Name"
    val brandKey = "brand"
    val brandListKey = "Brand"
    val isFromBrandKey = "isFromBrand"
    var brandListView: RecyclerView? = null
    var sideSelectorLayout: LinearLayout? = null
    var scrubberContainer: ConstraintLayout? = null
    var isLoaded: Boolean = false
    var searchView: ShopAutoCompleteTextView? = null
    var searchPlaceholderLayout: LinearLayout? = null
    var shopCloseIcon: LinearLayout? = null
    var parentView: ConstraintLayout? = null
    var searchFailureView: ConstraintLayout? = null
    var suggestedHeader: TextView? = null
    var adapter: BrandAdapter? = null
    var feedbackController: FeedbackController? = null
    /**
     * Full, unfiltered list in section order plus two blank rows at the end; clearSearchResults
     * rebuilds the adapter from a copy of it, and SideSelector searches it for the '#' row.
     */
    val allItems = java.util.ArrayList<BrandListResponse.ListView>()
    var stickyHighlightView: ConstraintLayout? = null
    var stickyText: TextView? = null
    var stickyLetterView: TextView? = null
    /**
     * Letter shown in the sticky bubble; SideSelector updates the bubble and vibrates only when
     * the touched letter differs from this, and resets it to empty when the touch ends.
     */
    var currentSection: String = ""
    /**
     * Read by SideSelector for the short haptic tick on each letter change.
     */
    var vibrator: Vibrator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLoaded = false
        vibrator = getSystemService(Vibrator::class.java)
        // The title goes into the base class's shared savedTitle as well as onto the visible
        // toolbar.
        ShopBaseActivity.savedTitle = pageTitle
        setPageTitle(pageTitle)
        stickyLetterView = findViewById(R.id.tvStickyLetter)
        brandListView = findViewById(R.id.uiRvBrandList)
        sideSelectorLayout = findViewById(R.id.side_selector_layout)
        scrubberContainer = findViewById(R.id.scrubber_container)
        searchView = findViewById(R.id.serarch_autocomplete_tv)
        searchPlaceholderLayout = findViewById(R.id.search_placeholder_layout)
        shopCloseIcon = findViewById(R.id.shop_close_icon)
        parentView = findViewById(R.id.a2zBrandActivityParentView)
        searchFailureView = findViewById(R.id.shop_search_failure)
        suggestedHeader = findViewById(R.id.suggested_products_header)
        stickyHighlightView = findViewById(R.id.sticky_alphabet_highlight)
        stickyText = findViewById(R.id.sticky_alphabet_text)
        val mLayoutManager = LinearLayoutManager(this)
        brandListView?.layoutManager = mLayoutManager
        // The adapter starts empty; brands are added only if the intent carries response data, and
        // without it no side selector is created either.
        adapter = BrandAdapter(this, ArrayList<Any?>(), this@AtoZBrandActivity)
        brandListView?.adapter = adapter

        searchView!!.isFocusable = false
        toolbar.setNavigationContentDescription(getString(R.string.back))

        searchView?.addTextChangedListener(ModalTextWatcher(this, 4))
        parentView?.viewTreeObserver?.let {
            it.addOnGlobalLayoutListener(SearchLayoutListener(this))
        }

        shopCloseIcon?.setOnClickListener {
            clearSearchResults()
        }
        brandListView?.addOnScrollListener(SectionScrollListener(this))
        // JSON for a BrandListResponse; when the extra is absent the whole block below is skipped.
        val brandResponseData = intent.getStringExtra("BrandResponseData")
        brandResponseData?.let {
            val brandListItems = ArrayList<BrandListResponse.ListView>()
            // If parsing yields null, no brands are added, but the two blank rows and the side
            // selector are still set up.
            val response = JsonHelper.fromJson(BrandListResponse::class.java, it) as BrandListResponse?

            response?.brandList?.forEach { brand ->
                val sectionStart = brandListItems.size
                brand.listView?.forEachIndexed { index, element ->
                    val item = element as BrandListResponse.ListView?
                    if (!TextUtils.isEmpty(ImageUrlResolver.safeText(item?.brandName))) {
                        // The header letter comes from the section's selector. Only the first
                        // kept (named) entry of each section shows it.
                        item!!.setSectionText(brand.selector)
                        // Example: section "B" with entries [unnamed, "Bose", "Braun"]: the
                        // unnamed entry is skipped, "Bose" is added while size equals sectionStart
                        // and gets the header, and "Braun" does not.
                        item.setShowSectionText(brandListItems.size == sectionStart)
                        brandListItems.add(item)
                    }
                }
            }

            allItems.addAll(brandListItems)
            // Two trailing rows with an empty name and section "#"; they are excluded from the
            // spoken count below.
            allItems.add(makeBlankView())
            allItems.add(makeBlankView())
            val brandAdapter = adapter!!
            brandAdapter.searchKeyWord = ""
            // The items are copied into the adapter's own list, so later edits to allItems do not
            // reach the adapter by themselves.
            brandAdapter.brands!!.addAll(allItems)
            brandAdapter.notifyDataSetChanged()
            // Example: 120 brands give 122 items, and 120 is announced.
            announceResultCount(allItems.size - 2)

            // Create and add SideSelector
            val sideSelector = SideSelector(this)
            // Cleared first; setListView fills the indexer and section letters from the adapter,
            // and setListItems below replaces the empty list with allItems.
            sideSelector.sectionIndexer = null
            sideSelector.setListItems(ArrayList<BrandListResponse.ListView>())
            sideSelector.activity = this

            // Configure paint object
            sideSelector.paint = Paint().apply {
                color = ContextCompat.getColor(this@AtoZBrandActivity, R.color.a2z_scrubber_text_color)
                textSize = resources.getDimension(R.dimen.a2z_scrubber_text_size)
                typeface = Typeface.createFromAsset(resources.assets, resources.getString(R.string.font_robotoBold))
                textAlign = Paint.Align.CENTER
            }

            // Setup highlight paint
            val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.RED
            }

            // Set up the side selector with all required properties
            sideSelector.setListView(brandListView!!)
            sideSelector.setListItems(allItems)

            // Add the side selector to the container
            sideSelectorLayout!!.addView(sideSelector)
        }

        // Posted to the main looper to run once, about one second after onCreate.
        Handler(Looper.getMainLooper()).postDelayed(
            com.lorrovia.sdk.ubform.screenshot.annotation.DispatchRunnable(this, 12), 1000
        )
    }

    companion object {
        const val ACTIVITY_CODE = 0
        /**
         * Placeholder row with an empty brand name and "#" as section text; onCreate appends two
         * of these after the brands.
         */
        fun makeBlankView(): BrandListResponse.ListView {
            val blankView = BrandListResponse.ListView()
            blankView.setBrandName("")
            blankView.setSectionText("#")
            return blankView
        }
    }

    /**
     * The count and the resource text are joined with no separator added here, so 120 is read as
     * "120" followed directly by that text.
     */
    fun announceResultCount(resultCount: Int) {
        val suggestionAnnouncement = getString(R.string.auto_complete_result_count_appeared)
        searchView!!.let {
            it.announceForAccessibility(resultCount.toString() + suggestionAnnouncement)
        }
    }

    /**
     * Passes a fresh copy of allItems with an empty keyword, so whatever the adapter does to its
     * list leaves allItems intact; the close icon is hidden again.
     */
    fun clearSearchResults() {
        adapter?.updateBrands("", ArrayList<Any?>(allItems))
        shopCloseIcon!!.visibility = View.GONE
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_atoz_brand
    }

    /**
     * Updates the heading only when the failure view exists, wrapping the query in single quotes,
     * e.g. nike becomes 'nike'.
     */
    fun showSearchFailure(visibility: Int, query: String) {
        searchFailureView?.let {
            it.visibility = visibility
            suggestedHeader!!.text = String.format(
                getString(R.string.brand_search_failure_heading), "'" + query + "'"
            )
        }
    }

    /**
     * Offline, shows an alert whose retry handler is given this item. Online, it logs a click
     * event and then takes one of two routes depending on isBrandUrl. Each route first checks for
     * a holding page and launches it if one is found.
     */
    fun openBrand(item: BrandListResponse.ListView) {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(
                this,
                "",
                getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again), //Positive Button
                DialogClickHandler(15, this, item),
                getString(R.string.alert_button_close), DialogDismissListener(2)
            )
        } else {
            // Click event with fixed menu "All Brands"; brand and link_text both hold the brand
            // name, and link_url holds the click URL as returned by safeUrl.
            val categoryEvent = EventDataLayer()
            categoryEvent.event = "menu_item_click"
            val atoZBrandAnalyticsUtils = AtoZBrandAnalyticsUtils.getInstance()
            val extras = HashMap<String, String>()
            ImageUrlResolver.safeText(item.brandName).let {
                extras["brand"] = it
            }
            ImageUrlResolver.safeUrl(item.clickUrl).let {
                extras["link_url"] = it
            }
            ImageUrlResolver.safeText(item.brandName).let {
                extras["link_text"] = it
            }
            "All Brands".let {
                extras["menu"] = it
            }

            atoZBrandAnalyticsUtils.trackAnalytics(
                this,
                categoryEvent, extras, null
            )

            // A lookup result other than -1 sends the user to that holding page via
            // LaunchIntentManager instead of the brand URL.
            if (item.isBrandUrl) {
                val nativeItemId: Int = HoldingPageLookup.findGarteRen(
                    "SHOP",
                    PreferenceStore.getString(
                        this,
                        "HOLDING_PAGE_RESPONCES"
                    )
                )
                val spinnerIntent = Intent()
                if (nativeItemId != -1) {
                    LaunchIntentManager.launchGarteRen(this, spinnerIntent, nativeItemId)
                } else if (!TextUtils.isEmpty(item.clickUrl)) {
                    // A clickUrl that is not a valid absolute URL is not opened.
                    val brandUrl = try {
                        // java.net.URL throws for a string with no known protocol, e.g. a bare
                        // domain without a scheme, so such a link is silently ignored.
                        URL(item.clickUrl)
                    } catch (e: java.net.MalformedURLException) {
                        return
                    }
                    val featureName: String = getString(R.string.str_adaptive_brand)
                    // The logon-verification flag is set for the adaptive brand feature before
                    // either launch path below.
                    WebViewPreferenceManager.setVerifyLogonRequired(this@AtoZBrandActivity, featureName)
                    // Cleared here; onResume sets it back to this activity's class name.
                    OneTrustIabHelper.cachedValue = null
                    val retainIntent = Intent()
                    retainIntent.putExtra(
                        "WEB_URL",
                        brandUrl.toString()
                    )
                    retainIntent.putExtra("COOKIE_SET", true)
                    retainIntent.putExtra(
                        "COOKIE_DOMAIN",
                        brandUrl.host
                    )
                    retainIntent.putExtra("HEADER", true)
                    retainIntent.putExtra(
                        "BTT_TIMER", AppUtils.startTimer(
                            "Ntv Brandlister Adaptivebrandpage"
                        )
                    )
                    retainIntent.putExtra(
                        "BT_EVENT_KEY",
                        "Ntv Brandlister Adaptivebrandpage"
                    )
                    retainIntent.putExtra("HEADER_TEXT", "")
                    // External or prescription URLs open in a custom tab that receives only the
                    // URL and chromeTabModel; the extras above are used only by the in-app web
                    // route.
                    if (AppHelper.isExternalUrlDomain(brandUrl.toString()) || AppHelper.isExternalPrescriptionUrl(
                            brandUrl.toString()
                        )
                    ) {
                        val chromeTabModel = ChromeTabModel(
                            "", "", "", "", false,
                            com.calberel.mobile.android.cui.R.drawable.divider_res
                        )
                        UrlLauncher.openCustomTab(Uri.parse(brandUrl.toString()), null, this, chromeTabModel)
                    } else {
                        LaunchIntentManager.navigateWithConfig(
                            this,
                            getString(com.nornenix.flagship.android.shop.ui.shop.R.string.route_shop_web_activity),
                            retainIntent
                        )
                    }
                }
            } else {
                // The non-URL route checks a separate "SHOP_CEP" holding page, then falls back to
                // a search results screen filtered by the brand name.
                val nativeItemId: Int = HoldingPageLookup.findGarteRen(
                    "SHOP_CEP",
                    PreferenceStore.getString(
                        this,
                        "HOLDING_PAGE_RESPONCES"
                    )
                )
                val spinnerIntent = Intent()
                if (nativeItemId != -1) {
                    LaunchIntentManager.launchGarteRen(this, spinnerIntent, nativeItemId)
                } else if (!TextUtils.isEmpty(item.brandName)) {
                    val nameToSearch = item.brandName
                    val intent = Intent(this, ShopSearchListActivity::class.java)
                    val bundle = Bundle()
                    bundle.putBoolean("isBrandA2Z", true)
                    val gson2 = GsonBuilder().create()
                    // Example: brand name "Acme" gives the filter JSON {"brand":["Acme"]}.
                    val map = mapOf(brandKey to listOf(nameToSearch))
                    val filteredJSON: String = gson2.toJson(map)
                    bundle.putSerializable(filteredListKey, filteredJSON)
                    // One filter element whose text and key are both the brand name at level 0,
                    // serialised under "Brand" as the selected item.
                    val filterElements = FilterElements()
                    filterElements.setText(nameToSearch)
                    filterElements.setKey(nameToSearch)
                    filterElements.level = 0

                    val elements = listOf(filterElements)
                    val selectedGson = mapOf(brandListKey to elements)
                    val selectedJSON: String = gson2.toJson(selectedGson)
                    bundle.putSerializable(selectedItemKey, selectedJSON)
                    bundle.putString(nameKey, nameToSearch)
                    bundle.putBoolean(isFromBrandKey, false)
                    bundle.putString("pagesource", "BRAND_LISTER_")
                    // "variant2" is added only when the stored flag is false, which includes when
                    // it was never stored.
                    val isStringPLPLaunch = PreferenceStore.getBoolean(this, "IS_PLP_VARIANT_ONE", false)
                    if (!isStringPLPLaunch) {
                        bundle.putString("Variant_type", "variant2")
                    }
                    intent.putExtra(
                        "BTT_TIMER", AppUtils.startTimer(
                            "Ntv Brandlister SLP"
                        )
                    )
                    intent.putExtra(
                        "BT_EVENT_KEY",
                        "Ntv Brandlister SLP"
                    )
                    // Bundle entries are merged into the intent after the timer extras.
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceUtils.postDelayedRefresh(searchView)
    }

    override fun onResume() {
        // Set before super.onResume; openBrand clears it on the web route.
        OneTrustIabHelper.cachedValue = componentName.className
        super.onResume()
        // A new feedback controller is built on every resume, and the page name is set both before
        // and after the screen-change call.
        feedbackController = FeedbackController.buildPassiveForm(this).p()
        feedbackController!!.setPageName("NativeBrandLister")
        feedbackController?.onScreenChanged("NativeBrandLister")
        feedbackController?.setPageName("NativeBrandLister")

        // The page view is logged on every resume, so returning from a brand screen logs it again.
        val pageEvent = PageDataLayer()
        pageEvent.page_id = "Shop: Brands: A-Z"
        AtoZBrandAnalyticsUtils.getInstance().trackAnalytics(
            this,
            pageEvent, null, null
        )
    }

    /**
     * Both base-class hooks are no-ops on this screen.
     */
    override fun onResetView() {}

    override fun setHeaderVisibility(actionBarLayoutVisibility: Int) {}
}
