/*
 * Manages the offers database through one Android open helper whose open callback sets up the
 * ORMLite tables. getInstance builds that one instance and fills the fields that createHolder
 * reads. migrate opens the database, so onUpgrade can drop the old offer tables before onOpen
 * runs. onOpen makes sure the SessionManager singleton exists, publishes a CallbackDispatcher that
 * wraps an ORMLite DatabaseHelper into AppRegistry, and then creates the three entity tables
 * through that helper's connection source. Setup failures are logged rather than thrown, so
 * opening the database still succeeds.
 */
package app.database3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.callbacks5.CallbackDispatcher;
import app.common2.AppHelper;
import app.database.DatabaseHelper;
import com.nornenix.flagship.android.app.ui.shop.model.BelritraTable;
import com.nornenix.flagship.android.app.utils.AnalyticsManager2;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.framework.component.persistence.exception.DatabaseException;
import com.calberel.android.framework.component.persistence.exception.InvalidEntityException;
import database.OfferDatabase;
import registry.AppRegistry;
import session.SessionManager;

import java.sql.SQLException;

public final class OrmDatabaseHelper extends SQLiteOpenHelper {

    /**
     * getInstance sets these fields. createHolder reads databaseName, version and hook, so a
     * helper built only through the constructor passes null and 0 on.
     */
    public Context context;
    public String databaseName;
    public AnalyticsManager2 hook;
    public int version;

    /**
     * Returns a new CallbackDispatcher. If it starts with no target, it gets a DatabaseHelper on
     * this database's name and version, which carries the analytics hook and its own
     * AndroidConnectionSource for ORMLite.
     */
    public final CallbackDispatcher createHolder(final Context context) {
        final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(1, false);
        final DatabaseHelper target = (DatabaseHelper)callbackDispatcher.target;
        if (target == null) {
            final DatabaseHelper dbHelper = new DatabaseHelper(context, this.databaseName, null, this.version);
            dbHelper.preferences = this.hook;
            dbHelper.connectionSource = new AndroidConnectionSource(dbHelper);
            callbackDispatcher.target = dbHelper;
        }
        return callbackDispatcher;
    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        final String EMPTY_HANDLER_PLACEHOLDER = AppHelper.defaultText;
    }

