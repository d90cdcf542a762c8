/*
 * Runs one prepared Room query against the frequency-limit database held in the owner's target and
 * turns the cursor rows into row objects. The kind value picks the mapping: 0 reads every
 * constraints row into a list of ConstraintRow, and 1 reads every occurrence row into a list of
 * ItemRecord. Any other value reads at most one ConstraintRow. Each branch closes the cursor and
 * releases the query in a finally block, so an instance is meant for a single call.
 */
package app.handlers;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.urbanairship.automation.limits.storage.FrequencyLimitDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConstraintQuery implements Callable {
    /**
     * Fixed at construction; every value other than 0 and 1 takes the single-row branch.
     */
    public final int kind;
    public final ResponseHandler owner;
    public final RoomSQLiteQuery query;
    public ConstraintQuery(ResponseHandler owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor;

        switch (this.kind) {
            case 0:
                FrequencyLimitDatabase_Impl database = (FrequencyLimitDatabase_Impl) this.owner.target;
                RoomSQLiteQuery roomQuery = this.query;

                // The false and null arguments ask Room for no cursor copy and no cancellation
                // signal.
                cursor = DBUtil.query(database, roomQuery, false, null);

                Object rows;

                try {
                    int rangeIndex;
                    int idIndex;
                    int constraintIdIndex;
                    int countIndex;
                    // Column indices are looked up by name once, before the loop; a missing column
                    // throws instead of giving -1.
                    idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    constraintIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "constraintId");
                    countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    rangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "range");
                    // Sized from the row count so adding every row needs no resize; an empty
                    // result gives an empty list, not null.
                    rows = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        ConstraintRow row = new ConstraintRow();
                        String constraintId;
                        row.rowId = cursor.getInt(idIndex);
                        // A NULL constraintId stays null in the row instead of being read through
                        // getString.
                        if (cursor.isNull(constraintIdIndex)) {
                            constraintId = null;
                        } else {
                            constraintId = cursor.getString(constraintIdIndex);
                        }
                        row.constraintId = constraintId;
                        row.count = cursor.getInt(countIndex);
                        row.range = cursor.getLong(rangeIndex);
                        ((ArrayList) rows).add(row);
                    }
                } finally {
                    cursor.close();
                    // Releasing hands the query back to Room's shared pool, so this instance must
                    // not be called again once it finishes.
                    roomQuery.release();
                }
                return rows;
            case 1:
                database = (FrequencyLimitDatabase_Impl) this.owner.target;
                roomQuery = this.query;
                cursor = DBUtil.query(database, roomQuery, false, null);
                Object occurrences;

                try {
                    int idIndex;
                    int parentConstraintIdIndex;
                    int timeStampIndex;
                    idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    parentConstraintIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentConstraintId");
                    timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    occurrences = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        ItemRecord occurrence = new ItemRecord();
                        String parentConstraintId;
                        // The occurrence's id column is stored in the record's count field, which
                        // EntityInserter binds back as the id on insert.
                        occurrence.count = cursor.getInt(idIndex);
                        if (cursor.isNull(parentConstraintIdIndex)) {
                            parentConstraintId = null;

                        } else {
                            parentConstraintId = cursor.getString(parentConstraintIdIndex);

                        }
                        occurrence.label = parentConstraintId;
                        occurrence.timestamp = cursor.getLong(timeStampIndex);
                        ((ArrayList) occurrences).add(occurrence);
                    }

                    // Returning inside try still runs the finally block, so the cursor and query
                    // are released before the list reaches the caller.
                    return occurrences;
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
            default:
                database = (FrequencyLimitDatabase_Impl) this.owner.target;
                roomQuery = this.query;
                cursor = DBUtil.query(database, roomQuery, false, null);

                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int constraintIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "constraintId");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int rangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "range");
                    ConstraintRow row;
                    // Only the first row is read and later rows are ignored; an empty result
                    // yields null, which callers must handle.
                    if (cursor.moveToFirst()) {
                        row = new ConstraintRow();
                        String constraintId;
                        row.rowId = cursor.getInt(idIndex);
                        if (cursor.isNull(constraintIdIndex)) {
                            constraintId = null;
                        } else {
                            constraintId = cursor.getString(constraintIdIndex);
                        }
                        row.constraintId = constraintId;
                        row.count = cursor.getInt(countIndex);
                        row.range = cursor.getLong(rangeIndex);
                    } else {
                        row = null;
                    }

                    return (Object) row;
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
        }
    }
}
