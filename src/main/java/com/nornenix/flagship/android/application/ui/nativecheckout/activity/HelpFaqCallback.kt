/*
 * Acts as the response callback for two steps of the help and FAQ lookup: mode 0 handles the
 * article request and any other mode handles fetching the API token. Most outcomes end by sending
 * a success or error result to the activity's helpAndFaqCallBack. Three cases hand off instead: a
 * stored token leads to a new request, the 113 retry resends the article, and a null article
 * string is ignored. A token reply is saved with its time and then used to post the article
 * request with the activity's tokenRefreshCallback. An article reply fills the activity's shared
 * articleFaq before it is passed on.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.text.TextUtils

import app.basket4.CheckoutService

import com.nornenix.flagship.android.app.ui.shop.model.Token
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.calberel.android.application.model.PreferenceStore

import faqstate.FaqErrorResult
import faqstate.FaqSuccessResult
import callback.ResponseCallback

import org.json.JSONException
import org.json.JSONObject

// Mode 0 handles the article response, any other mode handles the token response.
class HelpFaqCallback(
    val activity: BaseHelpAndFaqActivity,
    val mode: Int
) : ResponseCallback {

    /**
     * In article mode, an untyped reply counts as a failed search; only token mode expects a Token
     * here.
     */
    override fun onSuccess(response: Any?): Unit {
        when (mode) {
            0 -> {
                activity.helpAndFaqCallBack.invoke(FaqErrorResult(activity.getString(R.string.help_and_faq_search_error)))
            }
            else -> {
                // A null token, or one whose token string is empty, is reported as a technical
                // error.
                val token = response as Token?
                if (token == null || TextUtils.isEmpty(token.token)) {
                    (activity.helpAndFaqCallBack)
                        .invoke(FaqErrorResult(activity.getString(R.string.gpg_technical_error)))
                } else {
                    // Both values are saved before the post, so the preferences already hold the
                    // new token while the article request is in flight.
                    PreferenceStore.putLong(activity.applicationContext, "SYNTHETIX_API_TOKEN_SUCCESS_TIME", System.currentTimeMillis())
                    PreferenceStore.putString(activity, "SYNTHETIX_API_TOKEN", token.token)
                    CheckoutService.postSynthetixRequest(
                        activity.applicationContext,
                        activity.tokenRefreshCallback,
                        token.token,
                        activity.getString(R.string.article),
                        activity.buildFaqJson(activity.articleFaq),
                        false
                    )
                }
            }
        }
        return
    }

    override fun onSuccess(response: String?): Unit {
        when (mode) {
            // A null article reply is ignored, and no result reaches helpAndFaqCallBack.
            0 -> if (response != null) {
                try {
                    val responseJson = JSONObject(response)
                    // The fields are written one at a time, so a key missing partway through
                    // leaves articleFaq partly updated when the error result goes out.
                    activity.articleFaq.category = responseJson.getString("category")
                    activity.articleFaq.question = responseJson.getString("question")
                    activity.articleFaq.answer = responseJson.getString("answer")
                    // The feedback options sit under newfeedback, entry 1, as an array. Its first
                    // element holds the Yes option and its second the No option, each an object
                    // that maps an id to its label.
                    val questionArray =(responseJson.getJSONObject("newfeedback")).getJSONObject("1").getJSONArray("Did this answer your question?")
                    val yesJson = JSONObject(questionArray.get(0).toString())
                    // The id is the key whose value is the text Yes, so {"42":"Yes"} gives 42. If
                    // several keys match, the last one iterated wins; if none match, yesFeedbackId
                    // keeps its earlier value.
                    for (yesKey in yesJson.keys()) {
                        if (yesJson.get(yesKey).equals("Yes")) activity.articleFaq.yesFeedbackId = yesKey
                    }
                    val noJson = JSONObject(questionArray.get(1).toString())
                    for (noKey in noJson.keys()) {
                        if (noJson.get(noKey).equals("No")) activity.articleFaq.noFeedbackId = noKey
                    }
                    activity.helpAndFaqCallBack.invoke(FaqSuccessResult(activity.articleFaq))
                } catch (e: JSONException) {
                    activity.helpAndFaqCallBack.invoke(FaqErrorResult(activity.getString(R.string.help_and_faq_search_error)))
                }
            }
            else -> activity.helpAndFaqCallBack.invoke(FaqErrorResult(activity.getString(R.string.gpg_technical_error)))
        }
        return
    }

    /**
     * In token mode every error gives the technical error. Article mode treats status 113
     * differently from other failures.
     */
    override fun onError(statusCode: Int, message: String?): Unit {
        when (mode) {
            // On status 113 the stored token is cleared and the article request is sent again.
            0 -> if (statusCode == 113) {
                // The token is cleared before the resend, so the rejected value is no longer in
                // preferences when sendArticleFaq runs.
                PreferenceStore.putString(activity, "SYNTHETIX_API_TOKEN", null)
                activity.sendArticleFaq(activity.articleFaq, activity.helpAndFaqCallBack)
            } else {
                activity.helpAndFaqCallBack.invoke(FaqErrorResult(activity.getString(R.string.help_and_faq_search_error)))
            }
            else -> activity.helpAndFaqCallBack.invoke(FaqErrorResult(activity.getString(R.string.gpg_technical_error)))
        }
        return
    }
}
