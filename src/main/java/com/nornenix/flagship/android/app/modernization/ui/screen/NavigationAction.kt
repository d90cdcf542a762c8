/*
 * Click action that leads to the shop landing screen in one of three ways chosen by kind: 0 hands
 * the context to ShopUtils with the configured target, 1 starts ShopLandingActivity directly, and
 * any other value routes through Navigator. Kind 1 and the Navigator route both set
 * AppConfig.shopNavigationMode to 1 before leaving.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.calberel.android.cui.navigation.Navigator
import app.config2.ShopUtils as AppConfig
import intents.JsonHelper
import kotlin.Unit

class NavigationAction(
    private val context: Context,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // Throws ClassCastException if this action was built with a context that is not an
                // Activity.
                ShopUtils.handleShopNavigation(context as Activity, AppConfig.shopNavigationTarget)
            }
            1 -> {
                AppConfig.shopNavigationMode = 1
                val intent = Intent(this.context, ShopLandingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("ShopBrandTabShow", true)
                intent.putExtra("RetainSearchListPageOnBackPress", true)
                this.context.startActivity(intent)
            }
            else -> {
                AppConfig.shopNavigationMode = 1
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                val intent = JsonHelper.newIntent(335544320)
                Navigator.navigate(this.context, this.context.getString(R.string.route_landing_shop_activity), intent)
            }
        }
    }
}
