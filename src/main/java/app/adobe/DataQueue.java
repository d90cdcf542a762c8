package app.adobe;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

/**
 * A first-in first-out queue of hits kept in its own SQLite database file, so hits that are not
 * sent yet outlive the process. Entries are read back in the order they were added.
 */
public final class DataQueue {
    private static final String TABLE = "TB_AEP_DATA_ENTITY";

    public final String name;
    public final String databasePath;

    public DataQueue(final String name, final String databasePath) {
        this.name = name;
        this.databasePath = databasePath;
        SQLiteDatabase db = open();
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uniqueIdentifier TEXT NOT NULL UNIQUE,"
                    + " timestamp INTEGER NOT NULL, data TEXT)");
        } finally {
            db.close();
        }
    }

    private SQLiteDatabase open() {
        return SQLiteDatabase.openDatabase(databasePath, null,
                SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    /** Stores the entity at the end of the queue; false when it could not be written. */
    public synchronized boolean add(final DataEntity entity) {
        if (entity == null) {
            return false;
        }
        SQLiteDatabase db = open();
        try {
            ContentValues values = new ContentValues();
            values.put("uniqueIdentifier", entity.uniqueIdentifier);
            values.put("timestamp", entity.timeStamp.getTime());
            values.put("data", entity.data);
            return db.insert(TABLE, null, values) != -1;
        } finally {
            db.close();
        }
    }

    /** The oldest stored entity, left in place; null when the queue is empty. */
    public synchronized DataEntity peek() {
        SQLiteDatabase db = open();
        try (Cursor cursor = db.query(TABLE, new String[] {"uniqueIdentifier", "timestamp", "data"},
                null, null, null, null, "id ASC", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new DataEntity(cursor.getString(0), new Date(cursor.getLong(1)), cursor.getString(2));
        } finally {
            db.close();
        }
    }

    /** Drops the oldest stored entity (the one peek returns), once it is sent or given up. */
    public synchronized boolean remove() {
        SQLiteDatabase db = open();
        try {
            return db.delete(TABLE, "id = (SELECT MIN(id) FROM " + TABLE + ")", null) > 0;
        } finally {
            db.close();
        }
    }

    /** Drops every stored entity. */
    public synchronized boolean clear() {
        SQLiteDatabase db = open();
        try {
            db.delete(TABLE, null, null);
            return true;
        } finally {
            db.close();
        }
    }
}
