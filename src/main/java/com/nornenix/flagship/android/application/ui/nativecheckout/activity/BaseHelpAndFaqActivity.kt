/*
 * Provides shared behaviour for Help and FAQ screens: sending an article FAQ to a remote service,
 * checking a cached API token, and showing an error banner with analytics tracking. sendArticleFaq
 * stores its arguments in fields, checks the network, and then either fetches a new session
 * through fallbackCallback or posts straight away with the cached token through
 * tokenRefreshCallback. The token and its success time are read from PreferenceStore.
 * showSearchError is also called by the text watchers and response callbacks to hide or show the
 * banner.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calberel.android.cui.model.CustomDialog
import app.basket4.CheckoutService
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.ArticleFAQ
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.framework.font.FontTextView
import app.config2.ShopUtils
import app.common2.AppHelper
import json.JsonHelper
import app.basket.ClickDispatcher
import faqstate.FaqRetryState
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import android.appcompat.base.BottomNavBaseActivity

abstract class BaseHelpAndFaqActivity : BottomNavBaseActivity() {

    /**
     * This is the debounce delay in milliseconds that the search text watchers pass to
     * postDelayed.
     */
    val debounceDelay: Long = 300L
    /**
     * This callback is handed to postSynthetixRequest, while fallbackCallback is handed to
     * fetchSynthetixSession.
     */
    val tokenRefreshCallback = HelpFaqCallback(this, DEFAULT_VALUE)
    val fallbackCallback = HelpFaqCallback(this, 1)
    /**
     * These are set only in sendArticleFaq, so reading them before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helpAndFaqCallBack: Function1<Any, Unit>
    lateinit var articleFaq: ArticleFAQ

    /**
     * The token is expired once now is later than the saved success time plus the limit. With a
     * limit of 30, that is 1,800,000 ms after the save.
     */
    fun isSynthetixTokenExpired(): Boolean {
        val expiryLimit = ShopUtils.get("Checkout", "synthetixTokenExpiryLimitInMinutes")!!.toLong()
        return Calendar.getInstance().timeInMillis > PreferenceStore.getLong(this, "SYNTHETIX_API_TOKEN_SUCCESS_TIME") + TimeUnit.MINUTES.toMillis(expiryLimit)
    }

    fun sendArticleFaq(articleFaq: ArticleFAQ, helpAndFAQCallBack: Function1<Any, Unit>) {
        // Both fields are stored before the network check, so they are set even when nothing is
        // sent.
        helpAndFaqCallBack = helpAndFAQCallBack
        this.articleFaq = articleFaq
        val cachedToken = PreferenceStore.getString(this, "SYNTHETIX_API_TOKEN")
        // Without a network connection, an alert is shown and the method returns before the
        // callback is invoked.
        if (!AppHelper.isNetworkAvailable(this)) {
            CustomDialog.showAlert(this, "", getString(R.string.common_ui_alert_InternetConnection), null, DialogDismissListener(18), getString(R.string.alert_button_close), DialogDismissListener(19))
            return
        }
        // The callback receives FaqRetryState before any request is made.
        helpAndFAQCallBack.invoke(FaqRetryState)
        // A missing or expired token leads to a session fetch instead of a post, and no article
        // request is sent from this call.
        if (cachedToken == null || isSynthetixTokenExpired()) {
            CheckoutService.fetchSynthetixSession(getApplicationContext(), fallbackCallback)
            return
        }

        CheckoutService.postSynthetixRequest(getApplicationContext(), tokenRefreshCallback, cachedToken, getString(R.string.article), buildFaqJson(articleFaq), false)
    }

    /**
     * Builds the request body from channel 14, the article's label and question, and the stored
     * user id, using "" when none is saved.
     */
    fun buildFaqJson(faq: ArticleFAQ): String {
        val faqJson = JSONObject()
        faqJson.put("channel", 14)
        faqJson.put("label", faq.getLabel())
        faqJson.put("question", faq.getQuestion())
        faqJson.put("userid", PreferenceStore.getString(this, "USER_UID") ?: "")
        return faqJson.toString()
    }

    fun showSearchError(show: Boolean, isSearchError: Boolean) {
        val errorLayout = findViewById<LinearLayout>(R.id.help_and_faq_error_layout)
        // Hiding does not depend on isSearchError, so callers pass true as a placeholder when they
        // only hide the banner.
        if (!show) {
            errorLayout.visibility = View.GONE
            return
        }
        val textView: TextView = findViewById<FontTextView>(R.id.help_and_faq_search_error_message)
        val imageView = findViewById<ImageView>(R.id.help_and_faq_search_error_close) as ImageView

        // A search error shows a close icon wired to ClickDispatcher. The technical error hides
        // that icon, so it cannot be dismissed there. Each message shown is also tracked.
        if (isSearchError) {
            trackErrorMessage(getString(R.string.help_and_faq_search_error))
            imageView.visibility = View.VISIBLE
            textView.text = getString(R.string.help_and_faq_search_error)
            imageView.setOnClickListener(ClickDispatcher(errorLayout, 19))
        } else {
            trackErrorMessage(getString(R.string.gpg_technical_error))
            imageView.visibility = View.GONE
            textView.text = getString(R.string.gpg_technical_error)
        }
        errorLayout.visibility = View.VISIBLE
    }

    fun trackErrorMessage(errorMessage: String) {
        val messageDetails = JsonHelper.singleEntryMap("message_type", "Banner")
        // error_message is added only when the text is non-empty, so an empty message sends just
        // message_type.
        if (!TextUtils.isEmpty(errorMessage)) {
            messageDetails["error_message"] = errorMessage
        }
        CheckoutAnalyticsUtils.getInstance()
        CheckoutAnalyticsUtils.trackPageOrEvent(this, null, "error_message", messageDetails)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
