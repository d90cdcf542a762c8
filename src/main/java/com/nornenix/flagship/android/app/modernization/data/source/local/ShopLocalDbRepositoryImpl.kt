package com.nornenix.flagship.android.app.modernization.data.source.local

import app.bridge2.MultiTaskHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.search.SearchSuggestionEntity

/**
 * Provides access to local data such as search suggestions
 * stored in the local database.
 */
class ShopLocalDbRepositoryImpl(
    internal val searchSuggestionDao: MultiTaskHandler
) {

    /**
     * Retrieves all entities from the local database.
     *
     * This method runs the data retrieval task on a background thread (Dispatchers.Default)
     * to avoid blocking the main thread.
     */
    suspend fun getAll(): List<SearchSuggestionEntity> {
        // The DAO read runs on Dispatchers.Default, so callers may invoke this from the main
        // thread. The DAO's list is returned unchanged.
        return withContext(Dispatchers.Default) {
            // Fetches all search suggestions from the DAO
            return@withContext searchSuggestionDao.getAll()
        }
    }

    /** Returns the stored suggestion whose term equals [value], or null. */
    suspend fun getByValue(value: String): SearchSuggestionEntity? {
        return withContext(Dispatchers.Default) {
            return@withContext searchSuggestionDao.getByValue(value)
        }
    }

    /** Deletes the stored suggestions whose term equals [value]. */
    suspend fun deleteByValue(value: String) {
        withContext(Dispatchers.Default) {
            searchSuggestionDao.deleteByValue(value)
        }
    }

    /** Deletes the suggestions that the DAO counts as older than the given id. */
    suspend fun deleteOlderThan(id: Int) {
        withContext(Dispatchers.Default) {
            searchSuggestionDao.deleteOlderThan(id)
        }
    }

    /** Stores a suggestion. */
    suspend fun insert(entity: SearchSuggestionEntity) {
        withContext(Dispatchers.Default) {
            searchSuggestionDao.insert(entity)
        }
    }
}
