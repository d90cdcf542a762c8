package com.nornenix.flagship.android.app.ui.shop.activity

import com.nornenix.flagship.android.app.ui.shop.model.ShopBannerModel
import com.calberel.android.application.model.PreferenceStore
import com.google.gson.Gson
import org.json.JSONObject

/*
 * The UI-thread halves of ShopLandingCallback's targeting requests. A is the banner request
 * (runGalberaCollectionA), B the landing page request whose tier-1 category list
 * populateLanding reads from the mboxResponseKey preference (runGalberaCollectionB).
 */

/** No banner came back: the landing grid is drawn without one. */
class ShopLandingCancelTaskA(private val callback: ShopLandingCallback) : Runnable {
    override fun run() {
        ShopLandingActivity.populateLanding(callback.activity, null)
    }
}

/** No landing page offer came back: the grid is drawn from the tier-1 list stored before. */
class ShopLandingCancelTaskB(private val callback: ShopLandingCallback) : Runnable {
    override fun run() {
        ShopLandingActivity.populateLanding(callback.activity, null)
    }
}

/** The banner offer is read into the banner model that the landing grid shows. */
class ShopLandingResponseTaskA(
    private val callback: ShopLandingCallback,
    private val response: JSONObject
) : Runnable {
    override fun run() {
        val bannerModel = Gson().fromJson(response.toString(), ShopBannerModel::class.java)
        ShopLandingActivity.populateLanding(callback.activity, bannerModel)
    }
}

/** The landing page offer is stored for populateLanding, which then draws the ranked grid. */
class ShopLandingResponseTaskB(
    private val callback: ShopLandingCallback,
    private val response: JSONObject
) : Runnable {
    override fun run() {
        val activity = callback.activity
        PreferenceStore.putString(activity, activity.mboxResponseKey, response.toString())
        ShopLandingActivity.populateLanding(activity, null)
    }
}
