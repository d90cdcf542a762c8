/*
 * Handles the responses of the FAQ article screen's network calls, and the mode picks which call
 * this instance answers. Mode 0 hides the feedback form containers and shows the feedback success
 * container. Mode 1 fills the popular-FAQ list from a search response. The remaining mode receives
 * an API token, saves it with its time and issues the follow-up search or feedback post. On error,
 * code 113 in modes 0 and 1 clears the saved token and retries through the activity, while other
 * failures show the search error. Every path dismisses the loading indicator except the token
 * success.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.view.View
import android.widget.LinearLayout
import app.basket4.CheckoutService
import app.checkout.adapters.FaqAdapter
import app.checkout.adapters.FaqItem
import com.nornenix.flagship.android.app.ui.shop.model.Token
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.FAQSearchResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import callback.ResponseCallback

class CheckoutHelpAndFaqCallback2(
    @JvmField val activity: CheckoutHelpAndFaqArticleActivity,
    @JvmField val mode: Int,
) : ResponseCallback {
    override fun onSuccess(response: Any?) {
        when (mode) {
            0 -> {
                // A null response fails this cast before any view is touched.
                val result = response as List<*>
                activity.loadingIndicator.dismissDialog()
                val faqFeedbackContainer = activity.findViewById<LinearLayout>(R.id.faq_feedback_container)
                faqFeedbackContainer.visibility = View.GONE
                val questionContainer = activity.findViewById<LinearLayout>(R.id.feedback_question_container)
                questionContainer.visibility = View.GONE
                val successContainer = activity.findViewById<LinearLayout>(R.id.feedback_success_container)
                successContainer.visibility = View.VISIBLE
                activity.showSearchError(false, true)
            }
            1 -> {
                val resultFAQ = response as FAQSearchResponse?
                activity.loadingIndicator.dismissDialog()
                if (resultFAQ != null) {
                    val accordionFAQs = ArrayList<FaqItem>()
                    // The first entry of the list is skipped and a null faqList throws; a list of
                    // four entries gives three items to the adapter.
                    for (faq in resultFAQ.faqList!!.drop(1)) {
                        // The question fills both text slots of each item after its label.
                        accordionFAQs.add(FaqItem(faq.label, faq.question, faq.question))
                    }
                    (activity.popularFaqAdapterLazy.value as FaqAdapter).setQuestions(accordionFAQs)
                }
            }
            else -> {
                val token = response as Token?
                activity.showSearchError(false, true)
                // The time and the token are stored before the follow-up request is made; a null
                // token is stored as null and also passed on as null.
                com.calberel.android.application.model.PreferenceStore.putLong(
                    activity, "SYNTHETIX_API_TOKEN_SUCCESS_TIME", System.currentTimeMillis())
                com.calberel.android.application.model.PreferenceStore
                    .putString(activity, "SYNTHETIX_API_TOKEN", token?.token)
                // When feedbackEnabled is true the search is sent with tokenCallback; when it is
                // false the article feedback is posted with feedbackCallback, which is the path
                // onError in mode 0 forces by clearing the flag.
                if (activity.feedbackEnabled) {
                    CheckoutService.searchSynthetixFaq(activity.applicationContext, activity.tokenCallback, token?.token,
                        activity.buildSearchJson())
                } else {
                    CheckoutService
                        .postSynthetixRequest(activity.applicationContext, activity.feedbackCallback, token?.token,
                            activity.getString(R.string.article_feedback), activity.buildFeedbackJson(), false)
                }
            }
        }
    }
    override fun onSuccess(response: String?) {
        when (mode) {
            // A string response in mode 0 updates the same three containers as the object response
            // does.
            0 -> {
                activity.loadingIndicator.dismissDialog()
                val faqFeedbackContainer = activity.findViewById<LinearLayout>(R.id.faq_feedback_container)
                faqFeedbackContainer.visibility = View.GONE
                val questionContainer = activity.findViewById<LinearLayout>(R.id.feedback_question_container)
                questionContainer.visibility = View.GONE
                val successContainer = activity.findViewById<LinearLayout>(R.id.feedback_success_container)
                successContainer.visibility = View.VISIBLE
                activity.showSearchError(false, true)
            }
            // For string responses, mode 1 and the remaining mode only dismiss the indicator;
            // nothing is read from the string.
            1 -> {
                activity.loadingIndicator.dismissDialog()
            }
            else -> {
                activity.loadingIndicator.dismissDialog()
            }
        }
    }
    override fun onError(errorCode: Int, errorMessage: String?) {
        when (mode) {
            0 -> {
                activity.loadingIndicator.dismissDialog()
                // For error code 113 the saved token is cleared and feedbackEnabled set false
                // before submitFeedback runs again, so a token that later reaches this class's
                // token mode leads to a feedback post instead of a search.
                if (errorCode == 113) {
                    com.calberel.android.application.model.PreferenceStore
                        .putString(activity, "SYNTHETIX_API_TOKEN", null)
                    activity.feedbackEnabled = false
                    activity.submitFeedback()
                } else {
                    // Other failures pass false as the second argument, where mode 1 and the
                    // remaining mode pass true.
                    activity.showSearchError(true, false)
                }
            }
            1 -> {
                activity.loadingIndicator.dismissDialog()
                if (errorCode == 113) {
                    com.calberel.android.application.model.PreferenceStore
                        .putString(activity, "SYNTHETIX_API_TOKEN", null)
                    // Same token clearing as mode 0, but the retry reloads the recommendations and
                    // leaves feedbackEnabled untouched.
                    activity.loadRecommendations()
                } else {
                    activity.showSearchError(true, true)
                }
            }
            else -> {
                activity.loadingIndicator.dismissDialog()
                activity.showSearchError(true, true)
            }
        }
    }
}
