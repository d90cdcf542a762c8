/*
 * Handles the responses for the Help and FAQ category screen, where callbackType 0 handles the
 * category list and any other value handles the session token. On a token response, the time and
 * token are stored in PreferenceStore, and then the categories are requested with
 * activity.tokenCallback. The category string response is parsed into FaqItems for the adapter. On
 * an error of type 0, code 113 clears the token and reloads through loadFaqs, and any other code
 * shows the technical error banner. Every path except the token object response dismisses the
 * session dialog.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.FaqItem
import app.basket4.CheckoutService
import callback.ResponseCallback
import com.nornenix.flagship.android.app.ui.shop.model.Token
import com.calberel.android.application.model.PreferenceStore
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class HelpAndFaqCategoryCallback(val activity: HelpAndFaqCategoryActivity, val callbackType: Int) : ResponseCallback {

    override fun onSuccess(data: Any?) {
        val activity = this.activity
        when (callbackType) {
            0 -> {
                // For type 0, the object overload only dismisses the session dialog.
                val response = data as List<*>?
                val DEFAULT_VALUE = HelpAndFaqCategoryActivity.DEFAULT_FLAG
                activity.sessionHelper.dismissDialog()
            }
            else -> {
                val token = data as Token?
                PreferenceStore.putLong(activity, "SYNTHETIX_API_TOKEN_SUCCESS_TIME", System.currentTimeMillis())
                // A null token stores null but still records the success time, and the categories
                // are still requested, with a null token.
                PreferenceStore.putString(activity, "SYNTHETIX_API_TOKEN", if (token == null) null else token.token)
                CheckoutService.fetchSynthetixCategories(activity.applicationContext, if (token == null) null else token.token, activity.tokenCallback)
            }
        }
    }

    override fun onSuccess(response: String?) {
        val activity = this.activity
        when (callbackType) {
            0 -> {
                val DEFAULT_VALUE = HelpAndFaqCategoryActivity.DEFAULT_FLAG
                activity.sessionHelper.dismissDialog()
                try {
                    val faqItemList = ArrayList<FaqItem>()
                    // "category" fills both text fields of each item. Any malformed element or
                    // missing key ends in the catch, so the adapter keeps its old list and
                    // the technical error is shown.
                    val jsonArray = JSONArray(response)
                    for (i in 0 until jsonArray.length()) {
                        // Each element is turned into a string and parsed again as a JSONObject
                        // before its keys are read.
                        val jsonObject = JSONObject(jsonArray[i].toString())
                        faqItemList.add(FaqItem(jsonObject.getString("id"), jsonObject.getString("category"), jsonObject.getString("category")))
                    }
                    activity.faqAdapter.setQuestions(faqItemList)
                } catch (e: JSONException) {
                    activity.showSearchError(true, false)
                }
            }
            else -> {
                val DEFAULT_VALUE = HelpAndFaqCategoryActivity.DEFAULT_FLAG
                activity.sessionHelper.dismissDialog()
                
            }
        }
    }

    override fun onError(errorCode: Int, message: String) {
        val activity = this.activity
        when (callbackType) {
            0 -> {
                val DEFAULT_VALUE = HelpAndFaqCategoryActivity.DEFAULT_FLAG
                activity.sessionHelper.dismissDialog()
                // Code 113 clears the cached token and calls loadFaqs again. Every other code
                // shows the technical error.
                if (errorCode == 113) {
                    PreferenceStore.putString(activity, "SYNTHETIX_API_TOKEN", null)
                    activity.loadFaqs()
                } else {
                    activity.showSearchError(true, false)
                }
            }
            else -> {
                val DEFAULT_VALUE = HelpAndFaqCategoryActivity.DEFAULT_FLAG
                activity.sessionHelper.dismissDialog()
                // Any error on the token path shows the technical error banner, and the token is
                // left as it is.
                activity.showSearchError(true, false)
            }
        }
    }
}
