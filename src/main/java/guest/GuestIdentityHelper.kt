package guest

import androidx.fragment.app.FragmentActivity
import app.config2.ShopUtils
import app.reminder.storage.ReminderMigrator
import app.session3.SessionCookieHelper
import com.nornenix.flagship.android.app.ActivityHistory
import com.calberel.android.framework.component.cache.beans.CachePolicy
import com.calberel.android.framework.component.network.NetworkManager2
import com.calberel.android.framework.component.network.beans.ContentType
import com.calberel.android.framework.component.network.beans.HttpVerb
import com.nornenix.flagship.android.app.ui.shop.model.GuestIdentityRequest
import perf.PerfTracker
import requests.ServiceRequestBuilder

/**
 * The state of a screen's guest identity request, whose answers ReminderMigrator handles: the
 * listener that takes the result in place of the posted event, and the retries of a failed
 * request.
 */
object GuestIdentityHelper {

    /**
     * Told whether the identity was set: the login sheet that waits on its login identity
     * (LoginUtils.loginWithIdentityToken); while one is set, no result event is posted.
     */
    fun interface IdentityListener {
        fun onIdentityResult(success: Boolean)
    }

    @JvmField
    var identityListener: IdentityListener? = null

    /** Retries made since the last request that succeeded or gave up. */
    @JvmField
    var retryCount = 0

    /** Retries that a failed request gets before its failure is reported. */
    @JvmField
    var maxRetries = 3

    /**
     * Whether the product details screen on top may close once its guest identity is set: only
     * while another of the app's screens stays under it.
     */
    @JvmStatic
    fun canFinishProductDetails(): Boolean = ActivityHistory.stack.size > 1

    /**
     * Sends the guest identity request again for the activity, with the same body and headers as
     * the first one; retryKey travels with it to the next retry.
     */
    @JvmStatic
    fun retryGuestIdentity(activity: FragmentActivity?, retryKey: String?) {
        if (activity == null) return
        val url = SessionCookieHelper.joinUrl(
            ShopUtils.lookupString("Boots", "Service_EndPoint_Basket_Favourites_BaseURL"),
            ShopUtils.lookupString("Shop", "Guest_Identity")
        )
        val identityRequest = GuestIdentityRequest()
        identityRequest.setStoreId(ShopUtils.lookupString("Shop", "storeId"))
        val builder = ServiceRequestBuilder(url)
        builder.verb = HttpVerb.POST
        builder.cachePolicy = CachePolicy.NEVER
        builder.contentType = ContentType.JSON.value()
        builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"))
        builder.addHeader("channel", "Mobile")
        if ("true".equals(ShopUtils.lookupString("Shop", "isHoldingBypass"), ignoreCase = true)) {
            builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Adaptive_Value"))
        }
        builder.body = identityRequest.toJson()
        val request = builder.build()
        val tracker = PerfTracker()
        tracker.setUrl(url)
        tracker.start()
        NetworkManager2.execute(activity, request, ReminderMigrator(activity, request, true, retryKey, tracker))
    }
}
