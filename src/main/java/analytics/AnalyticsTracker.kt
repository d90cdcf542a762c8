package analytics

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.calberel.android.application.model.PreferenceStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.nornenix.analytics.data.BaseDataLayer
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.analytics.data.UserDataLayer
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import events.BasketEvent
import rewards.model.OfferListHolder

/**
 * The app's analytics data layer: page views and events go to Firebase Analytics with the
 * signed-in user's data (gigya id, user id, session, logged-in state, card flag) and, for
 * e-commerce events, the items queued in [pendingEvents] or passed as item lists. Callers check
 * the performance consent before they track; [clearAnalyticsData] forgets the user when it is
 * withdrawn.
 */
object AnalyticsTracker : ItemListTracking() {

    @JvmField
    val instance: AnalyticsTracker = this

    @JvmField
    var tracker: AnalyticsTracker? = this

    /** The user data sent with every page view and event. */
    @JvmField
    var userDataLayer: UserDataLayer = UserDataLayer()

    /** The same user data, under the names that other callers use. */
    @JvmField
    var dataLayer: UserDataLayer = userDataLayer

    @JvmField
    var sessionData: UserDataLayer = userDataLayer

    /** Set from the consent choices: whether performance (analytics) cookies are accepted. */
    @JvmField
    var performanceConsent: Boolean = false

    /** The page id of the last page view, sent as previous_page_id with the next one. */
    @JvmField
    var lastPageName: String = ""

    /** Items (one bundle each) waiting to go out with the next e-commerce event. */
    @JvmField
    val pendingEvents: ArrayList<Bundle> = ArrayList()

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    @JvmStatic
    fun instance(): AnalyticsTracker = this

    fun setUserIsLoggedIn(loggedIn: String?) {
        userDataLayer.setUserIsLoggedIn(loggedIn)
    }

    fun setUserType(userType: String?) {
        userDataLayer.setUserType(userType)
    }

    fun setGigyaId(gigyaId: String?) {
        userDataLayer.setGigyaId(gigyaId)
    }

    fun setUserId(userId: String?) {
        userDataLayer.setUserId(userId)
    }

    fun setCustomUserId(customUserId: String?) {
        userDataLayer.setCustomUserId(customUserId)
    }

    fun setjSessionId(jSessionId: String?) {
        userDataLayer.setjSessionId(jSessionId)
    }

    fun setAdvCardFlag(advCardFlag: Boolean) {
        userDataLayer.setAdvCardFlag(advCardFlag)
    }

    /** Reads the signed-in user's ids and session from the stored preferences. */
    fun syncTracking(context: Context) {
        val uid = PreferenceStore.getString(context, "USER_UID")
        val userId = PreferenceStore.getString(context, "USER_ID_FOR_GET_FEEDBACK")
        setGigyaId(if (TextUtils.isEmpty(uid)) null else uid)
        setUserId(if (TextUtils.isEmpty(userId)) null else userId)
        setCustomUserId(if (TextUtils.isEmpty(userId)) null else userId)
        val session = PreferenceStore.getString(context, "JSESSIONID")
        setjSessionId(if (TextUtils.isEmpty(session)) null else session)
        setUserIsLoggedIn((!TextUtils.isEmpty(uid)).toString())
    }

    /** Forgets the user, the last page and the queued items. */
    @JvmStatic
    fun clearAnalyticsData(context: Context?) {
        userDataLayer.clearUserData()
        dataLayer = userDataLayer
        sessionData = userDataLayer
        lastPageName = ""
        pendingEvents.clear()
        if (context != null) {
            FirebaseAnalytics.getInstance(context).setUserId(null)
        }
    }

    fun clear() {
        pendingEvents.clear()
    }

    /** Starts a fresh user data layer (no ids, no session): the signed-out user's. */
    @JvmStatic
    fun initUserData(context: Context?) {
        userDataLayer = UserDataLayer()
        dataLayer = userDataLayer
        sessionData = userDataLayer
    }

    /**
     * A page view: the page's data, previous_page_id (the page before, unless the page asks not
     * to carry it), params and the item lists.
     */
    @JvmName("trackPageLists")
    fun trackPage(context: Context?, page: PageDataLayer?, params: Map<String, String>?, vararg itemLists: OfferListHolder?) {
        if (context == null || page == null) {
            return
        }
        if (!page.getIgnorePreviousPageId() && !TextUtils.isEmpty(lastPageName)) {
            page.setPrevious_page_id(lastPageName)
        }
        if (!TextUtils.isEmpty(page.getPage_id())) {
            lastPageName = page.getPage_id()
        }
        send(context, page, page.getEvent_name(), params, itemLists)
    }

    /** An event with its data, params and item lists. */
    @JvmName("trackEventLists")
    fun trackEvent(context: Context?, event: EventDataLayer?, params: Map<String, String>?, vararg itemLists: OfferListHolder?) {
        if (context == null || event == null) {
            return
        }
        send(context, event, event.getEvent(), params, itemLists)
    }

    @JvmName("trackLists")
    fun track(context: Context?, event: EventDataLayer?, params: Map<String, String>?, vararg itemLists: OfferListHolder?) {
        trackEvent(context, event, params, *itemLists)
    }

    @JvmName("sendEventLists")
    fun sendEvent(context: Context?, event: EventDataLayer?, params: Map<String, String>?, vararg itemLists: OfferListHolder?) {
        trackEvent(context, event, params, *itemLists)
    }

