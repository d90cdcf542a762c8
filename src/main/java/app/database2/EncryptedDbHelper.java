/*
 * Keeps one cached SQLCipher database handle. The passphrase comes from subclasses through
 * refreshKey, and their openReadOnlyDb or openWritableDb do the actual open. getReadableDatabase
 * and getWritableDatabase both go through getDatabase, which reuses a fitting cached handle or
 * opens a new one; on failure it retries once with a refreshed key and then falls back to
 * recreateDatabase. closeDatabase empties the cache so the next request reopens, and migrate
 * brings an opened database to schema version 4.
 */
package app.database2;

import android.content.Context;
import android.text.TextUtils;

import app.common2.AppHelper;
import app.offers.dispatch.DispatchHolder;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.provider.reminder.R;

import java.io.File;

import lib.android.paypal.com.magnessdk.l_2;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public abstract class EncryptedDbHelper extends SQLiteOpenHelper {
    public final String localPassphrase;
    public Context appContext = null;
    public String dbPath = "";
    /**
     * getDatabase and recreateDatabase read this right after calling refreshKey, so they rely on
     * refreshKey implementations to fill it. While it stays empty, getDatabase goes straight to
     * recreateDatabase.
     */
    public String passphrase = "";
    public SQLiteDatabase database = null;

    public EncryptedDbHelper(Context context, String str, int i) {
        // The parent helper gets an empty password; every open here passes a passphrase string
        // through openDatabase instead.
        super(context, str, new byte[0], null, i, 0, null, (l_2) DispatchHolder.getInstance().target, false);
        System.loadLibrary("sqlcipher");
        this.appContext = context;
        this.dbPath = context.getDatabasePath(str).getPath();
        this.localPassphrase = context.getString(R.string.db_crypt_local_passphrase);
        refreshKey();
    }

    public abstract void refreshKey();

    public abstract SQLiteDatabase openReadOnlyDb(String str);

    public abstract SQLiteDatabase openWritableDb(String str);

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        return getDatabase(1);
    }

    public final void migrate(SQLiteDatabase db) {
        int version = db.getVersion();
        if (version != 4) {
            // onCreate and onUpgrade run in one transaction, so if either throws, nothing is committed and the
            // version stays unchanged.
            db.beginTransaction();
            try {
                if (version == 0) {
                    onCreate(db);
                }
                // Trace: version 0 runs onCreate and then onUpgrade(db, 0, 4); version 2 runs only
                // onUpgrade(db, 2, 4); a version above 4 also reaches onUpgrade with 4 as the new
                // version.
                onUpgrade(db, version, 4);
                db.setVersion(4);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    public final synchronized void closeDatabase() {
        try {
            SQLiteDatabase db = this.database;
            if (db != null && db.isOpen()) {
                this.database.close();
            }
        } catch (Exception e) {
            e.getMessage();
            String str = AppHelper.defaultText;
        } finally {
            // Cleared even when close throws, so the next getDatabase opens afresh.
            this.database = null;
        }
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        return getDatabase(0);
    }

    /**
     * Deletes the file, takes a fresh key and opens writable whatever mode was asked for. Any
     * failure gives null, and the cached field is left for getDatabase to set.
     */
    public final SQLiteDatabase recreateDatabase() {
        SQLiteDatabase db;
        try {
            File file = new File(this.dbPath);
            if (file.exists() && file.delete()) {
                String str = AppHelper.defaultText;
            }
            refreshKey();
            db = openDatabase(0, this.passphrase);
        } catch (Exception e) {
            e.getMessage();
            db = null;
        }
        return db;
    }

    /**
     * True when opening with the given key succeeds, even if the follow-up close() call throws. The
     * cached database is left untouched.
     */
    public final boolean verifyKey(String str) {
        SQLiteDatabase db;
        try {
            db = openDatabase(0, str);
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
        if (!db.inTransaction()) {
            try {
                db.close();
            } catch (Exception e) {
                String simpleName = EncryptedDbHelper.class.getSimpleName();
                String tag = AppHelper.defaultText;
                StoreUtils.logErrorMessage(e, simpleName);
            }
        }
        return true;
    }

    public final SQLiteDatabase openDatabase(int i, String str) {
        return i == 0 ? openWritableDb(str) : openReadOnlyDb(str);
    }

    public void onEvent(Integer num) {
        // Only event 8 refreshes the key; an already cached handle is kept.
        if (8 == num.intValue()) {
            String str = AppHelper.defaultText;
            refreshKey();
        }
    }

    public final synchronized SQLiteDatabase getDatabase(int i) {
        try {
            // The class lock is shared by all instances and covers only the cache check; the
            // instance lock on this method covers the whole open.
            synchronized (EncryptedDbHelper.class) {
                SQLiteDatabase current = this.database;
                if (current != null && current.isOpen()) {
                    // A read request (i = 1) accepts either kind of cached handle; a write request
                    // on a read-only one closes it and reopens writable below.
                    if (i != 0 || !current.isReadOnly()) {
                        return this.database;
                    }
                    current.close();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        File file = new File(this.dbPath);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        if (TextUtils.isEmpty(this.passphrase)) {
            refreshKey();
        }
        SQLiteDatabase db;
        if (!TextUtils.isEmpty(this.passphrase)) {
            // Opens with the current key, then once more after refreshKey; only if both fail does
            // it recreate the file, losing its contents.
            try {
                db = openDatabase(i, this.passphrase);
            } catch (Exception e) {
                e.getMessage();
                refreshKey();
                try {
                    db = openDatabase(i, this.passphrase);
                } catch (Exception e1) {
                    e.getMessage();
                    db = recreateDatabase();
                }
            }
        } else {
            db = recreateDatabase();
        }
        // A null from recreateDatabase is cached too; the null check above then forces a reopen on
        // the next call.
        this.database = db;
        return db;
    }
}