    @Override
    public final void onOpen(final SQLiteDatabase database) {
        try {
            SessionManager sessionManager;
            // Creates the process-wide SessionManager under the class lock, so concurrent opens
            // build only one.
            synchronized (SessionManager.class) {
                if (SessionManager.instance == null) {
                    SessionManager.instance = new SessionManager(0);
                }
                sessionManager = SessionManager.instance;
            }
            this.createHolder(this.context);
            sessionManager.getClass();

            final AppRegistry appRegistry = AppRegistry.getInstance();
            final CallbackDispatcher holder = this.createHolder(this.context);
            // The later steps read the holder back from AppRegistry, so it must be stored before
            // any table is created.
            appRegistry.target = holder;
            try {
                try {
                    final DatabaseHelper databaseHelper = (DatabaseHelper) holder.target;
                    // A null helper throws NullPointerException here, and the outer catch logs it.
                    databaseHelper.getClass();
                    // An entity without @DatabaseTable is rejected before any SQL runs, which
                    // stops the rest of the table setup.
                    if (!CustomerInfo.class.isAnnotationPresent(DatabaseTable.class)) {
                        throw new InvalidEntityException();
                    }
                    // Tables are created in the order CustomerInfo, Offer, BelritraTable.
                    // createTableIfNotExists keeps repeat opens harmless. A DatabaseException at
                    // any step skips the later tables.
                    TableUtils.createTableIfNotExists(databaseHelper.connectionSource, CustomerInfo.class);
                } catch (SQLException throwable) {
                    // Wrapping the error lets the single handler below log SQL failures from all
                    // three steps.
                    throw new DatabaseException(throwable);
                }

                final CallbackDispatcher callbackDispatcher = (CallbackDispatcher)appRegistry.target;
                callbackDispatcher.getClass();
                try {
                    final DatabaseHelper databaseHelper1 = (DatabaseHelper)callbackDispatcher.target;
                    databaseHelper1.getClass();
                    if (!Offer.class.isAnnotationPresent(DatabaseTable.class)) {
                        throw new InvalidEntityException();
                    }
                    TableUtils.createTableIfNotExists(databaseHelper1.connectionSource, Offer.class);
                } catch (SQLException throwable1) {
                    throw new DatabaseException(throwable1);
                }

                final CallbackDispatcher callbackDispatcher1 = (CallbackDispatcher)appRegistry.target;
                callbackDispatcher1.getClass();
                try {
                    final DatabaseHelper databaseHelper2 = (DatabaseHelper)callbackDispatcher1.target;
                    databaseHelper2.getClass();
                    if (!BelritraTable.class.isAnnotationPresent(DatabaseTable.class)) {
                        throw new InvalidEntityException();
                    }
                    TableUtils.createTableIfNotExists(databaseHelper2.connectionSource, BelritraTable.class);
                } catch (SQLException throwable2) {
                    throw new DatabaseException(throwable2);
                }
            } catch (DatabaseException databaseException) {
                final String EMPTY_HANDLER_PLACEHOLDER = AppHelper.defaultText;
                // The error is logged and swallowed so that a failed table setup does not abort
                // the database open.
                StoreUtils.logErrorMessage(databaseException, "lm.a");
            }
        } catch (Exception exception) {
            final String EMPTY_HANDLER_PLACEHOLDER = AppHelper.defaultText;
            // Catches the remaining runtime failures, such as null holders, so they do not
            // propagate out of onOpen.
            Log.e("OrmDatabaseHelper", "Database table setup failed on open", exception);
        }
    }

    /**
     * Drops the two offer tables whatever the old and new versions are. SQLiteOpenHelper calls
     * onOpen after this, and its createTableIfNotExists calls rebuild any entity tables that are
     * now missing, without their old rows.
     */
    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        final AppRegistry registry = AppRegistry.getInstance();
        registry.getClass();
        final AppRegistry registry2 = AppRegistry.getInstance();
        registry2.getClass();
        // Offer_Customer is dropped first, and IF EXISTS keeps the drop from failing on a file
        // that never had these tables.
        database.execSQL("DROP TABLE IF EXISTS Offer_Customer");
        database.execSQL("DROP TABLE IF EXISTS Offer");
    }

    public OrmDatabaseHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory cursorFactory, final int version) {
        super(context, name, cursorFactory, version);
    }

    /**
     * getInstance creates this once under the class lock, and it stays null until the first call.
     */
    public static OrmDatabaseHelper instance;

    /**
     * The one helper of the offers database (OfferDatabase's file and version), on the application
     * context, with the shared analytics hook that its ORM helpers need.
     */
    public static synchronized OrmDatabaseHelper getInstance(final Context context) {
        if (instance == null) {
            // Using the application context keeps the singleton from holding on to a short-lived
            // caller context.
            final Context appContext = context.getApplicationContext();
            // The 1 here must equal the version field set below, because createHolder opens a
            // second helper with that value.
            final OrmDatabaseHelper helper = new OrmDatabaseHelper(appContext, OfferDatabase.DATABASE_NAME, null, 1);
            helper.context = appContext;
            helper.databaseName = OfferDatabase.DATABASE_NAME;
            helper.version = 1;
            helper.hook = AnalyticsManager2.getInstance();
            instance = helper;
        }
        return instance;
    }

    /**
     * Opens the database, which upgrades an older file and, on every open, creates the missing
     * tables and registers their ORM holder in AppRegistry.
     */
    public final void migrate() {
        getWritableDatabase();
    }
}