    /**
     * An e-commerce event named eventName with the queued items, for the list listName when one
     * is given. keepItems leaves the items queued for a following event.
     */
    @JvmStatic
    fun trackEvent(context: Context, listName: String, eventName: String, keepItems: Boolean) {
        val bundle = userBundle()
        if (!TextUtils.isEmpty(listName)) {
            bundle.putString("item_list_name", listName)
        }
        bundle.putParcelableArrayList("items", ArrayList(pendingEvents))
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        if (!keepItems) {
            pendingEvents.clear()
        }
    }

    /** An add to basket of the queued items, with the order that they went into. */
    @JvmStatic
    fun trackOrderAdded(context: Context, orderId: String?, eventName: String, keepItems: Boolean) {
        val bundle = userBundle()
        if (!TextUtils.isEmpty(orderId) && orderId != "null") {
            bundle.putString("transaction_id", orderId)
        }
        bundle.putParcelableArrayList("items", ArrayList(pendingEvents))
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        if (!keepItems) {
            pendingEvents.clear()
        }
    }

    /** Queues a product shown in a list at position index. */
    @JvmStatic
    fun trackProductItem(context: Context, product: GptSuggestionProducts, index: Int, inBasket: Boolean) {
        pendingEvents.add(productBundle(product, index, inBasket))
    }

    @JvmStatic
    fun trackProductSelect(context: Context, product: GptSuggestionProducts, index: Int, inBasket: Boolean) {
        pendingEvents.add(productBundle(product, index, inBasket))
    }

    @JvmStatic
    fun trackProductAdded(context: Context, product: GptSuggestionProducts, index: Int, inBasket: Boolean) {
        pendingEvents.add(productBundle(product, index, inBasket))
    }

    /** An error shown to the user: key names the kind, message is the text shown. */
    @JvmStatic
    fun trackError(context: Context, key: String, message: String?) {
        val bundle = userBundle()
        bundle.putString("error_type", key)
        bundle.putString("error_message", message ?: "")
        FirebaseAnalytics.getInstance(context).logEvent("error", bundle)
    }

    /**
     * Context data given as keys and values joined by "A1B@C~" and paired by position, sent as a
     * context_data event. A key without a value is sent empty.
     */
    @JvmStatic
    fun trackContextData(context: Context, keys: String, values: String) {
        val keyList = keys.split("A1B@C~")
        val valueList = values.split("A1B@C~")
        val bundle = userBundle()
        for (i in keyList.indices) {
            bundle.putString(keyList[i].trim(), if (i < valueList.size) valueList[i].trim() else "")
        }
        FirebaseAnalytics.getInstance(context).logEvent("context_data", bundle)
    }

    /** An add to basket from the search results: the product, its quantity and the search id. */
    @JvmStatic
    fun trackAddToBasket(context: Context, analyticsId: String?, event: BasketEvent) {
        val product = event.product
        val item = Bundle()
        item.putString("item_id", product.model)
        item.putString("item_name", product.title)
        item.putString("item_brand", product.manufacturerModel)
        item.putString("item_category", product.categories)
        item.putString("price", product.price)
        item.putString("quantity", event.quantity)
        val bundle = userBundle()
        bundle.putString("currency", product.currency)
        bundle.putString("value", product.value)
        if (!TextUtils.isEmpty(analyticsId)) {
            bundle.putString("search_id", analyticsId)
        }
        bundle.putParcelableArrayList("items", arrayListOf(item))
        FirebaseAnalytics.getInstance(context).logEvent("add_to_cart", bundle)
    }

    private fun productBundle(product: GptSuggestionProducts, index: Int, inBasket: Boolean): Bundle {
        val item = Bundle()
        item.putString("item_id", product.sku)
        item.putString("item_name", product.name)
        product.currentPrice?.let { item.putDouble("price", it) }
        item.putInt("index", index)
        if (inBasket) {
            item.putLong("quantity", 1L)
        }
        return item
    }

    /** The user's data, as every event carries it. */
    private fun userBundle(): Bundle {
        val bundle = Bundle()
        for ((key, value) in userDataLayer.getMap()) {
            bundle.putString(key, value)
        }
        return bundle
    }

    /**
     * Sends name with the layer's data, the user's data, params and the item lists (each under
     * its title, one bundle per item). A layer that asks only for Adobe is not sent here.
     */
    private fun send(
        context: Context,
        layer: BaseDataLayer<String, String>,
        name: String?,
        params: Map<String, String>?,
        itemLists: Array<out OfferListHolder?>
    ) {
        val options = layer.getTrackingOptions()
        if (options.isNotEmpty() && !layer.isTrackingRequired(BaseDataLayer.Tracking.FIREBASE)) {
            return
        }
        val bundle = userBundle()
        layer.getMap()?.forEach { (key, value) -> bundle.putString(key, value) }
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        for (list in itemLists) {
            if (list?.items == null) {
                continue
            }
            val items = ArrayList<Bundle>()
            for (entry in list.items) {
                val item = Bundle()
                (entry as? Map<*, *>)?.forEach { (key, value) -> item.putString(key.toString(), value?.toString()) }
                items.add(item)
            }
            bundle.putParcelableArrayList(list.title ?: "items", items)
        }
        FirebaseAnalytics.getInstance(context).logEvent(if (TextUtils.isEmpty(name)) "screen_view" else name!!, bundle)
    }
}
