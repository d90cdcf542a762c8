package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import app.callbacks5.CallbackDispatcher
import app.basket4.CheckoutService
import com.nornenix.flagship.android.app.utils.CompositeHandler
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.ArticleFAQ
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutResponseListener
import com.gigya.android.sdk.Gigya
import com.calberel.android.application.model.PreferenceStore
import app.config2.ShopUtils
import app.login.listeners.OneTrustIabHelper
import app.login3.LoginUtils
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Controller for the Help & FAQ (Synthetix API) requests made from the checkout.
 * Checks the cached session token and routes article or category requests.
 */
class CheckoutHelpFaqController(val activity: CheckoutLandingActivity) {

    var faqCallback: CheckoutResponseListener? = null
    var categoryCallback: CheckoutResponseListener? = null
    var selectedCategory: String? = null
    var pendingArticle: ArticleFAQ? = null
    /**
     * Stays true until a category request sets it to false; the two request methods here are its
     * only writers.
     */
    var isFaqMode: Boolean = true

    // Handlers
    val authCallback: CompositeHandler = CompositeHandler(this, 8)
    val articleCallbackHandler: CallbackDispatcher = CallbackDispatcher(this, 7)
    val categoryCallbackHandler: OneTrustIabHelper = OneTrustIabHelper(this, 7)

    /**
     * Expired once now passes the stored success time plus the configured limit; e.g. a limit of
     * 30 and a stored time T expire after T + 1,800,000 ms.
     */
    fun isTokenExpired(): Boolean {
        // The configured value must be a whole number of minutes, since String.toLong throws
        // otherwise.
        val tokenExpiryLimit = ShopUtils.lookupString("Checkout", "synthetixTokenExpiryLimitInMinutes")!!.toLong()
        val tokenTimestamp = PreferenceStore.getLong(activity, "SYNTHETIX_API_TOKEN_SUCCESS_TIME")
        return Calendar.getInstance().timeInMillis > (TimeUnit.MINUTES.toMillis(tokenExpiryLimit) + tokenTimestamp)
    }

    /**
     * Requests the questions of a category via the Synthetix API.
     * Requests a new session instead if the cached token is missing or expired.
     *
     * @param category The target category label.
     * @param callback The listener to handle the API response.
     */
    fun fetchCategoryQuestions(category: String, callback: CheckoutResponseListener) {
        // State is stored before any request because a session fetch passes on only authCallback,
        // not the category or listener.
        isFaqMode = false
        selectedCategory = category
        categoryCallback = callback

        val cachedToken = PreferenceStore.getString(activity, "SYNTHETIX_API_TOKEN")
        // A missing token and an expired one take the same path.
        if (cachedToken == null || isTokenExpired()) {
            CheckoutService.fetchSynthetixSession(activity, authCallback)
        } else {
            CheckoutService.fetchSynthetixCategory(activity, categoryCallbackHandler, cachedToken, category, true)
        }
    }

    /**
     * Submits article interaction data to the Synthetix API.
     * Requests a new session instead if the cached token is missing or expired.
     *
     * @param article The selected FAQ article.
     * @param callback The listener to handle the API response.
     */
    fun sendArticleFaq(article: ArticleFAQ, callback: CheckoutResponseListener) {
        // Same order as the category path: the article and listener are kept before a session
        // fetch that carries neither.
        isFaqMode = true
        faqCallback = callback
        pendingArticle = article

        val cachedToken = PreferenceStore.getString(activity, "SYNTHETIX_API_TOKEN")
        if (cachedToken == null || isTokenExpired()) {
            CheckoutService.fetchSynthetixSession(activity, authCallback)
        } else {
            val endpoint = activity.resources.getString(R.string.article)
            val payload = buildFaqPayload(article)
            CheckoutService.postSynthetixRequest(activity, articleCallbackHandler, cachedToken, endpoint, payload, true)
        }
    }

    /**
     * Produces e.g. {"channel":14,"label":"...","question":"...","userid":""} when no user id is
     * stored.
     */
    fun buildFaqPayload(article: ArticleFAQ): String {
        val payload = JSONObject()
        payload.put("channel", 14)
        payload.put("label", article.label)
        payload.put("question", article.question)

        // Append User ID if available
        val gigya: Gigya<*> = LoginUtils.gigyaInstance
        val userId = PreferenceStore.getString(activity, "USER_UID")
        // The key is always sent; an empty string stands in when no user id is stored.
        payload.put("userid", userId ?: "")

        return payload.toString()
    }
}
