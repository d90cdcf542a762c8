/*
 * Defers getting the database by asking the dispatcher's dbProvider for it each time this is
 * invoked.
 */
package io.heap.core.data

import android.database.sqlite.SQLiteDatabase

/**
 * Thunk to lazily get a SQLiteDatabase instance.
 */
internal class DbLazyInitializer(private val dispatcher: SingleThreadDBDispatcher) : () -> SQLiteDatabase {

    override fun invoke(): SQLiteDatabase = dispatcher.dbProvider()
}
