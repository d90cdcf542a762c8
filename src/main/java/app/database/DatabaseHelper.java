/*
 * Opens an ORMLite-managed SQLite database and hands out DAOs through getOrCreateDao, which builds
 * an entity's table lazily on first request. The create and upgrade callbacks build no tables, so
 * schema setup depends on that DAO path and on connectionSource being assigned beforehand.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nornenix.flagship.android.app.utils.AnalyticsManager2;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;
import com.calberel.android.framework.component.persistence.exception.DatabaseException;
import com.calberel.android.framework.component.persistence.exception.InvalidEntityException;

import app.common2.AppHelper;

import java.sql.SQLException;

public final class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	public AndroidConnectionSource connectionSource;
	public AnalyticsManager2 preferences;
	public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                          int databaseVersion) {
		super(context, databaseName, factory, databaseVersion);
	}

	/**
	 * Returns the DAO for daoClass. A missing table is created only for classes annotated with
	 * DatabaseTable; otherwise InvalidEntityException is thrown, and any SQLException surfaces
	 * wrapped in DatabaseException.
	 */
	@SuppressWarnings("rawtypes")
	public final Dao getOrCreateDao(final Class daoClass) throws DatabaseException {
		Dao dao;
		try {
			dao = getDao(daoClass);
			if (!dao.isTableExists()) {
				if (daoClass.isAnnotationPresent(DatabaseTable.class)) {
					TableUtils.createTableIfNotExists(connectionSource, daoClass);
				} else {
					throw new InvalidEntityException();
				}
			}
		} catch (final SQLException e) {
			throw new DatabaseException(e);
		}
		return dao;
	}

	/**
	 * Requires preferences to be set, since getClass on null throws NullPointerException; it reads
	 * the default text but changes no schema.
	 */
	@Override
	public final void onCreate(final SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
		preferences.getClass();
		String defaultText = AppHelper.defaultText;
	}
	@Override
	public final void onUpgrade(final SQLiteDatabase sqliteDatabase, final ConnectionSource connectionSource, final int oldVersion, final int newVersion) {
		preferences.getClass();
		String defaultText = AppHelper.defaultText;
	}
}
