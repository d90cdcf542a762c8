/*
 * Persists string values under string keys in one Preferences DataStore that is created lazily on
 * first use and shared through a companion-level cache. Every public suspend call moves to the IO
 * dispatcher, touches the store and wraps the outcome in a Result, so callers never see an
 * exception thrown. The nested provider runs on each access: it obtains a context and builds the
 * store only once per name. If no context is available, it returns null, and that operation fails
 * through its catch block; a later one asks for a context again.
 */
package com.selviren.mobile.sdk.core.natives.persistence.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logging.logError
import natives.AuthorizationPlugin
import natives.AuthorizationPluginImpl

/**
 * Repository for managing data persistence.
 *
 * It uses Android's DataStore Preferences for persistent storage with lazy-loaded
 * store initialization.
 *
 * @param contextProvider Plugin responsible for retrieving the application context
 */
internal class DataStoreRepositoryImpl(contextProvider: AuthorizationPlugin) {

    /**
     * The provider runs on each access to this property, which happens inside an operation's try
     * block, so any error raised while building the store comes back as that operation's failure.
     * A null store is not kept: the store is kept in [dataStores] once a context is available.
     */
    private val dataStoreProvider = DataStoreProvider(contextProvider, this)
    private val dataStore: DataStore<Preferences>? get() = dataStoreProvider()

    /**
     * Loads data from the DataStore for a given key.
     */
    suspend fun loadData(
        key: String,
    ): Result<String?> = withContext(Dispatchers.IO) {
        try {
            // Only the current snapshot is read, because first() ends collection after one
            // emission. A key that was never stored gives Result.success(null), not a failure.
            val data = dataStore!!.data
                .map { preferences ->
                    preferences[stringPreferencesKey(key)]
                }
                .first()
            Result.success(data)
        } catch (e: Exception) {
            // This also catches the NullPointerException thrown when the provider returned null.
            // The key is kept in the message and the cause is preserved.
            Result.failure(Exception("Failed to load data for key: $key", e))
        }
    }

    /**
     * Stores data in the DataStore for a given key.
     */
    suspend fun storeData(
        key: String,
        value: String,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // edit applies the change as one read-modify-write transaction and returns only after
            // the change is persisted, so success here means the value was written.
            dataStore!!.edit { preferences ->
                preferences[stringPreferencesKey(key)] = value
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(Exception("Failed to store data for key: $key", e))
        }
    }

    /**
     * Removes data from the DataStore for a given key.
     */
    suspend fun removeData(key: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // Removing a key that is absent leaves the preferences unchanged and still returns
                // success.
                dataStore!!.edit { preferences ->
                    preferences.remove(stringPreferencesKey(key))
                }
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(Exception("Failed to remove data for key: $key", e))
            }
        }

    /**
     * Clears all data from the DataStore.
     */
    suspend fun clearAll(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Removes every key in the shared store, which also affects other repository instances
            // that use the same name.
            dataStore!!.edit { preferences ->
                preferences.clear()
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(Exception("Failed to clear all data", e))
        }
    }

    /**
     * Provider for DataStore instances.
     */
    internal class DataStoreProvider(
        private val contextProvider: AuthorizationPlugin,
        private val repository: DataStoreRepositoryImpl,) : () -> DataStore<Preferences>? {
        override fun invoke(): DataStore<Preferences>? {
            // This cast fails for any other AuthorizationPlugin implementation, and the
            // ClassCastException surfaces as a failed Result.
            val context = (contextProvider as AuthorizationPluginImpl).contextSource.getContext()

            return if (context != null) {
                // One DataStore per name is shared by all repository instances
                val dataStore = dataStores.getOrPut(DATASTORE_NAME) {
                    // If the file cannot be read, its content is replaced with whatever the
                    // corruption factory produces, instead of the read failing.
                    PreferenceDataStoreFactory.create(
                        corruptionHandler = ReplaceFileCorruptionHandler(
                            produceNewData = CorruptionHandlerFactory(DATASTORE_NAME),),
                        produceFile = DataStoreFileProducer(context, DATASTORE_NAME),
                    )
                }

                dataStore
            } else {
                // A null context yields a null store, so this call fails with a
                // NullPointerException that is wrapped in a Result.
                repository.logError("Failed to create DataStore. Error: Context is null")
                null
            }
        }
    }

    companion object {
        /**
         * The same name serves as both the cache key and the file name passed to the file
         * producer.
         */
        private const val DATASTORE_NAME = "KlarnaMobileSdkSecureDataStore"

        /**
         * Cache for DataStore instances by name.
         */
        private val dataStores = ConcurrentHashMap<String, DataStore<Preferences>>()
    }
}
