/*
 * Room database with ConversationTurnInfo and ConversationProduct tables at schema version 1.
 * OperationsHandler converts column types, and productDao and basketDao return its two DAOs.
 */
package com.nornenix.flagship.android.app.productgpt.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.messages.db.AdapterHelper
import app.messages.db.BasketAdapter
import app.storelocator2.OperationsHandler
import model.ConversationTurnInfo
import model.ConversationProduct

/**
 * Changing either entity requires a higher version and a migration, and exportSchema false writes
 * no schema file.
 */
@Database(
    entities = [
        ConversationTurnInfo::class, ConversationProduct::class,
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(OperationsHandler::class)
abstract class ProductGptDatabase : RoomDatabase() {
    abstract fun productDao(): AdapterHelper
    abstract fun basketDao(): BasketAdapter
}
