/*
 * Stand-in for the Room database in which the Airship messaging SDK (served by no registry) keeps
 * its frequency limits: the tables constraints and occurrences, which the app's storage tasks
 * (app.handlers) query and change through Room's public API.
 */
package com.urbanairship.automation.limits.storage;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

public class FrequencyLimitDatabase_Impl extends RoomDatabase {

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "constraints", "occurrences");
    }

    @Override
    public void clearAllTables() {
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `occurrences`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `constraints`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
