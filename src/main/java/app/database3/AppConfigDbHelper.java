/*
 * Opens an SQLCipher-encrypted database and does all of its schema work on every open. Each open
 * publishes the config delegate to SharedHolder and creates the appconfig key-value table if it is
 * absent. The create and upgrade callbacks change nothing, so raising the version does not alter
 * the table.
 */
package app.database3;

import android.content.Context;

import app.common2.AppHelper;
import database2.DatabaseDelegate;
import app.holder.SharedHolder;
import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public final class AppConfigDbHelper extends SQLiteOpenHelper {

    /**
     * Set this before the first open, because onOpen copies it into SharedHolder and a null here
     * would be published as null.
     */
    public DatabaseDelegate config;

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        final String EMPTY_HANDLER_PLACEHOLDER = AppHelper.defaultText;
    }

    @Override
    public final void onOpen(final SQLiteDatabase db) {
        SharedHolder.instance.delegate = this.config;
        // The (feature, key) primary key makes an insert of an existing pair fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS appconfig(feature TEXT, key TEXT, value TEXT, PRIMARY KEY(feature, key))");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        final String EMPTY_HANDLER_PLACEHOLDER = AppHelper.defaultText;
    }

    public AppConfigDbHelper(final Context context, final String name, final byte[] password, final SQLiteDatabase.CursorFactory factory, final int version, final int minimumSupportedVersion, final DatabaseErrorHandler databaseErrorHandler, final SQLiteDatabaseHook hook, final boolean hasEncryptedData) {
        super(context, name, password, factory, version, minimumSupportedVersion, databaseErrorHandler, hook, hasEncryptedData);
    }
}
