/*
 * Sets the status of one message row, matched on message_primid, as a Room connection callback and
 * returns the number of changed rows. A null status writes NULL to the column.
 */
package app.messages.db;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class MessageStatusUpdate implements Function1 {
    public final long primId;
    public final String status;

    public MessageStatusUpdate(String status, long primId) {
        this.status = status;
        this.primId = primId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        long primId = this.primId;
        SQLiteConnection connection = (SQLiteConnection) _connection;
        SQLiteStatement _stmt = connection.prepare("UPDATE message SET status = ? WHERE message_primid = ?");
        String status = this.status;
        try {
            if (status == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, status);
            }
            _stmt.bindLong(2, primId);
            _stmt.step();
            // The result is 0 when no row matches primId, so the caller can tell whether the
            // message existed.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            _stmt.close();
        }
    }
}
