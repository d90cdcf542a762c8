/*
 * Collects the string keys used to read shop content maps and page-source values, plus stateless
 * helpers for shop screens. Each helper reads settings through ContentConfig.lookupString and uses
 * the BaseApplication context. The helpers prefix relative links with the shop domain, pad the end
 * of a RecyclerView, and wrap image URLs with a bypass header.
 */
package com.nornenix.flagship.android.app.ui.shop.utils

import androidx.recyclerview.widget.RecyclerView

import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.utils.FeedbackState
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.calberel.android.application.model.PreferenceStore

import appcontext.AppContextHolder as BaseApplication
import app.config2.ShopUtils as ContentConfig

object ShopPageRedesignUtils {

    /**
     * These are field names looked up in content element maps, and one string can back several
     * constants: categoryName is reused in the deals carousel group.
     */
    const val AEM_CATEGORY_ID = "categoryId"
    const val AEM_CATEGORY_IMAGE_URL = "ImageUrl"
    const val AEM_CATEGORY_CATEGORY_NAME = "categoryName"
    const val AEM_CATEGORY_HAS_CHILD_CATEGORIES = "hasChildCategories"

    const val AEM_BRAND_TITLE = "title"
    const val AEM_BRAND_BUTTON_CTA = "cta"
    const val AEM_BRAND_REDIRECT_URL = "redirectUrl"

    const val AEM_BRAND_NAME = "brandName"
    const val AEM_BRAND_TITLE1 = "brandTitle1"
    const val AEM_BRAND_TITLE2 = "brandTitle2"
    const val AEM_BRAND_DETAILS1 = "brandDetails1"
    const val AEM_BRAND_DETAILS2 = "brandDetails2"

    const val AEM_CATEGORY_DEALS_LIST = "deals"

    const val AEM_ELEMENT_KEY_IMAGE = "image"
    const val AEM_UUID = "uuid"
    const val AEM_ELEMENT_KEY_VALUE = "value"
    const val AEM_ELEMENT_KEY_MULTI_VALUE = "multiValue"
    const val ISFROMAEMSHOPPAGE = "ISFROMAEMSHOPPAGE"

    const val KEY_PAGE_SOURCE = "pagesource"
    const val PAGE_SOURCE_DEPARTMENT = "DEPARTMENT_"
    const val PAGE_SOURCE_BRAND = "BRAND_"
    const val PAGE_SOURCE_BRAND_LISTER = "BRAND_LISTER_"
    const val AEM_DEPARTMENT_DETAILS = "departmentDetails"

    const val AEM_PAGE_BANNER = "shopPageBanner"
    const val AEM_PAGE_BANNER_ENABLE_BANNER = "enableBanner"
    /**
     * This key differs in case from the deals carousel contentType key, so the two do not match
     * the same map key.
     */
    const val AEM_PAGE_BANNER_CONTENT_TYPE = "contenttype"
    const val AEM_PAGE_BANNER_CTA_LINK = "ctalink"
    const val AEM_PAGE_BANNER_LINK_TYPE = "linktype"
    const val AEM_PAGE_BANNER_ANALYTICS_TAG = "analyticsTag"
    const val AEM_PAGE_BANNER_IMAGE_ALT_TEXT = "imagealttext"
    const val AEM_PAGE_ANALYTICS_CAMPAIGN = "analyticsCampaign"
    const val AEM_PAGE_ANALYTICS_BRAND = "analyticsBrand"
    const val AEM_PAGE_ANALYTICS_OWNER = "analyticsOwner"
    const val AEM_TAB_TITLE = "tabTitle"
    const val AEM_TAB1 = "tab1"
    const val AEM_TAB2 = "tab2"


