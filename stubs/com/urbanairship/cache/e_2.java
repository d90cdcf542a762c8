/*
 * Stand-in for the cache DAO of the Airship messaging SDK (served by no registry): the database
 * (a), the statement that inserts or replaces an entry (b) and the one that deletes an entry by
 * key (d), which the app's storage tasks run.
 */
package com.urbanairship.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class e_2 {

    public final CacheDatabase_Impl a;
    public final EntityInsertionAdapter<g_2> b;
    public final SharedSQLiteStatement d;

    public e_2(CacheDatabase_Impl database) {
        this.a = database;
        this.b = new EntityInsertionAdapter<g_2>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `cache_items` (`key`,`appVersion`,`sdkVersion`,`expireOn`,`data`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, g_2 entry) {
                bindText(statement, 1, entry.a);
                bindText(statement, 2, entry.b);
                bindText(statement, 3, entry.c);
                statement.bindLong(4, entry.d);
                bindText(statement, 5, entry.e == null ? null : entry.e.toString());
            }
        };
        this.d = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `cache_items` WHERE `key` = ?";
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
