/*
 * Runs one database write or lookup as a Callable, choosing the work by kind. Kinds 0 and 1 delete
 * frequency-limit constraints or occurrences by a list of ids, and 2 and 3 insert one constraint
 * or occurrence. Kinds 4 and 5 pass the argument to members of a j owner, 6 and 8 run a shared
 * statement bound to one key, 7 inserts a cache entry, and any other value reads one cache entry.
 * The owner supplies the database and helpers and the argument supplies the data, so both must
 * match the types that kind casts to. Every write runs inside a transaction and returns Kotlin's
 * Unit.
 */
package app.handlers;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.urbanairship.automation.engine.j;
import com.urbanairship.automation.engine.v0_2;
import com.urbanairship.automation.limits.storage.FrequencyLimitDatabase_Impl;
import com.urbanairship.cache.CacheDatabase_Impl;
import com.urbanairship.json.JsonValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StorageTask implements Callable {
    /**
     * Selects the branch in call; any value above 8 falls to the cache read.
     */
    public final int kind;
    /**
     * Cast per kind to ResponseHandler, j or e_2; a mismatched owner throws ClassCastException.
     */
    public final Object owner;
    public final Object argument;

    public StorageTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }


    @Override
    public final Object call() {
        Cursor cursor;
        ResponseHandler responseHandler;
        switch (this.kind) {
            case 0:
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM constraints WHERE (constraintId IN (");
                ArrayList constraintIds = (ArrayList<String>) this.argument;
                // Adds one comma-separated ? per id, so two ids give IN (?,?) and are bound to
                // indices 1 and 2 below.
                StringUtil.appendPlaceholders(builder, constraintIds.size());
                builder.append("))");
                String constraintSql = builder.toString();
                responseHandler = (ResponseHandler) this.owner;
                // Compiled anew on each call because the placeholder count depends on the list
                // size.
                SupportSQLiteStatement constraintStatement = ((FrequencyLimitDatabase_Impl) responseHandler.target).compileStatement(constraintSql);
                // SQLite parameter indices start at 1 and advance in list order, matching the
                // placeholders.
                int i = 1;
                for (String constraintId : (ArrayList<String>) constraintIds) {
                    if (constraintId == null) {
                        constraintStatement.bindNull(i);
                    } else {
                        constraintStatement.bindString(i, constraintId);
                    }
                    ++i;
                }
                FrequencyLimitDatabase_Impl constraintDatabase = (FrequencyLimitDatabase_Impl) responseHandler.target;
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back.
                constraintDatabase.beginTransaction();
                try {
                    constraintStatement.executeUpdateDelete();
                    constraintDatabase.setTransactionSuccessful();
                    // Unit is the empty result; the finally block still ends the transaction after
                    // this return.
                    return Unit.INSTANCE;
                } finally {
                    constraintDatabase.endTransaction();
                }

            case 1:
                builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM occurrences WHERE (parentConstraintId IN (");
                // Accepts any Collection, unlike kind 0, which casts to ArrayList.
                Collection parentConstraintIds = (Collection) this.argument;
                StringUtil.appendPlaceholders(builder, parentConstraintIds.size());
                builder.append("))");
                String occurrenceSql = builder.toString();
                responseHandler = (ResponseHandler) this.owner;

                SupportSQLiteStatement occurrenceStatement = ((FrequencyLimitDatabase_Impl) responseHandler.target).compileStatement(occurrenceSql);
                i = 1;

                for (String parentConstraintId : (Collection<String>) parentConstraintIds) {
                    if (parentConstraintId == null) {
                        occurrenceStatement.bindNull(i);
                    } else {
                        occurrenceStatement.bindString(i, parentConstraintId);
                    }
                    ++i;
                }

                FrequencyLimitDatabase_Impl occurrenceDatabase = (FrequencyLimitDatabase_Impl) responseHandler.target;
                occurrenceDatabase.beginTransaction();
                try {
                    occurrenceStatement.executeUpdateDelete();
                    occurrenceDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    occurrenceDatabase.endTransaction();
                }

            case 2:
                responseHandler = (ResponseHandler) this.owner;
                // Uses the inserter kept in owner.state, so it must bind ConstraintRow items, as
                // EntityInserter kind 0 does.
                FrequencyLimitDatabase_Impl constraintInsertDatabase = (FrequencyLimitDatabase_Impl) responseHandler.target;
                constraintInsertDatabase.beginTransaction();
                try {
                    ((EntityInserter) responseHandler.state).insert((ConstraintRow) this.argument);
                    constraintInsertDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    constraintInsertDatabase.endTransaction();
                }

            case 3:
                responseHandler = (ResponseHandler) this.owner;
                // Here the inserter comes from owner.holder and must bind ItemRecord items, as
                // EntityInserter kind 1 does.
                FrequencyLimitDatabase_Impl occurrenceInsertDatabase = (FrequencyLimitDatabase_Impl) responseHandler.target;
                occurrenceInsertDatabase.beginTransaction();
                try {
                    ((EntityInserter) responseHandler.holder).insert((ItemRecord) this.argument);
                    occurrenceInsertDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    occurrenceInsertDatabase.endTransaction();
                }

            case 4:
                j engineStore = (j) this.owner;
                // The insert and the transaction share the RoomDatabase in a, so a failure rolls
                // back the whole list.
                RoomDatabase storeDatabase = engineStore.a;
                storeDatabase.beginTransaction();
                try {
                    engineStore.b.insert((ArrayList) this.argument);
                    storeDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    storeDatabase.endTransaction();
                }
            case 5:
                j engineDao = (j) this.owner;
                RoomDatabase daoDatabase = engineDao.a;
                daoDatabase.beginTransaction();
                try {
                    engineDao.d.handle((v0_2) this.argument);
                    daoDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    daoDatabase.endTransaction();
                }
            case 6:
                engineDao = (j) this.owner;
                SharedSQLiteStatement sharedStatement = engineDao.e;
                // acquire takes the shared statement for exclusive use; the outer finally releases
                // it even when the transaction fails, so later callers can acquire it again.
                SupportSQLiteStatement boundStatement = sharedStatement.acquire();
                String key = (String) this.argument;
                // A null key is bound as SQL NULL instead of being passed to bindString.
                if (key == null) {
                    boundStatement.bindNull(1);
                } else {
                    boundStatement.bindString(1, key);
                }
                RoomDatabase roomDatabase = engineDao.a;
                Unit result;
                try {
                    roomDatabase.beginTransaction();
                    try {
                        boundStatement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(boundStatement);
                }
                // Read after both finally blocks, and reached only when the statement ran and the
                // transaction committed.
                return result;
            case 7:
                com.urbanairship.cache.e_2 cacheDao = (com.urbanairship.cache.e_2) this.owner;
                roomDatabase = cacheDao.a;
                // Same transaction wrapping as kinds 4 and 5, over the database in a.
                roomDatabase.beginTransaction();
                try {
                    cacheDao.b.insert((com.urbanairship.cache.g_2) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 8:
                cacheDao = (com.urbanairship.cache.e_2) this.owner;
                // Same acquire, bind, execute and release order as kind 6, using the statement in
                // d.
                SharedSQLiteStatement deleteStatement = cacheDao.d;
                roomDatabase = cacheDao.a;
                boundStatement = deleteStatement.acquire();
                key = (String) this.argument;
                if (key == null) {
                    boundStatement.bindNull(1);
                } else {
                    boundStatement.bindString(1, key);
                }
                try {
                    roomDatabase.beginTransaction();
                    try {
                        boundStatement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    deleteStatement.release(boundStatement);
                }
                return result;

            default:
                cacheDao = (com.urbanairship.cache.e_2) this.owner;
                CacheDatabase_Impl cacheDatabase = cacheDao.a;
                // The argument is a prepared query; it is released in the finally block below.
                RoomSQLiteQuery cacheQuery = (RoomSQLiteQuery) this.argument;
                // Both start as null, so an empty result returns null and a NULL data column is
                // passed on as null.
                String data = null;
                Object entry = null;

                cursor = DBUtil.query(cacheDatabase, cacheQuery, false, null);

                try {
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int appVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appVersion");
                    int sdkVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sdkVersion");
                    int expireOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireOn");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    // Only the first row is read; any others are ignored.
                    if (cursor.moveToFirst()) {
                        String entryKey;

                        if (cursor.isNull(keyIndex))
                            entryKey = null;
                        else
                            entryKey = cursor.getString(keyIndex);

                        String appVersion;
                        if (cursor.isNull(appVersionIndex)) {
                            appVersion = null;
                        } else {
                            appVersion = cursor.getString(appVersionIndex);
                        }

                        String sdkVersion;

                        if (cursor.isNull(sdkVersionIndex))
                            sdkVersion = null;
                        else
                            sdkVersion = cursor.getString(sdkVersionIndex);

                        long expireOn = cursor.getLong(expireOnIndex);

                        if (!cursor.isNull(dataIndex))
                            data = cursor.getString(dataIndex);

                        // The result of json g_2.a on the data text, null included, is the
                        // JsonValue stored in the entry.
                        JsonValue value = com.urbanairship.json.g_2.a(data);
                        // Argument order is key, appVersion, sdkVersion, expireOn, then the JSON
                        // value.
                        entry = new com.urbanairship.cache.g_2(entryKey, appVersion, sdkVersion, expireOn, value);
                    }
                    return entry;

                } finally {
                    // Runs after the entry is built, and the entry holds only values copied out of
                    // the cursor.
                    cursor.close();
                    cacheQuery.release();
                }
        }
    }
}
