package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.framework.component.persistence.exception.DatabaseException;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * The offers database: the customer's details (one row) and the offers of each stored list, kept
 * so that the offer screens can show the last summary without a service call.
 */
public class OfferDatabase extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "offers.db";
    private static final int DATABASE_VERSION = 1;

    public OfferDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, CustomerInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, Offer.class);
        } catch (SQLException e) {
            throw new android.database.SQLException(e.getMessage(), e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS Offer_Customer");
        database.execSQL("DROP TABLE IF EXISTS Offer");
        onCreate(database, connectionSource);
    }

    public <T> Dao<T, ?> dao(Class<T> entity) throws DatabaseException {
        try {
            return getDao(entity);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public <T> List<T> queryAll(Class<T> entity) throws DatabaseException {
        try {
            return dao(entity).queryForAll();
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public int deleteAll(Class<?> entity) throws DatabaseException {
        try {
            return dao(entity).deleteBuilder().delete();
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    /**
     * The table keeps one row: the stored row, if any, is replaced by the given one. Returns the
     * number of rows written.
     */
    public <T> int update(Class<T> entity, T row) throws DatabaseException {
        deleteAll(entity);
        try {
            return dao(entity).create(row);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }
}
