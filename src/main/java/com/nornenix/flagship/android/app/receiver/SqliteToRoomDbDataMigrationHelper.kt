package com.nornenix.flagship.android.app.receiver

import android.content.Context

import com.nornenix.flagship.android.app.AppComponent
import com.nornenix.flagship.android.app.modernization.data.source.local.ShopLocalDataSource
import com.nornenix.flagship.android.app.modernization.data.source.local.ShopLocalDbRepositoryImpl
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResultObject

import app.checkout.util.ViewUtils
import app.search.SearchSuggestionEntity
import storeutil.AppUtils
import database.RecentSearchStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Moves the recent search terms from the old store into the Room database
fun migrateOldSearchData(context: Context) {
    // This scope is not tied to any lifecycle, and nothing waits for it or cancels it.
    CoroutineScope(Dispatchers.IO).launch {
        val recentSearchStore = RecentSearchStore.getInstance(context)

        val appComponent = AppUtils.getEntryPoint(
            context, ShopLocalDataSource::class.java)

        val roomDatabase = (appComponent as AppComponent).appRoomDatabase.get()

        val localDbRepository = ShopLocalDbRepositoryImpl(
            ViewUtils.requireNonNullProvided(roomDatabase.getAppDao())
        )

        // If the store or its list is null or empty, nothing is migrated.
        val data: MutableList<ShopSearchResultObject>? =
            recentSearchStore?.loadAll()

        data?.let {

            if (data.isNotEmpty()) {

                // The list index becomes the position, which keeps the order returned by loadAll.
                data.forEachIndexed { index, shopSearchResultObject ->

                    val term = shopSearchResultObject.term

                    // Every stored term must be non-null. A null term throws here and leaves the
                    // remaining entries in the old store.
                    localDbRepository.insert(
                        SearchSuggestionEntity(
                            query = term!!,
                            position = index
                        )
                    )

                    // An entry is deleted only after its insert returns, so a failure never
                    // removes an entry that was not inserted.
                    recentSearchStore!!.deleteByTerm(term)

                }

            }

        }

    }

}
