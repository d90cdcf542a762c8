package lib

import app.config2.ShopUtils

/**
 * The shop's navigation state as the landing screen names it. The category titles (path) and ids
 * (trail) are app.config2.ShopUtils' history and page stacks, which the shop's back handling also
 * reads, and the configuration comes from ShopUtils too; the tier, the search flags and the
 * analytics tag are kept here.
 */
object LibUtil {
    /** Category titles from the root down, for example ["Beauty", "Skin"]; null once reset. */
    @JvmStatic
    var categoryPath: ArrayList<String>?
        get() = ShopUtils.historyStack
        set(value) {
            ShopUtils.historyStack = value
        }

    /** Category ids in the same order, for example ["10", "20"]; null once reset. */
    @JvmStatic
    var categoryTrail: ArrayList<String>?
        get() = ShopUtils.pageStack
        set(value) {
            ShopUtils.pageStack = value
        }

    /** 1 on the shop's root tier; each category opened moves it one down. */
    @JvmStatic
    var currentTier: Int = 1

    @JvmStatic
    var isSearchActive: Boolean = false

    @JvmStatic
    var isSearchSelected: Boolean = false

    @JvmStatic
    var isFromIsmFlow: Boolean = false

    @JvmStatic
    var hasCategoryExtras: Boolean = false

    @JvmStatic
    var shopPagePromo: Boolean = false

    @JvmStatic
    var adobeTag: String? = null

    @JvmStatic
    fun getConfigValue(category: String?, name: String?): String? = ShopUtils.getConfigValue(category, name)

    @JvmStatic
    fun addCategoryId(categoryId: String?) = ShopUtils.pushPage(categoryId ?: "")

    @JvmStatic
    fun addCategoryTitle(title: String?) = ShopUtils.pushHistory(title ?: "")

    @JvmStatic
    fun removeLastCategory() = ShopUtils.popPageStack()

    @JvmStatic
    fun removeLastCategoryName() = ShopUtils.popHistory()
}
