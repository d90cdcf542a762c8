/*
 * Provides an ORMLite helper whose onCreate builds the table for ShopSearchResultObject from that
 * class's mapping. close drops the cached dao before closing the connection, and upgrades change
 * nothing.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResultObject;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public final class OrmSearchDbHelper extends OrmLiteSqliteOpenHelper {
    public Dao dao;

    public OrmSearchDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory cursorFactory, int databaseVersion) {
        super(context, databaseName, cursorFactory, databaseVersion);

    }
    @Override
    public final void close() {
        // The dao is cleared first, so the field no longer points at a dao tied to the connection
        // being closed.
        dao = null;
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, ShopSearchResultObject.class);
        } catch (SQLException e) {
            // The exception is caught and not rethrown, so database creation goes on even if the
            // table could not be made.
            e.toString();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

}
