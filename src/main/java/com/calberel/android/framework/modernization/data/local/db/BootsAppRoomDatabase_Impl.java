/*
 * Room database implementation over the single table SearchSuggestionTable. The invalidation
 * tracker watches that table, clearAllTables empties it, and SearchSuggestionOpenDelegate handles
 * opening a connection and calls back into initInvalidationTracker. getAppDao builds one
 * MultiTaskHandler lazily and hands the same one to every caller. No type converters,
 * auto-migrations or migration specs are declared.
 */
package com.calberel.android.framework.modernization.data.local.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.bridge2.MultiTaskHandler;
import app.db.SearchSuggestionOpenDelegate;

public final class BootsAppRoomDatabase_Impl extends BootsAppRoomDatabase {
    public static final int SCHEMA_VERSION = 0;
    /**
     * Volatile, so that a thread reading it outside the lock in getAppDao sees a fully built
     * handler.
     */
    public volatile MultiTaskHandler suggestionDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so only the table name array drives invalidation.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"SearchSuggestionTable"});
    }

    /** Lets the open delegate (app.db.SearchSuggestionOpenDelegate) start Room's tracker on open. */
    public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "SearchSuggestionTable");
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new SearchSuggestionOpenDelegate(this);
    }

    @Override
    public final MultiTaskHandler getAppDao() {
        MultiTaskHandler multiTaskHandler;
        // Fast path: after the first build the lock is not taken again.
        if (this.suggestionDao != null) {
            return this.suggestionDao;
        }
        synchronized (this) {
            // Rechecked under the lock so that two threads racing past the first check do not each
            // build a handler.
            if (this.suggestionDao == null) {
                this.suggestionDao = new MultiTaskHandler(this);
            }
            multiTaskHandler = this.suggestionDao;
        }
        return multiTaskHandler;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        // MultiTaskHandler is registered with an empty list, meaning it needs no type converters.
        converters.put(MultiTaskHandler.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }
}
