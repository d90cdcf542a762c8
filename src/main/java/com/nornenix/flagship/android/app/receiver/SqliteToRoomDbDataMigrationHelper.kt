/*
 * Copies saved recent search terms from RecentSearchStore into the Room-backed shop repository on
 * an IO coroutine. Each term is stored with its list position as its display position, then
 * removed from the old store.
 */
package com.nornenix.flagship.android.app.receiver

import android.content.Context

import com.nornenix.flagship.android.app.AppComponent
import com.nornenix.flagship.android.app.AppComponent2
import com.nornenix.flagship.android.app.modernization.data.source.local.ShopLocalDataSource
import com.nornenix.flagship.android.app.modernization.data.source.local.ShopLocalDbRepositoryImpl
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResultObject

import app.checkout.util.ViewUtils
import app.search.SearchSuggestionEntity
import app.storeutil.AppUtils
import com.calberel.android.framework.modernization.data.local.db.BootsAppRoomDatabase
import database.RecentSearchStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Moves the recent search terms from the old store into the Room database
fun migrateOldSearchData(context: Context) {
    // The scope is created here and tied to no lifecycle, so the work continues after the caller
    // returns.
    CoroutineScope(Dispatchers.IO).launch {
        val recentSearchStore = RecentSearchStore.getInstance(context)

        val appComponent = AppUtils.getEntryPoint(
            context, ShopLocalDataSource::class.java)

        val roomDatabase = (appComponent as AppComponent2).appRoomDatabase.get() as BootsAppRoomDatabase

        val localDbRepository = ShopLocalDbRepositoryImpl(
            ViewUtils.requireNonNullProvided(roomDatabase.getAppDao())
        )

        // The instance is used only as a null check; a null store leaves data null, and nothing is
        // migrated.
        val data: MutableList<ShopSearchResultObject>? =
            recentSearchStore?.let { RecentSearchStore.loadAll() as MutableList<ShopSearchResultObject> }

        data?.let {

            if (data.isNotEmpty()) {

                data.forEachIndexed { index, shopSearchResultObject ->

                    val term = shopSearchResultObject.term

                    // For example, the third loaded term is inserted with displayPosition 2.
                    localDbRepository.insert(
                        SearchSuggestionEntity(
                            id = 0,
                            searchTerm = term!!,
                            displayPosition = index
                        )
                    )

                    // Deleted only after its insert, so a term left in the old store was not
                    // copied yet.
                    RecentSearchStore.deleteByTerm(term)

                }

            }

        }

    }

}
