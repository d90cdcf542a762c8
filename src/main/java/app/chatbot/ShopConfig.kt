/*
 * Turns shop configuration lookups, keyed by section and name through ShopUtils.lookupString, into
 * feature flags, URLs and counts. Most flags are true only when the stored text equals "true"
 * ignoring case, so a missing value reads as false. The ROI flag instead comes from a build
 * resource and also switches off the Virtual Assistant.
 */
package app.chatbot

import app.config2.ShopUtils
import app.context.CookieHelper
import app.delay.toIntOrZero
import com.calberel.android.framework.core.R

object ShopConfig {

    /**
     * Insertion-ordered sets, so duplicates are dropped and iteration follows the order of first
     * addition.
     */
    val trackedKeys = linkedSetOf<Any>()
    val trackedValues = linkedSetOf<Any>()

    /**
     * Both keys are looked up once, when the object is first used; a null lookup throws at that
     * point.
     */
    val affiliateIdKey: String = ShopUtils.lookupString("Boots", "Aff_ID")!!
    val authorizationKey: String = ShopUtils.lookupString("Device_Registration", "Authorization")!!

    @JvmStatic
    fun getHoldingBypassAdaptiveValue(): String? {
        // The adaptive and plain bypass values are returned only while isHoldingBypass reads
        // "true", otherwise null.
        return if (ShopUtils.lookupString("Shop", "isHoldingBypass").equals("true", true)) {
            ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value")
        } else {
            null
        }
    }

    @JvmStatic
    fun getHoldingBypassValue(): String? {
        return if (ShopUtils.lookupString("Shop", "isHoldingBypass").equals("true", true)) {
            ShopUtils.lookupString("Shop", "HoldingBypass_Value")
        } else {
            null
        }
    }

    @JvmStatic
    fun isInstoreModeEnabled(): Boolean {
        return ShopUtils.lookupString("InstoreMode", "isEnabled").equals("true", true)
    }

    @JvmStatic
    fun getInspireMeCarouselCount() = ShopUtils.lookupString("HomeRedesign", "InspireMeCarousalCount")!!.toIntOrZero()

    @JvmStatic
    fun getCheckoutBaseUrl() = ShopUtils.lookupString("Boots", "Service_EndPoint_Checkout_BaseURL")!!.replace("https://", "")

    @JvmStatic
    fun getAlgoliaSearchUrl() = ShopUtils.lookupString("Boots", "Service_EndPoint_Algolia_BaseURL") + ShopUtils.lookupString("Shop", "Shop_Search_products_V2")

    @JvmStatic
    fun isFavouritesOnLoad(): Boolean = ShopUtils.lookupString("HomeRedesign", "displayFavouritesOnLoad").equals("true", true)

    @JvmStatic
    fun isRebuyHomeEnabled(): Boolean = ShopUtils.lookupString("HomeRedesign", "isRebuyHomeEnabled").equals("true", true)

    @JvmStatic
    fun isRoiBuild() = CookieHelper.application.resources.getBoolean(R.bool.IS_ROI_BUILD)

    @JvmStatic
    fun isRoi() = isRoiBuild()

    /**
     * Decides whether the Virtual Assistant should be enabled; never on ROI builds.
     */
    @JvmStatic
    fun isVirtualAssistantEnabled(): Boolean {
        // Checked first, so ROI builds never read the config entry.
        if (isRoiBuild()) return false
        return ShopUtils.lookupString("ProductGPT", "VirtualAssistantEnabled")!!
            .equals("true", ignoreCase = true)
    }

    @JvmStatic
    fun isShopPageExcluded(shopPage: String): Boolean {

        if (shopPage.isBlank()) return false // safety : no page, no exclusion

        val exclusionList: String = ShopUtils
            .lookupString("ProductGPT", "VirtualAssistantExclusionList")!!

        if (exclusionList.isNullOrBlank()) return false

        // Example: " home , basket,,PLP " trims and splits to home, basket, an empty entry and
        // PLP; the empty entry is filtered out, so "plp" matches.
        val excludedPages = exclusionList
            .trim { it <= ' ' }
            .split(Regex("\\s*,\\s*"))
            .filter { it.isNotBlank() }

        if (excludedPages.isEmpty()) return false

        // Case-insensitive match against exclusion list
        return excludedPages.any { it.equals(shopPage, ignoreCase = true) }
    }

    /** The basket badge shows while the config names the pages that update the basket count. */
    @JvmStatic
    fun isCartBadgeEnabled(): Boolean = !ShopUtils.lookupString("Shop", "cartCountUpdateURL").isNullOrBlank()
}
