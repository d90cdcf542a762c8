/*
 * Reacts to events on the FAQ article screen, with the constructor's mode choosing the role. Mode
 * 0 receives FaqUiState updates for an article request, and any other mode receives a tapped
 * related FaqItem. A tapped item updates the activity's shared articleFAQ and calls
 * fetchArticleDetails. A success state fills that same articleFAQ and launches a new help article
 * screen. The argument is cast without a check, so each instance must only be given the type its
 * mode expects, or a ClassCastException is thrown.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.Intent
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import app.checkout.adapters.FaqItem
import faqstate.FaqErrorResult
import faqstate.FaqRetryState
import faqstate.FaqSuccessResult
import faqstate.FaqUiState

class CheckoutFaqArticleCallback(
    val activity: CheckoutHelpAndFaqArticleActivity,
    val mode: Int
) : Function1<Any?, Unit> {

    // Mode 0 handles the article state; any other mode handles a tapped related FAQ item.
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val state = p1 as FaqUiState
                when (state) {
                    is FaqRetryState -> {
                        // A retry restarts the loading indicator: any open dialog is dismissed
                        // before a new one is shown.
                        activity.loadingIndicator.dismissDialog()
                        activity.loadingIndicator.showDialog(activity)
                    }
                    is FaqSuccessResult -> {
                        activity.loadingIndicator.dismissDialog()
                        activity.articleFAQ.category = state.article.category
                        activity.articleFAQ.question = state.article.question
                        activity.articleFAQ.answer = state.article.answer
                        val intent = Intent()
                        // The next article screen takes the three navigation flags from this
                        // screen's intent, and each is false when absent.
                        intent.putExtra("faq_article", activity.articleFAQ)
                        intent.putExtra("showReturnToCheckout", activity.intent.getBooleanExtra("showReturnToCheckout", false))
                        intent.putExtra("showFromMoreMenu", activity.intent.getBooleanExtra("showFromMoreMenu", false))
                        intent.putExtra("showReturnToOrderConfirmation", activity.intent.getBooleanExtra("showReturnToOrderConfirmation", false))
                        LaunchIntentManager.launchCheckoutHelpArticle(activity, intent)
                        activity.faqArticleScrollView.smoothScrollTo(0, 0)
                    }
                    is FaqErrorResult -> {
                        activity.loadingIndicator.dismissDialog()
                        activity.faqArticleScrollView.smoothScrollTo(0, 0)
                        // The second argument is true only when the error message equals the
                        // help_and_faq_search_error string.
                        activity.showSearchError(true, activity.getString(R.string.help_and_faq_search_error) == state.message)
                    }
                }
            }
            else -> {
                val item = p1 as FaqItem
                CheckoutAnalyticsUtils.trackViewFaq(activity, item.content)
                // Typed feedback is cleared and articleFAQ is set to the tapped item before the
                // fetch, so the fetch starts with the new label and question.
                activity.etFeedback.setText("")
                activity.articleFAQ.question = item.content
                activity.articleFAQ.setLabel(item.id)
                activity.fetchArticleDetails()
            }
        }
    }
}
