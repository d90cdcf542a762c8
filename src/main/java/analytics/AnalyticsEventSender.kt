package analytics

import afdata.AfAddToCartData
import android.app.Application
import android.content.Context
import app.analytics2.AppsFlyerCallback
import app.common2.AppConfig
import com.appsflyer.AppsFlyerLib
import com.nornenix.flagship.android.app.ui.shop.model.AemOrderReturnContentDataModel
import dagger.hilt.EntryPoints
import org.json.JSONObject
import tracking.AppsFlyerHelper

/**
 * Helpers of the content screens: the text of a content element, the element list that a response
 * model keeps, a Hilt entry point of the application, and the add-to-basket AppsFlyer event.
 */
object AnalyticsEventSender {
    /** The element's "value"; throws JSONException when it has none. */
    @JvmStatic
    fun readValue(element: JSONObject): String = element.getString("value")

    /** A list of its own for the response model, holding the entries in order. */
    @JvmStatic
    fun toElementsList(entries: List<AemOrderReturnContentDataModel>): ArrayList<AemOrderReturnContentDataModel> =
        ArrayList(entries)

    /** The application component's implementation of the entry point interface. */
    @JvmStatic
    fun getEntryPointFor(entryPoint: Class<*>, application: Application): Any =
        EntryPoints.get(application, entryPoint)

    /**
     * Logs the AppsFlyer add-to-cart event of the item, named for the build flavor, with its item
     * values and, when there is one, its quantity.
     */
    @JvmStatic
    fun sendEvent(context: Context, flavor: String?, event: AfAddToCartData) {
        val eventName = AppsFlyerHelper.buildEventName(flavor, "af_add_to_cart")
        val eventValues = LinkedHashMap<String, Any>()
        AppsFlyerHelper.putCartValues(eventValues, event.itemData)
        if (event.quantity.isNotEmpty()) {
            eventValues["af_quantity"] = event.quantity
        }
        if (com.urbanairship.f.c && AppConfig.analyticsEnabled) {
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues,
                AppsFlyerCallback(context, eventName, eventValues))
        }
    }

    /**
     * Logs the AppsFlyer registration event of a sign-up or sign-in, named for the build flavor,
     * with the account type the screen reports ("retail" or "lcp").
     */
    @JvmStatic
    fun sendEvent(context: Context, flavor: String?, accountType: String) {
        val eventName = AppsFlyerHelper.buildEventName(flavor, "af_complete_registration")
        val eventValues = LinkedHashMap<String, Any>()
        eventValues["af_registration_method"] = accountType
        if (com.urbanairship.f.c && AppConfig.analyticsEnabled) {
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues,
                AppsFlyerCallback(context, eventName, eventValues))
        }
    }
}
