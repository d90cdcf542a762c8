package config

import app.config2.ShopUtils

/**
 * What the Compose shop screens share: the flag of the Compose shop search screen, which that
 * screen clears when it is destroyed, and the configuration look-up (the app's ShopUtils).
 */
object ComposeShopUtil {

    @JvmField
    var composeShopSearchScreen = false

    @JvmStatic
    fun lookupString(category: String?, name: String?): String? = ShopUtils.lookupString(category, name)
}
