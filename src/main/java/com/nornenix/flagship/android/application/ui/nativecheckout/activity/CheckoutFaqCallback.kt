/*
 * Drives the FAQ category details screen in two steps chosen by mode. Mode 0 turns a tapped
 * FaqItem into a new ArticleFAQ that holds only its label and question. It asks the activity to
 * fetch that article, passing a new mode-1 instance as the result callback. Mode 1 receives the
 * FaqUiState outcome and manages the activity's loading dialog. On success it opens the help
 * article screen with the fetched article. Arguments are cast without a check, so each mode must
 * only be given its own type.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.Intent
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.ArticleFAQ
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import app.checkout.adapters.FaqItem
import faqstate.FaqErrorResult
import faqstate.FaqRetryState
import faqstate.FaqSuccessResult
import faqstate.FaqUiState

class CheckoutFaqCallback(
    val activity: CheckoutHelpAndFAQCategoryDetailsActivity,
    val mode: Int
) : Function1<Any?, Unit> {

    // Mode 0 handles a tapped FAQ item; any other mode handles the resulting article state.
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val item = p1 as FaqItem
                val articleFAQ = ArticleFAQ()
                articleFAQ.setLabel(item.id)
                articleFAQ.question = item.content
                activity.sendArticleFaq(articleFAQ, CheckoutFaqCallback(activity, 1))
            }
            else -> {
                val state = p1 as FaqUiState
                when (state) {
                    is FaqRetryState -> {
                        activity.utils.dismissDialog()
                        activity.utils.showDialog(activity)
                    }
                    is FaqSuccessResult -> {
                        activity.utils.dismissDialog()
                        // The analytics event uses the question from the fetched article, not the
                        // one from the tapped item.
                        CheckoutAnalyticsUtils.trackViewFaq(activity, state.article.question)
                        val intent = Intent()
                        intent.putExtra("faq_article", state.article)
                        // Navigation flags are copied from this screen's intent, and each is false
                        // when absent.
                        intent.putExtra("showFromMoreMenu", activity.intent.getBooleanExtra("showFromMoreMenu", false))
                        intent.putExtra("showReturnToCheckout", activity.intent.getBooleanExtra("showReturnToCheckout", false))
                        intent.putExtra("showReturnToOrderConfirmation", activity.intent.getBooleanExtra("showReturnToOrderConfirmation", false))
                        LaunchIntentManager.launchCheckoutHelpArticle(activity, intent)
                    }
                    is FaqErrorResult -> {
                        activity.utils.dismissDialog()
                        // The second argument is true only when the message matches the
                        // help_and_faq_search_error string.
                        activity.showSearchError(true, activity.getString(R.string.help_and_faq_search_error) == state.message)
                    }
                }
            }
        }
        return Unit
    }
}
