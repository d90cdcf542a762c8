/*
 * Stand-in for the Room database in which the Airship messaging SDK (served by no registry) caches
 * entries (table cache_items: key, appVersion, sdkVersion, expireOn, data), read and written by the
 * app's storage tasks through the DAO e_2.
 */
package com.urbanairship.cache;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

public class CacheDatabase_Impl extends RoomDatabase {

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "cache_items");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `cache_items`");
    }
}
