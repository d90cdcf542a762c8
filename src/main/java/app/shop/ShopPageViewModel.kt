/*
 * Turns a parsed shop page content tree (a ShopAEMElementRoot) into the models the shop screen
 * observes, and publishes them through LiveData. publishShopData posts the raw root first. It then
 * walks four branches of the root's elements map: the department cards under tab1, the two brand
 * groups under tab2, the shopPageBanner, and the deals carousel under tab1. Each model field is
 * filled through the findElementKey then getElementValue pair in the companion object. The
 * department and banner models are single instances held by the view model and filled in place, so
 * each call that reaches the end reposts them, while the brand list and the carousel are posted
 * only when their branch is found. The companion also builds analytics maps, hashes promotion ids
 * to numbers, and reads and writes the shop page cache timestamp.
 */
package app.shop

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEM.ShopAEMElementRoot
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMBrandItem
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselListModel
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselModel
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDepartment
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDepartmentModel
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMPageBanner
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import app.context.CookieHelper
import app.common2.AppHelper
import app.config2.ShopUtils
import app.ui.widget.MiscHelpers
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.utils.TrackingUtils
import java.util.Calendar
import holding.HoldingPageLookup

/**
 * Holds the shop page state for the screen. Every LiveData here is written with postValue, so
 * publishShopData may run off the main thread, and observers get only the latest value when
 * several posts land before the main thread handles them.
 */
class ShopPageViewModel : ViewModel() {
    /**
     * Receives the unprocessed root first in each publishShopData call, before any derived model
     * is built or posted.
     */
    val rootLiveData = MutableLiveData<ShopAEMElementRoot>()

    /**
     * Created once per view model and changed in place by publishShopData. A later call replaces
     * departmentDetails with a fresh list, and the same instance is reposted each time, so
     * observers receive an object they may already hold.
     */
    val department = ShopAEMDepartment()
    @JvmField val pageBanner = ShopAEMPageBanner()
    val departmentLiveData = MutableLiveData<ShopAEMDepartment>()
    val bannerLiveData = MutableLiveData<ShopAEMPageBanner>()
    /**
     * Flat list for the brands tab in display order: the CTA item, the first group title and its
     * brands, then the second group title and its brands.
     */
    val brandsLiveData = MutableLiveData<ArrayList<ShopAEMBrandItem>>()
    val statusLiveData = MutableLiveData<Any?>()

    /**
     * Gets a new model on each call, and only when the tab1 carousel has a deals entry.
     */
    val carouselLiveData = MutableLiveData<ShopAEMDealsCarouselModel>()
    val errorLiveData = MutableLiveData<Any?>()

