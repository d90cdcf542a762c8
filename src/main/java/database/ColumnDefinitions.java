package database;

import android.database.Cursor;

/**
 * Cursor handling shared by the database readers.
 */
public final class ColumnDefinitions {

    private ColumnDefinitions() {
    }

    /**
     * Closes the cursor unless it is null or already closed, so a finally block may call it
     * whatever the query left behind.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
