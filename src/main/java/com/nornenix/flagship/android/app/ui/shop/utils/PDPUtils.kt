/*
 * Builds AppsFlyer product data for a product details page, checks a brand against a remote-config
 * list, and logs the content-view event. getProductInfoForAfTracking produces the
 * AfCommonEventData that sendAfContentViewEvent then flattens into an event map.
 * isFlixMediaBrandName stands alone and reads remote config on every call.
 */
package com.nornenix.flagship.android.app.ui.shop.utils

import android.app.Activity
import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.nornenix.flagship.android.app.ui.shop.model.PricingInfo
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfo
import com.nornenix.flagship.android.shop.ui.shop.R
import app.common2.AppConfig

import afdata.AfItemData

import app.analytics2.AppsFlyerCallback

import config.RemoteConfig

import holding.HoldingPageLookup
import tracking.AppsFlyerHelper

import java.util.regex.Pattern

class PDPUtils {
    companion object {
        /**
         * Key and namespace that isFlixMediaBrandName uses to look up the comma-separated brand
         * list in remote config.
         */
        const val flixmedia = "FlixMediaBrands"
        const val pdp = "PDP"
    }

    fun getProductInfoForAfTracking(
        productInfo: ProductInfo,
        context: Context,
    ): AfItemData {
        val pricingInfo: PricingInfo? = productInfo.pricingInfo
        val currency: String = pricingInfo?.regular?.currency ?: context.getString(R.string.currency)
        // Prefers the current price, then the regular price, then 0.0. For example, a null current
        // and a regular of 9.99 gives 9.99, which is sent as "9.99" in both the price and value
        // fields.
        val price: Double = pricingInfo?.let { pricingInfo.current?.value ?: pricingInfo.regular?.value } ?: 0.0
        val skuID = productInfo.articleNumber
        // Article number read as a number, so leading zeros are dropped; empty if it isn't numeric.
        val skrRaw = if (skuID != null && skuID.isNotEmpty()) skuID.toLongOrNull()?.toString() ?: "" else ""
        val formattedPrice = price.toString()
        val name = productInfo.wcsProductName ?: ""
        val id = productInfo.wcs?.data?.productPartNumber ?: ""
        val value = price.toString()

        // The fourth field is always sent empty.
        return AfItemData(
            formattedPrice,
            name,
            id,
            "",
            currency,
            value,
            skrRaw,
        )
    }

    fun isFlixMediaBrandName(brandName: String): Boolean {
        return if (brandName.isBlank()) {
            false
        } else {
            val flixMediaBrandList: String =
                RemoteConfig.getValue(
                    pdp,
                    flixmedia,
                )!!
            // Splits on commas with any surrounding whitespace and compares the trimmed brand
            // exactly and case-sensitively. For example, the list "Acme , Beta,Gamma" with brand "
            // Beta " returns true, but "beta" returns false.
            flixMediaBrandList.split(Pattern.compile("\\s*,\\s*").toRegex())
                .contains(brandName.trim().toString())
        }
    }

    /**
     * Logs the AppsFlyer content view event with the given product data.
     *
     * @param afCommonEventData AfCommonEventData
     * @param activity Activity
     */
    fun sendAfContentViewEvent(
        afCommonEventData: AfItemData,
        activity: Activity,
    ) {
        val flavor = HoldingPageLookup.getFlavor()
        val eventName = AppsFlyerHelper.buildEventName(flavor, "af_content_view")
        val values: MutableMap<String, Any> = mutableMapOf()
        AppsFlyerHelper.putCartValues(values, afCommonEventData)
        // The event is logged only when both flags are true; otherwise the map is built and then
        // dropped.
        if (com.urbanairship.f.c && AppConfig.analyticsEnabled) {
            AppsFlyerLib.getInstance().logEvent(activity, eventName, values, AppsFlyerCallback(activity, eventName, values))
        }
    }
}