    /**
     * When a tab2 branch is present it must hold brandTitle1, brandTitle2 and a cta with a title,
     * since those reads use non-null assertions; an exception there leaves the method before the
     * banner, the carousel and the final department and banner posts. Every other branch is
     * guarded by its own containsKey check, so a root lacking that branch just skips it.
     */
    fun publishShopData(shopAEMElementRoot : ShopAEMElementRoot) {
        // Posted before any parsing, so observers of the root still get it even if a later step
        // throws.
        rootLiveData.postValue(shopAEMElementRoot)

        // ── Shared AEM model objects ──────────────────────────────────────────
        val department : ShopAEMDepartment? = this.department
        // Nullable locals that alias the shared fields; writes through them change the very
        // instances posted at the end of the method.
        val pageBanner :ShopAEMPageBanner? = this.pageBanner

        // ── Build department list ─────────────────────────────────────────────

            if (shopAEMElementRoot.elements != null && shopAEMElementRoot.elements?.containsKey("tab1") == true) {
                // tab1 is read twice from the same root map, here for the department cards and
                // again further down for the deals carousel.
                val tab1: ShopAEMElementRoot.Element? = shopAEMElementRoot.elements?.get("tab1")
                val gson = Gson()
                // Both tab1 and its elements map must be non-null before any department lookup;
                // otherwise departmentDetails keeps whatever list an earlier call stored.
                if (tab1 != null && tab1.elements != null) {
                    // departmentDetails is looked up by its exact key here, not through
                    // findElementKey, so its spelling and case must match the content.
                    if (tab1.elements?.containsKey("departmentDetails") == true) {

                        // Serialising the untyped value back to JSON and parsing it as an array of
                        // Element turns the nested maps (read elsewhere as LinkedTreeMap) into
                        // typed Element objects, with their own elements and elementsOrder, that
                        // the helpers below can read.
                        val categoryElementArray: Array<ShopAEMElementRoot.Element> = gson.fromJson<Array<ShopAEMElementRoot.Element>>(
                            gson.toJson(tab1.elements?.get("departmentDetails")),
                            Array<ShopAEMElementRoot.Element>::class.java
                        )

                        // Copied into a list so the loop below can index it; cards keep the order
                        // they had in the content.
                        var departmentList: ArrayList<ShopAEMElementRoot.Element> = arrayListOf()
                        categoryElementArray?.let {
                            departmentList.addAll(categoryElementArray as Array<out ShopAEMElementRoot.Element>)
                        }


                        // ── Build department list using department card keys ──
                        val departmentItems: ArrayList<ShopAEMDepartmentModel> =
                            ArrayList<ShopAEMDepartmentModel>()
                        // One ShopAEMDepartmentModel per card. Every field follows the same
                        // pattern: findElementKey maps the wanted name to the spelling present in
                        // elementsOrder, getElementValue returns (map present, key present,
                        // value), and the field is set only when all three hold; otherwise the new
                        // model keeps its initial value.
                        for (i in departmentList.indices) {
                            val modelObject: ShopAEMDepartmentModel = ShopAEMDepartmentModel()
                            val rootElementObject: ShopAEMElementRoot.Element = departmentList[i]

                            // categoryId → Long
                            val categoryIdKey: String? =
                                findElementKey(rootElementObject, "categoryId")
                            // categoryId must convert through toLong. Gson normally delivers JSON
                            // numbers in untyped maps as Double, so 42.0 becomes 42 and a string
                            // "42" also works, while "42.0" gives null and the field stays unset.
                            val categoryIdTriple: Triple<Boolean, Boolean, Any?> =
                                getElementValue(rootElementObject, categoryIdKey)
                            val hasData = categoryIdTriple?.first ?: false
                            val isValid = categoryIdTriple?.second ?: false
                            val data = categoryIdTriple?.third
                            if (hasData && isValid && data != null && toLong(data) != null) {
                                // toLong runs twice, once to test and once to store; both calls
                                // see the same value and give the same result.
                                modelObject?.categoryId = toLong(data)
                            }

                            // categoryName → String
                            val categoryNameKey: String? =
                                findElementKey(rootElementObject, "categoryName")
                            // String fields are further gated by MiscHelpers.isTextEmpty, which is
                            // handed the whole triple rather than the value; the field is written
                            // only when that call returns false.
                            val categoryNameTriple: Triple<Boolean, Boolean, Any?> =
                                getElementValue(rootElementObject, categoryNameKey)
                            val hasData1 = categoryNameTriple?.first ?: false
                            val isValid1 = categoryNameTriple?.second ?: false
                            val data1 = categoryNameTriple?.third
                            if (hasData1 && isValid1 && data1 != null && !MiscHelpers.isTextEmpty(
                                    categoryNameTriple
                                )
                            ) {
                                modelObject?.categoryName = data1.toString()
                            }

                            // ImageUrl → String
                            val imageUrlKey: String? =
                                findElementKey(rootElementObject, "ImageUrl")
                            // The name is matched against elementsOrder without regard to case, so
                            // content keyed ImageUrl or imageUrl both resolve here.
                            val imageUrlTriple: Triple<Boolean, Boolean, Any?> =
                                getElementValue(rootElementObject, imageUrlKey)
                            val hasData2 = imageUrlTriple?.first ?: false
                            val isValid2 = imageUrlTriple?.second ?: false
                            val data2 = imageUrlTriple?.third
                            if (hasData2 && isValid2 && data2 != null && !MiscHelpers.isTextEmpty(
                                    imageUrlTriple
                                )
                            ) {
                                modelObject?.categoryImageUrl = data2.toString()
                            }

                            // hasChildCategories → Boolean
                            val hasChildCatKey: String? =
                                findElementKey(rootElementObject, "hasChildCategories")
                            val hasChildCatTriple: Triple<Boolean, Boolean, Any?> =
                                getElementValue(rootElementObject, hasChildCatKey)
                            val hasData3 = hasChildCatTriple?.first ?: false
                            val isValid3 = hasChildCatTriple?.second ?: false
                            val data3 = hasChildCatTriple?.third
                            // Only the texts true and false, in any case, pass; toBoolean then
                            // maps TRUE or True to true as well. Anything else, such as yes or 1,
                            // or a missing key, falls to the else branch.
                            if (hasData3 && isValid3 && data3 != null && !MiscHelpers.isTextEmpty(
                                    hasChildCatTriple
                                )
                                && (data3.toString()
                                    .equals("true", ignoreCase = true) || data3.toString()
                                    .equals("false", ignoreCase = true))
                            ) {
                                modelObject?.hasChildCategories = data3.toString().toBoolean()
                            } else {
                                // Storing false on every failed path means this flag never keeps a
                                // value from the model's initial state or from content that did
                                // not parse.
                                modelObject?.hasChildCategories = false
                            }

                            // analyticsOwner → String
                            val analyticsOwnerKey: String? =
                                findElementKey(rootElementObject, "analyticsOwner")
                            val analyticsOwnerTriple: Triple<Boolean, Boolean, Any?> =
                                getElementValue(rootElementObject, analyticsOwnerKey)
                            val hasData4 = analyticsOwnerTriple?.first ?: false
                            val isValid4 = analyticsOwnerTriple?.second ?: false
                            val data4 = analyticsOwnerTriple?.third
                            if (hasData4 && isValid4 && data4 != null && !MiscHelpers.isTextEmpty(
                                    analyticsOwnerTriple
                                )
                            ) {
                                modelObject?.analyticsOwner = data4.toString()
                            }

                            // analyticsBrand → String
                            val analyticsBrandKey: String? =
                                findElementKey(rootElementObject, "analyticsBrand")
                            val analyticsBrandTriple: Triple<Boolean, Boolean, Any?> =
                                getElementValue(rootElementObject, analyticsBrandKey)
                            val hasData5 = analyticsBrandTriple?.first ?: false
                            val isValid5 = analyticsBrandTriple?.second ?: false
                            val data5 = analyticsBrandTriple?.third
                            if (hasData5 && isValid5 && data5 != null && !MiscHelpers.isTextEmpty(
                                    analyticsBrandTriple
                                )
                            ) {
                                modelObject?.analyticsBrand = data5.toString()
                            }

                            // analyticsCampaign → String
                            val analyticsCampaignKey: String? =
                                findElementKey(rootElementObject, "analyticsCampaign")
                            val analyticsCampaignTriple: Triple<Boolean, Boolean, Any?> =
                                getElementValue(rootElementObject, analyticsCampaignKey)
                            val hasData6 = analyticsCampaignTriple?.first ?: false
                            val isValid6 = analyticsCampaignTriple?.second ?: false
                            val data6 = analyticsCampaignTriple?.third
                            if (hasData6 && isValid6 && data6 != null && !MiscHelpers.isTextEmpty(
                                    analyticsCampaignTriple
                                )
                            ) {
                                modelObject?.analyticsCampaign = data6.toString()
                            }

                            // imageAltText → String
                            val imageAltTextKey: String? =
                                findElementKey(rootElementObject, "imageAltText")
                            val imageAltTextTriple: Triple<Boolean, Boolean, Any?> =
                                getElementValue(rootElementObject, imageAltTextKey)
                            val hasData7 = imageAltTextTriple?.first ?: false
                            val isValid7 = imageAltTextTriple?.second ?: false
                            val data7 = imageAltTextTriple?.third
                            if (hasData7 && isValid7 && data7 != null && !MiscHelpers.isTextEmpty(
                                    imageAltTextTriple
                                )
                            ) {
                                modelObject?.imageAltText = data7.toString()
                            }

                            // title and uuid come straight from the element itself, not from its
                            // elements map, so they are copied even when every lookup above
                            // failed.
                            modelObject?.categoryTitle = rootElementObject.title
                            modelObject?.uuid = rootElementObject.uuid
                            // The card is added even when none of its fields could be read, so the
                            // list size always equals the number of parsed card elements.
                            departmentItems?.add(modelObject)
                        }
                        // Replaces the whole list on the shared department object, so cards from
                        // an earlier call do not pile up.
                        department?.departmentDetails = departmentItems
                    }
                }
            }

        // ── Build brand list ──────────────────────────────────────────────────

        if (shopAEMElementRoot.elements != null && shopAEMElementRoot.elements?.containsKey(
                "tab2"
            ) == true) {
            // Unlike tab1, tab2 and its elements map are used without a null check, and the
            // non-null assertions below expect brandTitle1, brandTitle2 and cta to exist.
            val tab2 = shopAEMElementRoot.elements!!.get("tab2")
            //Brand
            val gson = Gson()

            // Each title entry is a map whose value key holds the text; a missing value entry
            // prints as the string null rather than failing, while a missing title entry throws.
            val brandTitle1: String = (tab2?.elements!!["brandTitle1"] as LinkedTreeMap<*, *>?)!!["value"].toString()
            val brandTitle2: String = (tab2.elements!!["brandTitle2"] as LinkedTreeMap<*, *>?)!!["value"].toString()

            // Same JSON round trip as for the department cards, producing typed elements for the
            // first brand group.
            val brandDetailsArray1: Array<ShopAEMElementRoot.Element> = gson.fromJson(gson.toJson(tab2.elements?.get("brandDetails1")),
                Array<ShopAEMElementRoot.Element>::class.java)
            var brandDetailList1: MutableList<ShopAEMElementRoot.Element> = mutableListOf()
            // The list starts empty and is filled from the parsed array, so buildBrandItems always
            // gets a list, possibly empty.
            brandDetailsArray1?.let { detailElements -> brandDetailList1.addAll(detailElements) }

            val brandDetailsArray2: Array<ShopAEMElementRoot.Element> = gson.fromJson(gson.toJson(tab2.elements?.get("brandDetails2")),
                Array<ShopAEMElementRoot.Element>::class.java)
            var brandDetailList2: MutableList<ShopAEMElementRoot.Element> = mutableListOf()
            // Second group, handled exactly like the first and kept separate so each group keeps
            // its own title and numbering.
            brandDetailsArray2?.let { detailElements -> brandDetailList2.addAll(detailElements) }

            // cta is a single element, so it is parsed as one Element instead of an array; its
            // title sits one level deeper under its own elements map.
            val ctaBtn: ShopAEMElementRoot.Element = gson.fromJson(gson.toJson(tab2.elements?.get("cta")),
                ShopAEMElementRoot.Element::class.java)
            // The cast has no null check, so a cta without a title entry throws and ends
            // publishShopData here.
            var ctaTitle: String = (ctaBtn.elements!!["title"] as LinkedTreeMap<*, *>)["value"].toString()

            // Order here is the display order: CTA first, then each title followed by the brands
            // built with that title as their category.
            val brandItemList = ArrayList<ShopAEMBrandItem>()
            brandItemList.add(ShopAEMBrandItem.CTA(ctaTitle))
            brandItemList.add(ShopAEMBrandItem.Title(brandTitle1))
            brandDetailList1?.let {
                brandItemList.addAll(
                    buildBrandItems(brandTitle1, ArrayList(brandDetailList1))
                )
            }
            // The second title is added even when the second group produced no brands, so a title
            // can appear with nothing after it.
            brandItemList.add(ShopAEMBrandItem.Title(brandTitle2))
            brandDetailList2?.let {
                brandItemList.addAll(
                    buildBrandItems(brandTitle2, ArrayList(brandDetailList2))
                )

            }
            // Posted only when tab2 exists; without it brandsLiveData keeps whatever it held.
            brandsLiveData.postValue(brandItemList)
        }

        // ── Build page banner ─────────────────────────────────────────────────
            if (shopAEMElementRoot.elements != null && shopAEMElementRoot.elements!!.containsKey(
                    "shopPageBanner"
                )
            ) {
                val shopPageBannerElement: ShopAEMElementRoot.Element? =
                    shopAEMElementRoot.elements!!.get("shopPageBanner")
                // Both the banner element and its inner map must be present; otherwise the shared
                // banner is left untouched but is still posted at the end.
                if (shopPageBannerElement != null && shopPageBannerElement.elements != null) {
                    // Writes go into the view model's single banner instance, so fields not set in
                    // this call keep their earlier values.
                    val modelObject: ShopAEMPageBanner? = pageBanner


                    // imageUrl → String
                    val imageUrlKey: String? =
                        findElementKey(shopPageBannerElement, "imageUrl")
                    // Banner keys are matched without regard to case, so imageUrl here also finds
                    // ImageUrl or IMAGEURL in content.
                    val imageUrlTriple: Triple<Boolean, Boolean, Any?> =
                        getElementValue(shopPageBannerElement, imageUrlKey)
                    val hasData = imageUrlTriple?.first ?: false
                    val isValid = imageUrlTriple?.second ?: false
                    val data = imageUrlTriple?.third
                    // Same gate as the department fields: key found, value present, and
                    // MiscHelpers.isTextEmpty false for the triple.
                    if (hasData && isValid && data != null && !MiscHelpers.isTextEmpty(imageUrlTriple)) {
                        modelObject?.imageUrl = data.toString()
                    }

                    // linktype → String
                    val linktypeKey: String? =
                        findElementKey(shopPageBannerElement, "linktype")
                    val linktypeTriple: Triple<Boolean, Boolean, Any?> =
                        getElementValue(shopPageBannerElement, linktypeKey)
                    val hasData1 = linktypeTriple?.first ?: false
                    val isValid1 = linktypeTriple?.second ?: false
                    val data1 = linktypeTriple?.third
                    if (hasData1 && isValid1 && data1 != null && !MiscHelpers.isTextEmpty(linktypeTriple)) {
                        modelObject?.linktype = data1.toString()
                    }

                    // imagealttext → String
                    val imageAltTextKey: String? =
                        findElementKey(shopPageBannerElement, "imagealttext")
                    val imageAltTextTriple: Triple<Boolean, Boolean, Any?> =
                        getElementValue(shopPageBannerElement, imageAltTextKey)
                    val hasData2 = imageAltTextTriple?.first ?: false
                    val isValid2 = imageAltTextTriple?.second ?: false
                    val data2 = imageAltTextTriple?.third
                    if (hasData2 && isValid2 && data2 != null && !MiscHelpers.isTextEmpty(imageAltTextTriple)) {
                        modelObject?.imageAltText = data2.toString()
                    }

                    // ctalink → String
                    val ctaLinkKey: String? =
                        findElementKey(shopPageBannerElement, "ctalink")
                    val ctaLinkTriple: Triple<Boolean, Boolean, Any?> =
                        getElementValue(shopPageBannerElement, ctaLinkKey)
                    val hasData3 = ctaLinkTriple?.first ?: false
                    val isValid3 = ctaLinkTriple?.second ?: false
                    val data3 = ctaLinkTriple?.third
                    if (hasData3 && isValid3 && data3 != null && !MiscHelpers.isTextEmpty(ctaLinkTriple)) {
                        modelObject?.ctalink = data3.toString()
                    }

                    // analyticsTag → String
                    val analyticsTagKey: String? =
                        findElementKey(shopPageBannerElement, "analyticsTag")
                    val analyticsTagTriple: Triple<Boolean, Boolean, Any?> =
                        getElementValue(shopPageBannerElement, analyticsTagKey)
                    val hasData4 = analyticsTagTriple?.first ?: false
                    val isValid4 = analyticsTagTriple?.second ?: false
                    val data4 = analyticsTagTriple?.third
                    if (hasData4 && isValid4 && data4 != null && !MiscHelpers.isTextEmpty(analyticsTagTriple)) {
                        modelObject?.analyticsTag = data4.toString()
                    }

                    // contenttype → String
                    val contentTypeKey: String? =
                        findElementKey(shopPageBannerElement, "contenttype")
                    val contentTypeTriple: Triple<Boolean, Boolean, Any?> =
                        getElementValue(shopPageBannerElement, contentTypeKey)
                    val hasData5 = contentTypeTriple?.first ?: false
                    val isValid5 = contentTypeTriple?.second ?: false
                    val data5 = contentTypeTriple?.third
                    if (hasData5 && isValid5 && data5 != null && !MiscHelpers.isTextEmpty(contentTypeTriple)) {
                        modelObject?.contenttype = data5.toString()
                    }

                    // enableBanner → Boolean
                    val enableBannerKey: String? =
                        findElementKey(shopPageBannerElement, "enableBanner")
                    // Same rule as hasChildCategories: only true or false in any case is kept, and
                    // every other outcome sets enableBanner to false, so this field never carries
                    // over from an earlier call.
                    val enableBannerTriple: Triple<Boolean, Boolean, Any?> =
                        getElementValue(shopPageBannerElement, enableBannerKey)
                    val hasData6 = enableBannerTriple?.first ?: false
                    val isValid6 = enableBannerTriple?.second ?: false
                    val data6 = enableBannerTriple?.third
                    if (hasData6 && isValid6 && data6 != null && !MiscHelpers.isTextEmpty(enableBannerTriple)
                        && (data6.toString().equals("true", ignoreCase = true) || data6.toString()
                            .equals("false", ignoreCase = true))
                    ) {
                        modelObject?.enableBanner = data6.toString().toBoolean()
                    } else {
                        modelObject?.enableBanner = false
                    }

                    // analyticsOwner → String
                    val analyticsOwnerKey: String? =
                        findElementKey(shopPageBannerElement, "analyticsOwner")
                    val analyticsOwnerTriple: Triple<Boolean, Boolean, Any?> =
                        getElementValue(shopPageBannerElement, analyticsOwnerKey)
                    val hasData7 = analyticsOwnerTriple?.first ?: false
                    val isValid7 = analyticsOwnerTriple?.second ?: false
                    val data7 = analyticsOwnerTriple?.third
                    if (hasData7 && isValid7 && data7 != null && !MiscHelpers.isTextEmpty(analyticsOwnerTriple)) {
                        modelObject?.analyticsOwner = data7.toString()
                    }

                    // analyticsBrand → String
                    val analyticsBrandKey: String? =
                        findElementKey(shopPageBannerElement, "analyticsBrand")
                    val analyticsBrandTriple: Triple<Boolean, Boolean, Any?> =
                        getElementValue(shopPageBannerElement, analyticsBrandKey)
                    val hasData8 = analyticsBrandTriple?.first ?: false
                    val isValid8 = analyticsBrandTriple?.second ?: false
                    val data8 = analyticsBrandTriple?.third
                    if (hasData8 && isValid8 && data8 != null && !MiscHelpers.isTextEmpty(analyticsBrandTriple)) {
                        modelObject?.analyticsBrand = data8.toString()
                    }

                    // analyticsCampaign → String
                    val analyticsCampaignKey: String? =
                        findElementKey(
                            shopPageBannerElement,
                            "analyticsCampaign"
                        )
                    val analyticsCampaignTriple: Triple<Boolean, Boolean, Any?> =
                        getElementValue(shopPageBannerElement, analyticsCampaignKey)
                    val hasData9 = analyticsCampaignTriple?.first ?: false
                    val isValid9 = analyticsCampaignTriple?.second ?: false
                    val data9 = analyticsCampaignTriple?.third
                    if (hasData9 && isValid9 && data9 != null && !MiscHelpers.isTextEmpty(
                            analyticsCampaignTriple
                        )
                    ) {
                        modelObject?.analyticsCampaign = data9.toString()
                    }

                    // uuid and title come from the banner element itself and are overwritten on
                    // every call that reaches this block, even with null.
                    modelObject?.uuid = shopPageBannerElement.uuid
                    modelObject?.title = shopPageBannerElement.title

                }
            }

        // ── Build deals carousel model ─────────────────────────────────────────
            if (shopAEMElementRoot.elements != null && shopAEMElementRoot.elements!!.containsKey(
                    "tab1"
                ) == true) {
                // Second pass over tab1, this time for the carousel, with its own Gson instance.
                val tab1: ShopAEMElementRoot.Element? =
                    shopAEMElementRoot.elements!!.get("tab1")
                val gson = Gson()
                if (tab1 != null && tab1.elements != null) {
                    // The carousel entry is found through elementsOrder, so its name may differ in
                    // case from dealsCarousel; containsKey is handed whatever findElementKey
                    // returns, including null when no name matches.
                    if (tab1.elements!!.containsKey(findElementKey(tab1, "dealsCarousel"))) {
                        // A fresh model each call, so carousel state never carries over between
                        // calls.
                        val dealsCarouselModel: ShopAEMDealsCarouselModel? =
                            ShopAEMDealsCarouselModel()
                        // The same JSON round trip turns the raw carousel map into an Element so
                        // its own elementsOrder can be searched.
                        val carouselElement: ShopAEMElementRoot.Element = gson.fromJson(
                            gson.toJson(tab1.elements!![findElementKey(tab1, "dealsCarousel")]),
                            ShopAEMElementRoot.Element::class.java
                        )

                        // title → String
                        if (carouselElement.elements != null) {
                            // title is read only when its key exists; an absent title leaves
                            // carouselTitle at the model's initial value.
                            if (carouselElement.elements!!.containsKey(
                                    findElementKey(
                                        carouselElement,
                                        "title"
                                    )
                                )
                            ) {
                                val titleKey: String? =
                                    findElementKey(carouselElement, "title")
                                val titleTriple: Triple<Boolean, Boolean, Any?> =
                                    getElementValue(carouselElement, titleKey)
                                val hasData10 = titleTriple?.first ?: false
                                val isValid10 = titleTriple?.second ?: false
                                val data10 = titleTriple?.third
                                if (hasData10 && isValid10 && data10 != null && !MiscHelpers.isTextEmpty(
                                        titleTriple
                                    )
                                ) {
                                    dealsCarouselModel?.carouselTitle = data10.toString()
                                }
                            }
                        }

                        // enableDeals → Boolean
                        if (carouselElement.elements != null) {
                            // When enableDeals exists but is not true or false in any case, the
                            // else branch stores false; when the key is absent the flag is never
                            // touched.
                            if (carouselElement.elements!!.containsKey(
                                    findElementKey(
                                        carouselElement,
                                        "enableDeals"
                                    )
                                )
                            ) {
                                val enableKey: String? =
                                    findElementKey(carouselElement, "enableDeals")
                                val enableTriple: Triple<Boolean, Boolean, Any?> =
                                    getElementValue(carouselElement, enableKey)
                                val hasData11 = enableTriple?.first ?: false
                                val isValid11 = enableTriple?.second ?: false
                                val data11 = enableTriple?.third
                                if (hasData11 && isValid11 && data11 != null && !MiscHelpers.isTextEmpty(
                                        enableTriple
                                    )
                                    && (data11.toString()
                                        .equals("true", ignoreCase = true) || data11.toString()
                                        .equals(
                                            "false",
                                            ignoreCase = true
                                        ))
                                ) {
                                    dealsCarouselModel?.isCarouselDealsEnable =
                                        data11.toString().toBoolean()
                                } else {
                                    dealsCarouselModel?.isCarouselDealsEnable = false
                                }
                            }
                        }

                        if (carouselElement.elements != null) {
                            // The carousel is posted only from inside this block, so a carousel
                            // with a title and flag but no deals entry is built and then dropped.
                            if (carouselElement.elements!!
                                    .containsKey(findElementKey(carouselElement, "deals"))
                            ) {

                                // Deals are an array, so they go through the array form of the
                                // round trip, like the department cards.
                                val dealsArray: Array<ShopAEMElementRoot.Element> = gson.fromJson(
                                    gson.toJson(
                                        carouselElement.elements!!.get(
                                            findElementKey(carouselElement, "deals")
                                        )
                                    ),
                                    Array<ShopAEMElementRoot.Element>::class.java
                                )
                                var dealsList: MutableList<ShopAEMElementRoot.Element> =
                                    mutableListOf()
                                dealsArray?.let { dealsList.addAll(dealsArray) }

                                val dealsModelList: ArrayList<ShopAEMDealsCarouselListModel> =
                                    arrayListOf()
                                // repeat walks the deals by index and keeps them in content order;
                                // each deal gets the same lookup pattern as the department cards.
                                repeat(dealsList.size) { i ->
                                    val modelObject: ShopAEMDealsCarouselListModel =
                                        ShopAEMDealsCarouselListModel()
                                    val dealElement = dealsList[i]

                                    // categoryId → Long
                                    val categoryIdKey: String? =
                                        findElementKey(dealElement, "categoryId")
                                    val categoryIdTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, categoryIdKey)
                                    val hasData20 = categoryIdTriple?.first ?: false
                                    val isValid20 = categoryIdTriple?.second ?: false
                                    val data20 = categoryIdTriple?.third
                                    // categoryId goes through toLong, so 7.0 stores 7 and text
                                    // that is not a whole number leaves the field unset.
                                    if (hasData20 && isValid20 && data20 != null && toLong(data20) != null) {
                                        modelObject?.categoryId = toLong(data20)
                                    }

                                    // imageAltText → String
                                    val imageAltTextKey: String? =
                                        findElementKey(dealElement, "imageAltText")
                                    val imageAltTextTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, imageAltTextKey)
                                    val hasData21 = imageAltTextTriple?.first ?: false
                                    val isValid21 = imageAltTextTriple?.second ?: false
                                    val data21 = imageAltTextTriple?.third
                                    if (hasData21 && isValid21 && data21 != null && !MiscHelpers.isTextEmpty(
                                            imageAltTextTriple
                                        )
                                    ) {
                                        modelObject?.imageAltText = data21.toString()
                                    }

                                    // promoText → String
                                    val promoTextKey: String? =
                                        findElementKey(dealElement, "promoText")
                                    val promoTextTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, promoTextKey)
                                    val hasData22 = promoTextTriple?.first ?: false
                                    val isValid22 = promoTextTriple?.second ?: false
                                    val data22 = promoTextTriple?.third
                                    if (hasData22 && isValid22 && data22 != null && !MiscHelpers.isTextEmpty(
                                            promoTextTriple
                                        )
                                    ) {
                                        modelObject?.promoText = data22.toString()
                                    }

                                    // redirectUrl → String
                                    val redirectUrlKey: String? =
                                        findElementKey(dealElement, "redirectUrl")
                                    val redirectUrlTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, redirectUrlKey)
                                    val hasData23 = redirectUrlTriple?.first ?: false
                                    val isValid23 = redirectUrlTriple?.second ?: false
                                    val data23 = redirectUrlTriple?.third
                                    if (hasData23 && isValid23 && data23 != null && !MiscHelpers.isTextEmpty(
                                            redirectUrlTriple
                                        )
                                    ) {
                                        modelObject?.redirectUrl = data23.toString()
                                    }

                                    // offerName → ArrayList<String>
                                    val offerNameKey: String? =
                                        findElementKey(dealElement, "offerName")
                                    val offerNameTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, offerNameKey)
                                    val hasData24 = offerNameTriple?.first ?: false
                                    val isValid24 = offerNameTriple?.second ?: false
                                    val data24 = offerNameTriple?.third
                                    // offerName is read only when the usual three checks pass; the
                                    // model's offer fields otherwise stay at their initial values.
                                    if (hasData24 && isValid24 && data24 != null && !MiscHelpers.isTextEmpty(
                                            offerNameTriple
                                        )
                                    ) {
                                        // offerName may arrive as bracketed text or as something
                                        // Gson reads as a JSON array of strings; any exception
                                        // from either path is caught, so the remaining fields of
                                        // this deal and later deals are still processed.
                                        try {
                                            // The raw text is stored before parsing, so
                                            // offerNameStr survives even when the parsing below
                                            // throws.
                                            modelObject?.offerNameStr = data24.toString()
                                            val offerNameStr: String? = data24.toString()
                                            // Bracketed text goes to parseList; for example [10%
                                            // off, Free ship] becomes the two items 10% off and
                                            // Free ship.
                                            if (offerNameStr?.startsWith("[") == true && offerNameStr.endsWith(
                                                    "]"
                                                )
                                            ) {
                                                modelObject?.offerName = data24.toString().parseList()
                                            } else {
                                                // Any other text is given to Gson as a JSON array of
                                                // strings, with a TypeToken carrying the element
                                                // type.
                                                val offerList: ArrayList<String> =
                                                    Gson().fromJson<ArrayList<String>>(
                                                        offerNameStr,
                                                        object :
                                                            TypeToken<ArrayList<String?>?>() {}.getType()
                                                    )
                                                modelObject?.offerName = offerList
                                            }
                                        } catch (e: Exception) {
                                            // On failure offerName keeps its initial value while
                                            // offerNameStr already holds the raw text.
                                            e.printStackTrace()
                                        }
                                    }

                                    // productId → String
                                    val productIdKey: String? =
                                        findElementKey(dealElement, "productId")
                                    val productIdTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, productIdKey)
                                    val hasData25 = productIdTriple?.first ?: false
                                    val isValid25 = productIdTriple?.second ?: false
                                    val data25 = productIdTriple?.third
                                    if (hasData25 && isValid25 && data25 != null && !MiscHelpers.isTextEmpty(
                                            productIdTriple
                                        )
                                    ) {
                                        modelObject?.productId = data25.toString()
                                    }

                                    // imageUrl → String
                                    val imageUrlKey: String? =
                                        findElementKey(dealElement, "imageUrl")
                                    val imageUrlTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, imageUrlKey)
                                    val hasData26 = imageUrlTriple?.first ?: false
                                    val isValid26 = imageUrlTriple?.second ?: false
                                    val data26 = imageUrlTriple?.third
                                    if (hasData26 && isValid26 && data26 != null && !MiscHelpers.isTextEmpty(
                                            imageUrlTriple
                                        )
                                    ) {
                                        modelObject?.imageUrl = data26.toString()
                                    }

