/*
 * Routes a click to one of two journeys based on the flag fixed at construction. REVEIVE_SKINCARE
 * opens the diagnostic tool, and any other value starts ProDermSkinScanActivity. The diagnostic
 * path first looks for a holding page configured for "SHOP" and launches it instead; only without
 * one does it build a web URL and open it through the owning activity's webViewHelper.
 */
package com.nornenix.flagship.android.app.ui.home.activity

import android.content.Intent
import android.view.View
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanActivity
import com.nornenix.flagship.android.app.ui.shop.R as ShopR
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.cui.navigation.LaunchIntentManager
import app.config2.ShopUtils
import holding.HoldingPageLookup
import app.session3.SessionCookieHelper

/**
 * Handles clicks on the skincare diagnostic tool and on the skin scan entry.
 */

class SkincareBeautyClickListener (val mActivity: SkincareBeautyActivity, val flag: Int
) : View.OnClickListener {

    /**
     * The else branch catches everything but 0, so PRODERM_SKIN and any unknown flag value both
     * start the skin scan screen.
     */
    override fun onClick(view: View) {
        when(flag) {
            REVEIVE_SKINCARE -> {

                // findPageId returning -1 means no holding page matched; any other id is launched
                // directly and the web path is skipped.
                val intentId =
                    HoldingPageLookup.findPageId("SHOP", PreferenceStore.getValue(mActivity, "HOLDING_PAGE_RESPONCES"))
                if (intentId != -1) {
                    LaunchIntentManager.launchGarteRen(
                        mActivity,
                        Intent(),
                        intentId
                    )
                } else {
                    // The base URL and the Revieve path come from two separate configuration
                    // groups and are passed to c_2.m; SessionCookieHelper then normalizes the
                    // result before it is opened.
                    var tvUrl =
                        androidx.compose.material3.c_2.m(
                            ShopUtils.lookupString(
                                "Boots",
                                "Service_EndPoint_Basket_Favourites_BaseURL"
                            ),
                            ShopUtils.lookupString(
                                "Skincare", "RevieveSkincareUrl"
                            )
                        )
                    tvUrl = SessionCookieHelper.normalizeUrl(tvUrl)
                    // Set before openWebView so the logon requirement is recorded under the
                    // Revieve string before the page is requested.
                    WebViewPreferenceManager.setVerifyLogonRequired(mActivity, mActivity.getString(ShopR.string.str_revieve))
                    // If the activity's webViewHelper is still null, the safe call skips the open
                    // and the click has no effect.
                    mActivity.webViewHelper?.openWebView(
                        mActivity.getString(R.string.skincare_diagnostic_tool),
                        tvUrl,
                        false,
                        false
                    )
                }
            }
            else->{
                    mActivity.startActivity(Intent(mActivity, ProDermSkinScanActivity::class.java))
            }
        }
    }

    /**
     * These must match the flag SkincareBeautyActivity passes in; only 0 is tested explicitly in
     * onClick.
     */
    companion object {
        const val REVEIVE_SKINCARE = 0
        const val PRODERM_SKIN = 1
        }
}
