/*
 * Turns network responses for the help and FAQ screen into updates on CheckoutHelpAndFAQActivity,
 * with the behaviour fixed by the selector given at construction. A full FAQ load refills the
 * activity's shared faqItems list and hands it to faqAdapter. A search builds its own list and
 * falls back to faqItems when nothing matches. A token response stores the token and its time in
 * PreferenceStore, then asks CheckoutService for the category, with activity.tokenCallback
 * receiving the answer. Errors dismiss the loading dialog, and progress code 113 clears the stored
 * token and repeats the load or search.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.FaqItem
import android.text.TextUtils
import callback.ResponseCallback
import com.nornenix.flagship.android.app.ui.shop.model.Token
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.AllFAQResponse
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.FAQSearchResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils
import com.calberel.android.application.model.PreferenceStore
import app.basket4.CheckoutService
import app.navigation2.AppUtils
import java.util.ArrayList

/** [selector] 0 = load all FAQs, 1 = search FAQs, else = fetch the API token. */
class CheckoutHelpAndFaqCallback(
    val activity: CheckoutHelpAndFAQActivity,
    val selector: Int,
) : ResponseCallback {

    /**
     * Casts data to the response type that matches the selector. The casts are nullable, so null
     * data is accepted, but data of another type throws ClassCastException.
     */
    override fun onSuccess(data: Any?) {
        when (selector) {
            0 -> {
                val response = data as AllFAQResponse?
                AppUtils.endTimer(activity.timer)
                activity.utilsInstance.dismissDialog()
                // Hides any earlier error before the list is shown again.
                activity.showSearchError(false, true)
                val faqItems = activity.faqItems
                // Clears the list before refilling it so repeated loads do not add duplicates. A
                // null response or a null faqList leaves the list empty, and the adapter receives
                // an empty list.
                faqItems.clear()
                response?.let {
                    it.faqList?.forEach { model ->
                        faqItems.add(FaqItem(model.label, model.category, model.question))
                    }
                }
                activity.faqAdapter.setQuestions(faqItems)
            }

            1 -> {
                val response = data as FAQSearchResponse?
                activity.utilsInstance.dismissDialog()
                val result = ArrayList<FaqItem>()
                // Search results get an empty category, unlike the items from a full load.
                response?.faqList?.forEach { result.add(FaqItem(it.label, "", it.question)) }
                // When the search finds no matches, the error only appears once the query has at
                // least 3 characters. For example, "ab" with no hits just restores the full list,
                // while "abc" shows the error and the full list.
                if (NullSafeUtils.isNotEmptyCollection(result)) {
                    activity.showSearchError(false, true)
                    activity.faqAdapter.setQuestions(result)
                } else {
                    if (activity.searchFAQAutoComplete.text.length >= 3) {
                        activity.showSearchError(true, true)
                    }
                    // Falls back to faqItems, which holds whatever the last full load put there.
                    activity.faqAdapter.setQuestions(activity.faqItems)
                }
            }

            else -> {
                val token = data as Token?
                if (token != null && !TextUtils.isEmpty(token.token)) {
                    activity.showSearchError(false, true)
                    // Stores the success time before the token itself.
                    PreferenceStore.saveLong(
                        activity,
                        "SYNTHETIX_API_TOKEN_SUCCESS_TIME",
                        System.currentTimeMillis()
                    )
                    PreferenceStore.saveString(activity, "SYNTHETIX_API_TOKEN", token.token)
                    // Sends the category result to activity.tokenCallback, not back to this
                    // callback.
                    CheckoutService.fetchSynthetixCategory(
                        activity.applicationContext,
                        activity.tokenCallback,
                        token.token,
                        "",
                        false
                    )
                } else {
                    // Reached when the token is null or its text is empty.
                    activity.apply {
                        utilsInstance.dismissDialog()
                        showSearchError(true, true)
                    }
                }
            }
        }
    }

    /**
     * Ignores the string payload. It only dismisses the dialog, and for selector 0 it also ends
     * the timer.
     */
    override fun onSuccess(data: String?) {
        when (selector) {
            0 -> with(activity.utilsInstance) {
                dismissDialog()
                AppUtils.endTimer(activity.timer)
            }

            else -> activity.utilsInstance.dismissDialog()
        }
    }

    override fun onError(progress: Int, errMsg: String?) {
        when (selector) {
            0 -> activity.apply {
                utilsInstance.dismissDialog()
                when (progress) {
                    // For code 113, clears the saved token and reloads the FAQs. This path leaves
                    // the timer running.
                    113 -> {
                        PreferenceStore.saveString(
                            activity,
                            "SYNTHETIX_API_TOKEN", null
                        )
                        activity.fetchFaqData()
                    }

                    else -> {
                        // Any other code ends the timer and shows the error with false as the
                        // second argument, whereas the search and token paths pass true.
                        AppUtils.endTimer(timer)
                        activity.showSearchError(true, false)
                    }
                }
            }

            1 -> activity.apply {
                utilsInstance.dismissDialog()
                when (progress) {
                    113 -> {
                        PreferenceStore.saveString(
                            activity,
                            "SYNTHETIX_API_TOKEN", null
                        )
                        // Retries only when the trimmed query has at least 3 characters. For
                        // example, "  ab " trims to "ab" and is not searched again.
                        val searchKey =
                            searchFAQAutoComplete.text.toString().trim()
                        if (searchKey.length >= 3) {
                            activity.searchFaq(searchKey)
                        }
                    }

                    else -> activity.showSearchError(true, true)
                }
            }

            else -> activity.apply {
                utilsInstance.dismissDialog()
                showSearchError(true, true)
            }
        }
    }
}
