/*
 * Room open delegate for a single search suggestion table. createAllTables builds the table, its
 * unique index on searchTerm and Room's master table, stamping the master table with the identity
 * hash also passed to the superclass. onValidateSchema rebuilds the expected table description and
 * compares it with what the connection reports. onOpen hands each opened connection to the
 * database's invalidation tracker.
 */
package app.db;

import androidx.core.graphics.a_2;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.calberel.android.framework.modernization.data.local.db.BootsAppRoomDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class SearchSuggestionOpenDelegate extends RoomOpenDelegate {
    public final BootsAppRoomDatabase_Impl database;

    public SearchSuggestionOpenDelegate(BootsAppRoomDatabase_Impl impl) {
        // Schema version 1 followed by two hashes; the first is the same string written into
        // room_master_table by createAllTables, so the two must change together.
        super(1, "2d5e64da77d4d76e717fcd31a8c7104d", "5817504822124954709bde7d7dd0bcfd");
        this.database = impl;
    }

    @Override
    public void createAllTables(SQLiteConnection sQLiteConnection) {
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `SearchSuggestionTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchTerm` TEXT NOT NULL, `displayPosition` INTEGER NOT NULL)");
        // Because the index is unique, a plain insert of an existing searchTerm fails;
        // onValidateSchema expects this exact index, so renaming or dropping it here must be
        // mirrored there.
        SQLite.execSQL(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchSuggestionTable_searchTerm` ON `SearchSuggestionTable` (`searchTerm`)");
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id lets INSERT OR REPLACE overwrite the one row on a rerun instead of adding
        // another.
        SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d5e64da77d4d76e717fcd31a8c7104d')");
    }

    @Override
    public void dropAllTables(SQLiteConnection sQLiteConnection) {
        // Dropping the table in SQLite also removes its index; room_master_table is left in place.
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `SearchSuggestionTable`");
    }

    @Override
    public void onCreate(SQLiteConnection sQLiteConnection) {
    }

    @Override
    public void onOpen(SQLiteConnection sQLiteConnection) {
        this.database.initInvalidationTracker(sQLiteConnection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection sQLiteConnection) {
    }

    @Override
    public void onPreMigrate(SQLiteConnection sQLiteConnection) {
        // Clears FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(sQLiteConnection);
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection sQLiteConnection) {
        HashMap columns = new HashMap(3);
        // Arguments are name, type, not-null flag, primary-key position (1 for id, 0 for the other
        // columns), no default value, and a created-from value of 1.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("searchTerm", new TableInfo.Column("searchTerm", "TEXT", true, 0, null, 1));
        // Adds the last column and returns the (empty) foreign key set
        HashSet foreignKeys = a_2.s(columns, "displayPosition", new TableInfo.Column("displayPosition", "INTEGER", true, 0, null, 1), 0);
        HashSet indices = new HashSet(1);
        indices.add(new TableInfo.Index("index_SearchSuggestionTable_searchTerm", true, Arrays.asList("searchTerm"), Arrays.asList("ASC")));
        TableInfo tableInfo = new TableInfo("SearchSuggestionTable", columns, foreignKeys, indices);
        TableInfo read = TableInfo.read(sQLiteConnection, "SearchSuggestionTable");
        // Any difference in columns, types, nullability, key position or the index fails
        // validation, and the message shows the expected description followed by the one found.
        return tableInfo.equals(read) ? new RoomOpenDelegate.ValidationResult(true, null) : new RoomOpenDelegate.ValidationResult(false, a_2.k("SearchSuggestionTable(com.calberel.android.framework.modernization.data.local.entity.SearchSuggestionEntity).\n Expected:\n", tableInfo, "\n Found:\n", read));
    }
}
