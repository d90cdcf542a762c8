/*
 * Room database implementation over two tables, "message" and "product", that hands out one lazily
 * built adapter per accessor. createOpenDelegate supplies the schema delegate, the invalidation
 * tracker watches both tables, and clearAllTables empties them through the base class. No
 * auto-migrations or migration specs are declared.
 */
package com.nornenix.flagship.android.app.productgpt.data.local.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import app.messages.db.AdapterHelper;
import app.messages.db.BasketAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.ChatSchemaOpenDelegate;

public final class ProductGptDatabase_Impl extends ProductGptDatabase {
    /**
     * Assigned 0 in the static block, and final, so it never changes.
     */
    public static final int STABLE_FLAGS;
    /**
     * Volatile so that the unlocked first read in basketDao and productDao sees a fully built
     * adapter once another thread has published it.
     */
    public volatile BasketAdapter basketAdapter;
    public volatile AdapterHelper adapterHelper;

    static {
        STABLE_FLAGS = 0;
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new ChatSchemaOpenDelegate(this);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map hashMap = new HashMap();
        // Both adapter classes are registered with empty lists, so neither asks for a type
        // converter.
        hashMap.put(BasketAdapter.class, Collections.emptyList());
        hashMap.put(AdapterHelper.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final BasketAdapter basketDao() {
        // Double-checked creation: the fast path returns without locking once the field is set.
        // Inside the lock the field is checked again, so two racing callers still share one
        // instance.
        if (this.basketAdapter != null) {
            return this.basketAdapter;
        }
        BasketAdapter basketAdapter;
        synchronized (this) {
            if (this.basketAdapter == null) {
                this.basketAdapter = new BasketAdapter(this);
            }
            basketAdapter = this.basketAdapter;
        }
        return basketAdapter;
    }

    @Override
    public final AdapterHelper productDao() {
        if (this.adapterHelper != null) {
            return this.adapterHelper;
        }
        AdapterHelper adapterHelper;
        // Same double-checked pattern as basketDao, on the same monitor.
        synchronized (this) {
            if (this.adapterHelper == null) {
                this.adapterHelper = new AdapterHelper(this);
            }
            adapterHelper = this.adapterHelper;
        }
        return adapterHelper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The two empty maps declare no shadow tables and no view dependencies; only the two named
        // tables are observed.
        return new InvalidationTracker(this, hashMap, hashMap2, new String[]{"message", "product"});
    }

    @Override
    public final void clearAllTables() {
        super.performClear(true, "message", "product");
    }

    /** Starts the invalidation tracker for the open delegate, which RoomDatabase keeps protected. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
