/*
 * Opens the SQLCipher-encrypted recent-search database with a password given as bytes, and creates
 * its single table of auto-numbered ids and search terms on first open. The configuration and
 * upgrade hooks do nothing, so a version change leaves the schema as it is.
 */
package database;

import android.content.Context;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public final class EncryptedSearchDbHelper extends SQLiteOpenHelper {
    public EncryptedSearchDbHelper(Context context, String name, byte[] password, SQLiteDatabase.CursorFactory factory, int version, int minimumSupportedVersion, DatabaseErrorHandler errorHandler, SQLiteDatabaseHook hook, boolean enableWriteAheadLogging) {
        super(context, name, password, factory, version, minimumSupportedVersion, errorHandler, hook, enableWriteAheadLogging);
    }

    // Creates the recent search table
    @Override
    public final void onCreate(SQLiteDatabase database) {
        // AUTOINCREMENT keeps ids rising and never reuses the id of a deleted row; IF NOT EXISTS
        // makes a repeated create harmless.
        database.execSQL("CREATE TABLE IF NOT EXISTS ShopSearchResultObject (recent_search_id INTEGER PRIMARY KEY AUTOINCREMENT,term TEXT)");
    }

    @Override
    public final void onConfigure(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
