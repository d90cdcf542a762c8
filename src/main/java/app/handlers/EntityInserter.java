/*
 * Supplies Room's insert SQL and parameter binding for five tables, chosen by a kind fixed at
 * construction: 0 constraints, 1 occurrences, 2 analytics_event, 3 preferences and any other value
 * richpush. Room compiles the statement from createQuery and then calls bind for each item, so
 * both switches must map the same kind to the same column order. An item of the wrong class for
 * the kind fails with a ClassCastException in bind.
 */
package app.handlers;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braintreepayments.api.AnalyticsEvent;

import com.urbanairship.messagecenter.t_2;
import com.urbanairship.q_2;

public final class EntityInserter extends EntityInsertionAdapter {

    public final int kind;

    public EntityInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR IGNORE skips a row that conflicts with a stored one, so the stored count and
                // range are kept; nullif turns a bound id of 0 into NULL so the database can pick
                // the id.
                return "INSERT OR IGNORE INTO `constraints` (`id`,`constraintId`,`count`,`range`) VALUES (nullif(?, 0),?,?,?)";

            case 1:
                // OR REPLACE overwrites a conflicting occurrence instead of keeping the old one.
                return "INSERT OR REPLACE INTO `occurrences` (`id`,`parentConstraintId`,`timeStamp`) VALUES (nullif(?, 0),?,?)";

            case 2:
                // OR ABORT makes a conflicting event fail the statement; the generated _id is the
                // fourth placeholder here, matching bindLong at index 4 in bind.
                return "INSERT OR ABORT INTO `analytics_event` (`name`,`paypal_context_id`,`timestamp`,`_id`) VALUES (?,?,?,nullif(?, 0))";

            case 3:
                return "INSERT OR REPLACE INTO `preferences` (`_id`,`value`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `richpush` (`_id`,`message_id`,`message_url`,`message_body_url`,`message_read_url`,`title`,`extra`,`unread`,`unread_orig`,`deleted`,`timestamp`,`raw_message_object`,`expiration_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {

        // Reused for every nullable string: a null is bound as SQL NULL and any other value as
        // text.
        String v;
        switch (this.kind) {
            case 0:
                ConstraintRow constraint = (ConstraintRow) item;
                // A rowId of 0 reaches the nullif in the query and is stored as NULL.
                statement.bindLong(1, constraint.rowId);

                v = constraint.constraintId;
                if (v == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, v);
                }
                statement.bindLong(3, constraint.count);
                statement.bindLong(4, constraint.range);

                return;
            case 1:
                ItemRecord occurrence = (ItemRecord) item;
                // The record's count field fills the id column, mirroring ConstraintQuery, which
                // reads id back into count.
                statement.bindLong(1, occurrence.count);

                v = occurrence.label;
                if (v == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, v);
                }
                statement.bindLong(3, occurrence.timestamp);
                return;
            case 2:
                AnalyticsEvent event = (AnalyticsEvent) item;
                v = event.getName();
                if (v == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, v);
                }
                v = event.getPayPalContextId();
                if (v == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, v);
                }
                statement.bindLong(3, event.getTimestamp());
                statement.bindLong(4, event.id);
                return;
            case 3:
                q_2 preference = (q_2) item;
                v = preference.a;
                if (v == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, v);
                }
                v = preference.b;
                if (v == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, v);
                }
                return;
            default:
                // Binds thirteen values in the richpush column order: a to _id, b through g to the
                // six text columns, h, i and j to unread, unread_orig and deleted, and k, l and m
                // to timestamp, raw_message_object and expiration_timestamp.
                t_2 value = (t_2) item;
                statement.bindLong(1, value.a);

                v = value.b;
                if (v == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, v);
                }
                v = value.c;
                if (v == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, v);
                }
                v = value.d;
                if (v == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, v);
                }
                v = value.e;
                if (v == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, v);
                }
                v = value.f;
                if (v == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, v);
                }
                v = value.g;
                if (v == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, v);
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0.
                statement.bindLong(8, (long) (!value.h ? 0 : 1));
                statement.bindLong(9, (long) (!value.i ? 0 : 1));
                statement.bindLong(10, (long) (!value.j ? 0 : 1));
                v = value.k;
                if (v == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, v);
                }
                v = value.l;
                if (v == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, v);
                }
                v = value.m;
                if (v == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, v);
                }
        }
    }
}
