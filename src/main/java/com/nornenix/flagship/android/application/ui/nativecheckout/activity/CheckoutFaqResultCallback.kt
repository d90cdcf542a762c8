/*
 * Handles server responses for the FAQ category details screen, with mode choosing which request
 * it answers: 0 for the full FAQ list, 1 for a search, and any other value for an API token.
 * activity.faqItems holds the full list: mode 0 rebuilds it, and mode 1 falls back to it when a
 * search finds nothing. A token success stores the token and the time it arrived, then starts the
 * category fetch. Error code 113 clears the stored token and repeats the load or search.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.text.TextUtils
import com.nornenix.flagship.android.app.ui.shop.model.Token
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.AllFAQResponse
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.FAQSearchResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils
import com.calberel.android.application.model.PreferenceStore
import app.checkout.adapters.FaqItem
import callback.ResponseCallback
import app.basket4.CheckoutService

class CheckoutFaqResultCallback(
    val activity: CheckoutHelpAndFAQCategoryDetailsActivity,
    val mode: Int
) : ResponseCallback {

    // Mode 0 loads all FAQs, mode 1 handles a search, any other mode handles the API token.
    override fun onSuccess(any: Any?) {
        when (mode) {
            0 -> {
                // The response is cast without a check; a null response leaves the current list
                // untouched after the dialog closes.
                val response = any as AllFAQResponse?
                activity.utils.dismissDialog()
                activity.showSearchError(false, true)
                if (response != null) {
                    val items = activity.faqItems
                    // The list is cleared and refilled in place, so the same object that search
                    // falls back to holds only the latest response's entries.
                    items.clear()
                    for (faq in response.faqList) {
                        items.add(FaqItem(faq.label, faq.category, faq.question))
                    }
                    activity.faqAdapter.setQuestions(items)
                }
            }
            1 -> {
                val response = any as FAQSearchResponse?
                activity.utils.dismissDialog()
                val filtered = ArrayList<FaqItem>()
                if (response != null) {
                    val list = response.faqList
                    if (list != null) {
                        for (faq in list) {
                            // Search results carry an empty category.
                            filtered.add(FaqItem(faq.label, "", faq.question))
                        }
                    }
                }
                if (NullSafeUtils.isNotEmptyCollection(filtered)) {
                    activity.showSearchError(false, true)
                    activity.faqAdapter.setQuestions(filtered)
                } else {
                    // The error shows only for queries of three or more characters. For example,
                    // no results for "abc" shows it and no results for "ab" does not; either way
                    // the full list is restored.
                    if (activity.searchFAQAutoComplete.text.length >= 3) {
                        activity.showSearchError(true, true)
                    }
                    activity.faqAdapter.setQuestions(activity.faqItems)
                }
            }
            else -> {
                val token = any as Token?
                if (token != null && !TextUtils.isEmpty(token.token)) {
                    activity.showSearchError(false, true)
                    PreferenceStore.saveLong(activity, "SYNTHETIX_API_TOKEN_SUCCESS_TIME", System.currentTimeMillis())
                    PreferenceStore.saveString(activity, "SYNTHETIX_API_TOKEN", token.token)
                    // The loading dialog is not dismissed on this path; the category fetch
                    // follows, with faqSearchCallback as its callback.
                    CheckoutService.fetchSynthetixCategory(
                        activity.applicationContext,
                        activity.faqSearchCallback,
                        token.token,
                        activity.faqCategory,
                        false
                    )
                } else {
                    activity.utils.dismissDialog()
                    activity.showSearchError(true, true)
                }
            }
        }
    }

    /**
     * A plain-string response carries no data to apply, so every mode only closes the dialog.
     */
    override fun onSuccess(response: String) {
        when (mode) {
            0 -> {
                activity.utils.dismissDialog()
            }
            1 -> {
                activity.utils.dismissDialog()
            }
            else -> {
                activity.utils.dismissDialog()
            }
        }
    }

    override fun onError(code: Int, message: String) {
        when (mode) {
            0 -> {
                activity.utils.dismissDialog()
                // Error 113: drop the stored token and load again
                if (code == 113) {
                    PreferenceStore.saveString(activity, "SYNTHETIX_API_TOKEN", null)
                    activity.fetchFaqs()
                } else {
                    // For errors other than 113, mode 0 passes false as the second argument, while
                    // the other error paths pass true.
                    activity.showSearchError(true, false)
                }
            }
            1 -> {
                activity.utils.dismissDialog()
                // Error 113: drop the stored token and repeat the search
                if (code == 113) {
                    PreferenceStore.saveString(activity, "SYNTHETIX_API_TOKEN", null)
                    val search = activity.searchFAQAutoComplete.text.toString().trim()
                    // The search is repeated only if the trimmed text still has at least three
                    // characters.
                    if (search.length >= 3) {
                        activity.searchFaqs(search)
                    }
                } else {
                    activity.showSearchError(true, true)
                }
            }
            else -> {
                // A failed token request shows the search error and is not retried.
                activity.utils.dismissDialog()
                activity.showSearchError(true, true)
            }
        }
    }
}
