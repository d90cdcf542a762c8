package lib

import app.config2.ShopUtils

/**
 * The shop's navigation state, shared by the landing tiers: the ids (path) and titles (trail) of
 * the categories opened so far, the current tier, the search flags and the analytics tag, plus
 * the configuration lookup that the landing screen reads.
 */
object LibUtil {
    /** Category ids from the root down, for example ["10", "20"]; null once reset. */
    @JvmStatic
    var categoryPath: ArrayList<String>? = null

    /** Category titles in the same order, for example ["Beauty", "Skin"]; null once reset. */
    @JvmStatic
    var categoryTrail: ArrayList<String>? = null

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
    fun addCategoryId(categoryId: String?) {
        val path = categoryPath ?: ArrayList<String>().also { categoryPath = it }
        path.add(categoryId ?: "")
    }

    @JvmStatic
    fun addCategoryTitle(title: String?) {
        val trail = categoryTrail ?: ArrayList<String>().also { categoryTrail = it }
        trail.add(title ?: "")
    }

    @JvmStatic
    fun removeLastCategory() {
        val path = categoryPath
        if (!path.isNullOrEmpty()) {
            path.removeAt(path.size - 1)
        }
    }

    @JvmStatic
    fun removeLastCategoryName() {
        val trail = categoryTrail
        if (!trail.isNullOrEmpty()) {
            trail.removeAt(trail.size - 1)
        }
    }
}