    const val AEM_CATEGORY_DEALS_CAROUSEL = "dealsCarousel"
    const val AEM_CATEGORY_DEALS_CAROUSEL_IS_ENABLED = "enableDeals"
    const val AEM_CATEGORY_DEALS_CAROUSEL_CONTENT_TYPE = "contentType"
    const val AEM_CATEGORY_DEALS_CAROUSEL_IMAGE_URL = "imageUrl"
    const val AEM_CATEGORY_DEALS_CAROUSEL_PROMO_TEXT = "promoText"
    const val AEM_CATEGORY_DEALS_CAROUSEL_PRODUCT_ID = "productId"
    const val AEM_CATEGORY_DEALS_CAROUSEL_OFFER_NAME = "offerName"
    const val AEM_CATEGORY_DEALS_CAROUSEL_IMAGE_ALT_TEXT = "imageAltText"
    const val AEM_CATEGORY_DEALS_CAROUSEL_CATEGORY_NAME = "categoryName"
    const val AEM_CATEGORY_DEALS_CAROUSEL_DESCRIPTION = "dealDescription"

    const val SELECTED_ITEM = "selectedItem"
    const val SORT_BY = "sortby"
    const val PROMOTIONAL_ITEM = "Promotional_Text"
    const val FILTER_NAME = "Name"
    const val FILTER_PROMOTIONS = "Promotions"
    const val FILTER_PROMOTIONAL_TEXT = "promotionalText"
    const val FILTERED_LIST = "filteredList"

    @JvmStatic
    fun appendDomainNameIfNotExist(url: String): String {
        var link = url
        if (!link.startsWith("https:") && !link.startsWith("http:")) {
            if (!link.startsWith("/")) {
                link = "/$link"
            }
            val domain = ContentConfig.lookupString("Shop", "Shop_domain_url")!!

            if (!link.contains(domain)) {
                link = domain + link
            }
        }
        return link
    }

    /**
     * Uses 40dp when the feedback button counts as visible and 16dp otherwise, converts it to
     * pixels and attaches a BottomMarginDecoration. The margin is fixed at call time, and each
     * call adds one more decoration.
     */
    @JvmStatic
    fun handleLastRecyclerViewPosition(recyclerView: RecyclerView) {

        val bottomMargin =
            if (isFeedbackActionButtonVisible()) ShopUtils.dpToPx(BaseApplication.context, 40)
            else ShopUtils.dpToPx(BaseApplication.context, 16)

        val decorator = BottomMarginDecoration(bottomMargin)
        recyclerView.addItemDecoration(decorator)
    }

    /**
     * The result comes wholly from FeedbackState.hasWaitedMinutes. It is given the stored
     * feedback_close_time preference and the VisibilityTimeInterval setting, which is passed on
     * even when null.
     */
    private fun isFeedbackActionButtonVisible(): Boolean {
        var visibility = ContentConfig.lookupString("GetFeedback", "VisibilityTimeInterval")
        val feedbackHideTime = PreferenceStore.getLong(BaseApplication.context, "feedback_close_time")
        return FeedbackState.hasWaitedMinutes(feedbackHideTime , visibility)
    }

    /**
     * Returns Any because the result is either a GlideUrl carrying a HoldingBypass header or the
     * bare URL string.
     */
    fun getImageURLWithCustomHeader(targetImageUrl: String?) : Any{
        val isHoldingByePass = ContentConfig.lookupString("Shop" , "isHoldingBypass")
        val headersBuilder = LazyHeaders.Builder()
        var holdingByePassValue : String = "HoldingBypass_Value"
        // A URL containing the boots_roi_url string resource switches the header to the
        // HoldingBypass_Adaptive_Value setting; a null URL keeps HoldingBypass_Value.
        targetImageUrl?.let {
            if (targetImageUrl.contains(BaseApplication.appContext.getString(R.string.boots_roi_url))) {
                holdingByePassValue = "HoldingBypass_Adaptive_Value"
            }
        }
        val headers = headersBuilder
            .addHeader(
                "HoldingBypass",
                ContentConfig.lookupString("Shop", holdingByePassValue).orEmpty()
            )
        // Only an isHoldingBypass setting equal to true, in any letter case, attaches the header.
        // Otherwise the plain string is returned, and a null URL becomes an empty string.
        if (isHoldingByePass != null && isHoldingByePass.equals("true", ignoreCase = true)) {
            return GlideUrl(targetImageUrl, headers.build())
        } else {
            return targetImageUrl?:""
        }

    }
}
