// Stand-in for the Airship automation SDK (no registry serves it): the data access object of its
// automation database as the app's storage task (app.handlers.StorageTask) uses it: the database,
// the schedules' insert and update adapters and the statement that deletes one schedule by its id.
// It holds what it is given; the SDK's automation engine is not rebuilt.
package com.urbanairship.automation.engine;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class j {
    public final RoomDatabase a;
    public final EntityInsertionAdapter<v0_2> b;
    public final EntityDeletionOrUpdateAdapter<v0_2> d;
    public final SharedSQLiteStatement e;

    public j(RoomDatabase a, EntityInsertionAdapter<v0_2> b, EntityDeletionOrUpdateAdapter<v0_2> d, SharedSQLiteStatement e) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
    }
}
