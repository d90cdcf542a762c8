/*
 * Serves as a function-typed callback for the FAQ list screen, with behaviour chosen by the
 * selector. With selector 0, it turns a tapped FaqItem into an ArticleFAQ and asks the activity to
 * fetch that article, passing a new handler with selector 1 that will receive the resulting
 * FaqUiState. That second handler opens the article screen on success, forwarding the entry flags
 * and tracking the view. On error it shows the search error, and on a retry state it shows the
 * loading dialog again.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.FaqItem
import android.content.Intent
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.ArticleFAQ
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import faqstate.FaqErrorResult
import faqstate.FaqRetryState
import faqstate.FaqSuccessResult
import faqstate.FaqUiState

/** [selector] 0 = open a tapped FAQ, else = handle the FAQ article result. */
class CheckoutHelpAndFaqResultHandler(
    val activity: CheckoutHelpAndFAQActivity,
    val selector: Int,
) : (Any?) -> Unit {

    /**
     * The casts are unchecked. A value of the wrong type for the selector throws
     * ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (selector) {
            0 -> openFaq(o as FaqItem)
            else -> handleSearchResult(o as FaqUiState)
        }
    }

    private fun openFaq(item: FaqItem) {
        val faq = ArticleFAQ()
        // Maps the item id to the label and the item content to the question.
        faq.setLabel(item.id)
        faq.setQuestion(item.content)
        activity.sendArticleFaq(faq, CheckoutHelpAndFaqResultHandler(activity, 1))
    }

    private fun handleSearchResult(result: FaqUiState) {
        when (result) {
            is FaqSuccessResult -> handleSuccess(result)
            is FaqErrorResult -> handleError(result)
            is FaqRetryState -> {
                // Dismissing before showing leaves only one loading dialog on screen during the
                // retry.
                activity.utilsInstance.dismissDialog()
                activity.utilsInstance.showDialog(activity)
            }
        }
    }

    private fun handleSuccess(result: FaqSuccessResult) {
        activity.utilsInstance.dismissDialog()
        val faq = result.article
        // Records the article view in analytics before the article screen opens.
        CheckoutAnalyticsUtils.trackViewFaq(activity, faq.question)
        val intentOne = Intent()
        intentOne.putExtra(
            "faq_article",
            faq
        )
        intentOne.putExtra(
            "showFromMoreMenu",
            activity.intent.getBooleanExtra("showFromMoreMenu", false)
        )
        intentOne.putExtra(
            "showReturnToCheckout",
            activity.intent.getBooleanExtra("showReturnToCheckout", false)
        )
        intentOne.putExtra(
            "showReturnToOrderConfirmation",
            activity.intent.getBooleanExtra("showReturnToOrderConfirmation", false)
        )
        LaunchIntentManager.launchCheckoutHelpArticle(activity, intentOne)
    }

    private fun handleError(result: FaqErrorResult) {
        activity.utilsInstance.dismissDialog()
        // The retry button appears only when the error message exactly equals the localized
        // help_and_faq_search_error string. Any other message shows the error without a retry
        // button.
        val showReTryButton =
            activity.getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.help_and_faq_search_error) == result.message

        activity.showSearchError(true, showReTryButton)
    }
}