                                    // dealDescription → String
                                    val dealDescKey: String? =
                                        findElementKey(dealElement, "dealDescription")
                                    val dealDescTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, dealDescKey)
                                    val hasData27 = dealDescTriple?.first ?: false
                                    val isValid27 = dealDescTriple?.second ?: false
                                    val data27 = dealDescTriple?.third
                                    if (hasData27 && isValid27 && data27 != null && !MiscHelpers.isTextEmpty(
                                            dealDescTriple
                                        )
                                    ) {
                                        modelObject?.dealDescription = data27.toString()
                                    }

                                    // contentType → String
                                    val dealsContentTypeKey: String? =
                                        findElementKey(dealElement, "contentType")
                                    val deaslContentTypeTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, dealsContentTypeKey)
                                    val hasData28 = deaslContentTypeTriple?.first ?: false
                                    val isValid28 = deaslContentTypeTriple?.second ?: false
                                    val data28 = deaslContentTypeTriple?.third
                                    if (hasData28 && isValid28 && data28 != null && !MiscHelpers.isTextEmpty(
                                            deaslContentTypeTriple
                                        )
                                    ) {
                                        modelObject?.contentType = data28.toString()
                                    }

                                    // analyticsTag → String
                                    val dealAnalyticsTagKey: String? =
                                        findElementKey(dealElement, "analyticsTag")
                                    val dealAnalyticsTagTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, dealAnalyticsTagKey)
                                    val hasData29 = dealAnalyticsTagTriple?.first ?: false
                                    val isValid29 = dealAnalyticsTagTriple?.second ?: false
                                    val data29 = dealAnalyticsTagTriple?.third
                                    if (hasData29 && isValid29 && data29 != null && !MiscHelpers.isTextEmpty(
                                            dealAnalyticsTagTriple
                                        )
                                    ) {
                                        modelObject?.analyticsTag = data29.toString()
                                    }

                                    // analyticsOwner → String
                                    val dealAnalyticsOwnerKey: String? =
                                        findElementKey(
                                            dealElement,
                                            "analyticsOwner"
                                        )
                                    val dealsAnalyticsOwnerTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, dealAnalyticsOwnerKey)
                                    val hasData210 = dealsAnalyticsOwnerTriple?.first ?: false
                                    val isValid210 = dealsAnalyticsOwnerTriple?.second ?: false
                                    val data210 = dealsAnalyticsOwnerTriple?.third
                                    if (hasData210 && isValid210 && data210 != null && !MiscHelpers.isTextEmpty(
                                            dealsAnalyticsOwnerTriple
                                        )
                                    ) {
                                        modelObject?.analyticsOwner = data210.toString()
                                    }

                                    // analyticsBrand → String
                                    val dealAnalyticsBrandKey: String? =
                                        findElementKey(
                                            dealElement,
                                            "analyticsBrand"
                                        )
                                    val dealAnalyticsBrandTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, dealAnalyticsBrandKey)
                                    val hasData211 = dealAnalyticsBrandTriple?.first ?: false
                                    val isValid211 = dealAnalyticsBrandTriple?.second ?: false
                                    val data211 = dealAnalyticsBrandTriple?.third
                                    if (hasData211 && isValid211 && data211 != null && !MiscHelpers.isTextEmpty(
                                            dealAnalyticsBrandTriple
                                        )
                                    ) {
                                        modelObject?.analyticsBrand = data211.toString()
                                    }

                                    // analyticsCampaign → String
                                    val dealAnalyticsCampaignKey: String? =
                                        findElementKey(
                                            dealElement,
                                            "analyticsCampaign"
                                        )
                                    val dealAnalyticsCampaignTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, dealAnalyticsCampaignKey)
                                    val hasData212 = dealAnalyticsCampaignTriple?.first ?: false
                                    val isValid212 = dealAnalyticsCampaignTriple?.second ?: false
                                    val data212 = dealAnalyticsCampaignTriple?.third
                                    if (hasData212 && isValid212 && data212 != null && !MiscHelpers.isTextEmpty(
                                            dealAnalyticsCampaignTriple
                                        )
                                    ) {
                                        modelObject?.analyticsCampaign = data212.toString()
                                    }

                                    // categoryName → String
                                    val dealCategoryNameKey: String? =
                                        findElementKey(dealElement, "categoryName")
                                    val dealCategoryNameTriple: Triple<Boolean, Boolean, Any?> =
                                        getElementValue(dealElement, dealCategoryNameKey)
                                    val hasData213 = dealCategoryNameTriple?.first ?: false
                                    val isValid213 = dealCategoryNameTriple?.second ?: false
                                    val data213 = dealCategoryNameTriple?.third
                                    if (hasData213 && isValid213 && data213 != null && !MiscHelpers.isTextEmpty(
                                            dealCategoryNameTriple
                                        )
                                    ) {
                                        modelObject?.categoryName = data213.toString()
                                    }

                                    // uuid comes from the deal element itself and is what
                                    // buildDealAnalytics later hashes into promotion_id.
                                    modelObject?.uuid = dealElement.uuid

                                    // Every deal is added, even one whose lookups all failed, so
                                    // list positions match the order in content.
                                    dealsModelList?.add(modelObject)
                                }
                                // The carousel always gets the full list here, possibly empty when
                                // deals parsed to no elements.
                                dealsCarouselModel?.dealsList = dealsModelList

                                // The only place the carousel is published; it is not posted when
                                // tab1, the carousel or its deals entry is missing.
                                carouselLiveData.postValue(dealsCarouselModel)

                            }
                        }
                    }
                }
            }

        // Reached only when no earlier step threw; the shared department and banner instances are
        // posted even when their branches were absent, so observers get them after every completed
        // call.
        departmentLiveData.postValue(department)
        bannerLiveData.postValue(pageBanner)
    }
    /**
     * Stateless helpers used by publishShopData and by analytics and cache code; none of them
     * needs a view model instance.
     */
    companion object {

        // ── Utility helpers ───────────────────────────────────────────────────

        /** Safely converts a raw Gson deserialized value to Long. Handles Double, Int, String and Long. */
        fun toLong(value: Any?): Long? = when (value) {
            is Long   -> value
            is Int    -> value.toLong()
            is Double -> value.toLong()
            is String -> value.toLongOrNull()
            else      -> null
        }

        /** Produces a stable, non-negative Long hash from a String for use as a numeric promotion_id. */
        fun stableHash(value: String): Long {
            // Base-31 polynomial over the character codes, kept in a Long. Overflow wraps, and the
            // sign bit is cleared at the end, so the result is never negative. For example,
            // "ab" gives 97 * 31 + 98 = 3105. An empty string returns 0.
            if (value.isEmpty()) return 0L
            var hash = 0L
            for (ch in value) {
                hash = hash * 31 + ch.code
            }
            return hash and Long.MAX_VALUE
        }

        /** Returns the entry of the element's elements order that matches the given name, ignoring case. */
        fun findElementKey(element: ShopAEMElementRoot.Element, attributeName: String): String? {
            // Returns the spelling found in elementsOrder, not attributeName, so the result can
            // serve as the real key into elements. The first case-insensitive match wins when
            // names differ only in case; a null elementsOrder or no match gives null.
            return element.elementsOrder?.firstOrNull {
                it.equals(attributeName, ignoreCase = true)
            }
        }

        /**
         * Returns the parsed list of [ShopAEMBrandItem]s.
         */
        fun buildBrandItems(brandCategory : String, brandDetails: ArrayList<ShopAEMElementRoot.Element>): ArrayList<ShopAEMBrandItem> {
            // Builds one Brand item per detail element from its image, brandName and redirectUrl
            // entries, each a map whose value entry holds the data.
            val brandList = ArrayList<ShopAEMBrandItem>()
            // One try around the whole loop: the first element that lacks a required entry or has
            // the wrong shape ends the loop, and brands built before it are still returned.
            try {
                repeat(brandDetails.size) {
                    val brand : ShopAEMElementRoot.Element = brandDetails[it]
                    // image and redirectUrl are cast as non-null maps, so a missing entry throws;
                    // brandName is cast as nullable and then asserted, which also throws when it
                    // is missing.
                    val image : LinkedTreeMap<*, *> = brand.elements!!["image"] as LinkedTreeMap<*, *>

                    val imageUrl: Any? = image["value"]

                    val brandName: LinkedTreeMap<*, *>? =
                        brand.elements!!["brandName"] as LinkedTreeMap<*, *>?
                    val brandNameUrl: Any? = brandName!!["value"]

                    val redirectUrl: LinkedTreeMap<*, *> = brand.elements!!["redirectUrl"] as LinkedTreeMap<*, *>
                    val redirectUrlFinal: Any? = redirectUrl["value"]

                    // it + 1 gives the 1-based position within this group, so numbering restarts
                    // at 1 for the second group; a missing value entry prints as the text null.
                    brandList.add(ShopAEMBrandItem.Brand(brandNameUrl.toString(), imageUrl.toString(),redirectUrlFinal.toString(),brandCategory, it + 1, ))


                }
            }catch (e: Exception) {
                AppHelper.defaultText
            }
            // On an exception the list is cut short rather than discarded, so the caller may get
            // fewer brands than details.
            return brandList
        }

        /** Returns the first '/'-separated segment of [url]. */
        fun firstPathSegment(url: String): String = url.split("/").firstOrNull() ?: ""

        /** Extracts department-level analytics fields from a [ShopAEMPageBanner]. */
        @JvmStatic
        fun buildBannerAnalytics(shopDepartmentModel: ShopAEMPageBanner): HashMap<String, String> {
            // Builds a fresh map each call; all five keys are always present, with empty text for
            // missing banner fields.
            val itemMap = HashMap<String, String>()
            val analyticsOwner = shopDepartmentModel.analyticsOwner
            // Keeps only the part before the first slash; for example team/sub/page gives team|P|,
            // and a value starting with a slash leaves just |P|.
            val ownerStr = if (analyticsOwner != null) firstPathSegment(analyticsOwner) + "|P|" else ""
            val analyticsBrandStr = shopDepartmentModel.analyticsBrand
            // The brand part ends with TrackingUtils.getTimestamp(), so creative_name varies
            // between calls; when the owner is null but the brand is set, the name starts directly
            // with the brand segment.
            val brandStr = if (analyticsBrandStr != null) firstPathSegment(analyticsBrandStr) + "|" + TrackingUtils.getTimestamp() else ""
            val promotionId  = shopDepartmentModel.uuid ?: ""
            val promotionName = shopDepartmentModel.analyticsCampaign ?: ""
            itemMap["creative_name"] = ownerStr + brandStr
            // The banner is a single slot, so the slot is always Main|1|1.
            itemMap["creative_slot"] = "Main|1|" + 1
            // uuid is hashed with stableHash to give a numeric id; a missing uuid hashes the empty
            // string and gives 0.
            itemMap["promotion_id"]  = stableHash(promotionId).toString()
            itemMap["promotion_name"] = promotionName
            // page_id is the same fixed label for the banner and for each deal.
            itemMap["page_id"] = "Shop: Department"
            return itemMap
        }

        /** Extracts deal-level analytics fields from a [ShopAEMDealsCarouselListModel]. */
        fun buildDealAnalytics(model: ShopAEMDealsCarouselListModel?, index: Int): HashMap<String, String> {
            // Same layout as buildBannerAnalytics, but a null model is accepted and gives empty
            // creative and promotion names and a promotion id of 0.
            val itemMap = HashMap<String, String>()
            val ownerStr       = model?.analyticsOwner?.let { firstPathSegment(it) + "|P|" } ?: ""
            val analyticsBrand = model?.analyticsBrand?.let { firstPathSegment(it) + "|" + TrackingUtils.getTimestamp() } ?: ""
            val promotionId    = model?.uuid ?: ""
            val promotionName  = model?.analyticsCampaign ?: ""
            itemMap["creative_name"]  = ownerStr + analyticsBrand
            // index is 0-based, so the first deal reports slot Main|1|1 and the fourth Main|1|4.
            itemMap["creative_slot"]  = "Main|1|"+(index+1)
            itemMap["promotion_id"]   = stableHash(promotionId).toString()
            itemMap["promotion_name"] = promotionName
            itemMap["page_id"] = "Shop: Department"
            return itemMap
        }

        /** Parses a bracketed, comma-separated list string into an ArrayList<String>. */
        fun String.parseList(): ArrayList<String> {
            // removeSurrounding strips the brackets only when both are there; text with just one
            // bracket is left whole.
            val cleaned = this
                .removeSurrounding("[", "]")   // remove enclosing [ ] when both are present
            // Splitting on a comma plus space means [A,B] stays one item A,B, and an empty []
            // gives a single empty item.
            val items = cleaned
                .split(", ")       // split by comma (with space after comma)
                .map { it.trim() } // trim whitespace around each item
            return ArrayList(items)
        }

        /** Looks up [key] in the element's map and returns (elements present, key present, its "value" entry). */
        fun getElementValue(element:  ShopAEMElementRoot.Element, key: String?): Triple<Boolean, Boolean, Any?> {
            // A missing elements map gives (false, false, null), which every caller treats as no
            // data.
            val map = element.elements
                ?: return Triple(false, false, null)
          // key may be null when findElementKey found no match, and containsKey then decides with
          // that null.
          return if (map.containsKey(key)) {
              // The entry must be a map; any other value makes this cast throw, and the exception
              // goes back to the caller.
              val inner = map.get(key) as LinkedTreeMap<*,*>
              if (inner.containsKey("value")) {
                  Triple(true, true, inner["value"])
              } else {
                  // A key present without a value entry still reports (true, true) with null data,
                  // which is why callers also test the third part.
                  Triple(true, true, null)
              }
          }else {
                // Key not present: the map exists but the field is absent, so the second part is
                // false.
                Triple(true, false, null)
            }
        }

        /** True for null, empty strings, collections, arrays and maps, non-positive numbers and false. */
        fun isEmptyValue(value: java.io.Serializable?): Boolean {
            if (value == null) {
                return true
            }

            // Numbers count as empty when zero or negative, so -3 and 0.0 are empty while 0.5 is
            // not; false is empty and true is not; types not listed are never empty.
            return when (value) {
                is String -> value.isEmpty()
                is Number -> value.toDouble() <= 0
                is Boolean -> !value
                is Collection<*> -> value.isEmpty()
                is Array<*> -> value.isEmpty()
                is Map<*, *> -> value.isEmpty()
                else -> false
            }
        }
        fun isGarteRen(pageName: String): Boolean {
            // Reads the stored text under HOLDING_PAGE_RESPONCES from the application context held
            // by CookieHelper.
            val responses = PreferenceStore.getString(
                CookieHelper.application,
                "HOLDING_PAGE_RESPONCES"
            )
            // Any position other than -1 from HoldingPageLookup.indexOf counts as a match for
            // pageName.
            return HoldingPageLookup.indexOf(pageName, responses) != -1
        }

        /** True when no cached shop page exists or the cached copy has expired. */
        fun shouldRefreshCache(context: ShopLandingActivity): Boolean {
            // A stored 0 means no cached copy yet, or one marked expired by setCacheTimestamp with
            // expire set to true.
            val timestamp = PreferenceStore.getLong(context.getApplicationContext(), "SHOP_PAGE_AEM_ELEMENT_ROOT_TIMESTAMP")
            // The interval is configuration text read through ShopUtils under Shop and
            // shopPageCachingTimeInMins, counted in minutes.
            val refreshInterval: String? = ShopUtils.lookupString("Shop", "shopPageCachingTimeInMins")

            if (timestamp != 0L) {
                // With a timestamp but no configured interval the cache never expires, and the
                // method returns false.
                if (TextUtils.isEmpty(refreshInterval)) {
                    return false
                }
                // A non-numeric interval becomes 0 minutes before it reaches
                // AppHelper.isTimestampExpired.
                val minutes = refreshInterval?.toIntOrNull() ?: 0
                if (!AppHelper.isTimestampExpired(minutes, timestamp)) {
                    return false
                }
            }

            // Reached when the timestamp is 0 or the interval has run out.
            return true
        }

        /**
         * Pairs with shouldRefreshCache through the same preference key, which both must keep
         * identical.
         */
        fun setCacheTimestamp(context: Context, expire: Boolean){
            if (expire) {
                // Writing 0 makes the next shouldRefreshCache call return true whatever interval
                // is configured.
                PreferenceStore.putLong(context, "SHOP_PAGE_AEM_ELEMENT_ROOT_TIMESTAMP", 0L  )
            }else {
                // The current time in milliseconds starts a new caching interval, measured from
                // this call.
                PreferenceStore.putLong(context, "SHOP_PAGE_AEM_ELEMENT_ROOT_TIMESTAMP", Calendar.getInstance().timeInMillis)
            }
        }
    }
}
