/*
 * Updates the time stamp, response text and status of one message row, matched on message_primid,
 * and returns the number of changed rows. It runs as a callback that Room calls with a connection.
 * Any null string is bound as SQL NULL, which clears that column, and the statement is closed in
 * finally.
 */
package app.messages.db;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class MessageResultUpdate implements Function1 {
    public final long primId;
    public final String resMessage;
    public final String status;
    public final String timeStamp;

    public MessageResultUpdate(long primId, String timeStamp, String resMessage, String status) {
        this.timeStamp = timeStamp;
        this.resMessage = resMessage;
        this.status = status;
        this.primId = primId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        long primId = this.primId;
        SQLiteConnection connection = (SQLiteConnection) _connection;
        SQLiteStatement _stmt = connection.prepare("UPDATE message SET time_stamp = ?, res_message = ?, status = ? WHERE message_primid = ?");
        String timeStamp = this.timeStamp;
        try {
            if (timeStamp == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, timeStamp);
            }
            String resMessage = this.resMessage;
            if (resMessage == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindText(2, resMessage);
            }
            String status = this.status;
            if (status == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindText(3, status);
            }
            _stmt.bindLong(4, primId);
            // A single step is enough to run the UPDATE, since it returns no rows.
            _stmt.step();
            // Counts the rows changed by this UPDATE on the connection, so the result is 0 when no
            // row has the given primId.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            _stmt.close();
        }
    }
}
