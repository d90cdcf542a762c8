/*
 * Receives the result of loading the shop landing page and passes it to ShopLandingActivity. On
 * success the response is published to the activity's view model, saved as JSON in preferences and
 * used to build the tabs. On error the loading state is set to true. Both paths hide the home
 * button when the navigation mode is 1. Cancel events and raw JSON responses are handed to task
 * objects run on the UI thread; the mode given at construction picks A for 0 and B for any other
 * value.
 */
package com.nornenix.flagship.android.app.ui.shop.activity

import callback.BasketCallback
import app.callbacks3.JsonCallback
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEM.ShopAEMElementRoot
import com.google.gson.Gson
import com.calberel.android.application.model.PreferenceStore
import app.config2.ShopUtils
import app.shop.ShopPageViewModel
import java.io.Serializable
import org.json.JSONObject

class ShopLandingCallback(val activity: ShopLandingActivity, private val mode: Int) :
    JsonCallback, BasketCallback {
    override fun onError(responseCode: Int, errorMessage: String) {
        if (ShopUtils.shopNavigationMode == 1) {
            activity.setHomeButtonVisible(false)
        }
        // The error path calls setCacheTimestamp with true and the success path with false.
        ShopPageViewModel.setCacheTimestamp(activity, true)
        activity.dismissLoading()
        activity.setLoading(true)
    }

    override fun onSuccess(respObject: Serializable) {
        // Any response that is not a ShopAEMElementRoot throws ClassCastException here.
        val shopPageData: ShopAEMElementRoot = respObject as ShopAEMElementRoot
        if (ShopUtils.shopNavigationMode == 1) {
            activity.setHomeButtonVisible(false)
        }
        activity.dismissLoading()
        activity.setLoading(false)
        ShopPageViewModel.setCacheTimestamp(activity, false)
        activity.shopViewModel.publishShopData(shopPageData)
        PreferenceStore.putString(activity,
            "SHOP_PAGE_AEM_ELEMENT_ROOT",
            Gson().toJson(shopPageData))
        activity.setupTabs(shopPageData)
    }

    override fun onCancel() {
        when (mode) {
            MODE_A -> activity.runOnUiThread(ShopLandingCancelTaskA(this))
            else -> activity.runOnUiThread(ShopLandingCancelTaskB(this))
        }
    }

    override fun onResponse(jsonObject: JSONObject) {
        when (mode) {
            MODE_A -> activity.runOnUiThread(ShopLandingResponseTaskA(this, jsonObject))
            else -> activity.runOnUiThread(ShopLandingResponseTaskB(this, jsonObject))
        }
    }

    companion object {
        private const val MODE_A = 0
    }
}
