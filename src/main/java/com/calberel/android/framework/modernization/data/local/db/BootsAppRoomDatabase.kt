/*
 * Declares a Room database at schema version 1 whose only entity is search suggestions, reached
 * through a single abstract DAO getter that Room supplies.
 */
package com.calberel.android.framework.modernization.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.bridge2.MultiTaskHandler
import app.search.SearchSuggestionEntity

@Database(entities = [SearchSuggestionEntity::class], version = 1)
abstract class BootsAppRoomDatabase : RoomDatabase() {

    abstract fun getAppDao(): MultiTaskHandler
}
