package localdata

import android.content.Context

/**
 * The device's copy of the favourite state of buy-again products: each favourited product id with
 * the favourite identifier that the server gave it. The product actions keep it in step with the
 * server after an add or a remove.
 */
class FavouriteReBuyLocalDataSource(context: Context) {
    private val preferences = context.getSharedPreferences("favourite_rebuy", Context.MODE_PRIVATE)

    /** Stores [favouriteIdentifier] as the favourite identifier of [productId]. */
    fun saveFavouriteItemOnAdd(productId: String, favouriteIdentifier: String) {
        preferences.edit().putString(productId, favouriteIdentifier).apply()
    }

    /** Forgets the favourite identifier of [productId]. */
    fun saveFavouriteItemOnRemove(productId: String) {
        preferences.edit().remove(productId).apply()
    }
}
