package tracking

import afdata.AfItemData

/**
 * Builds AppsFlyer in-app events: the event name for the build flavor and the item values of the
 * event map.
 */
object AppsFlyerHelper {

    /**
     * The production build logs the AppsFlyer event name itself; any other flavor prefixes it with
     * the flavor, so test traffic stays apart from real events ("stagingRelease_af_purchase").
     */
    @JvmStatic
    fun buildEventName(flavor: String?, eventName: String): String =
        if (flavor.isNullOrEmpty() || flavor == "productionRelease") eventName else "${flavor}_$eventName"

    /** Puts the item fields under their AppsFlyer keys; empty values are left out. */
    @JvmStatic
    fun putCartValues(eventValues: MutableMap<String, Any>, data: AfItemData) {
        putIfPresent(eventValues, "af_price", data.price)
        putIfPresent(eventValues, "af_content", data.title)
        putIfPresent(eventValues, "af_content_id", data.parentpartnumber)
        putIfPresent(eventValues, "af_content_type", data.categories)
        putIfPresent(eventValues, "af_currency", data.currency)
        putIfPresent(eventValues, "af_revenue", data.price_value)
        putIfPresent(eventValues, "custom_manufacturer_model", data.manufacturerModel)
    }

    private fun putIfPresent(eventValues: MutableMap<String, Any>, key: String, value: String?) {
        if (!value.isNullOrEmpty()) eventValues[key] = value
    }
}
