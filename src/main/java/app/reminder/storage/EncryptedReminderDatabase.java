/*
 * Keeps one shared handle to an encrypted reminder database file and manages the key used to open
 * it. refreshKey closes the database, then settles the passphrase field: the value saved in
 * preferences if there is one, otherwise whichever of the local or service passphrase verifies
 * against the file, saving it first. The open methods turn a passphrase into UTF-8 key bytes for
 * the database library, and onUpgrade hands the step from version 0 to 1 to a migrator.
 * readStoredPassphrase and storePassphrase share one preference key and the ReminderPrefs lock,
 * and pick their cipher by the same encryption flag.
 */
package app.reminder.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calberel.provider.reminder.R;

import java.io.File;
import java.nio.charset.Charset;

import app.common2.AppConfig;
import app.common2.AppHelper;
import app.database2.EncryptedDbHelper;
import app.offers.dispatch.DispatchHolder;
import com.veltatia.mobile.walgreen.app.util.ReminderUtils;
import lib.android.paypal.com.magnessdk.l_2;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import prefs.reminder.ReminderPrefs;

public final class EncryptedReminderDatabase extends EncryptedDbHelper
{

    public static EncryptedReminderDatabase instance = null;

    /**
     * Creates the instance on the first call, under the class lock, with a fixed file name and
     * version 1; later calls return that same object whatever context they pass.
     */
    public static EncryptedReminderDatabase getInstance(Context context)
    {
        synchronized (EncryptedReminderDatabase.class) {
            if(instance == null)
                instance = new EncryptedReminderDatabase(context, "rxmindme_encrypted.db", 1);
        }
        return instance;
    }

    public EncryptedReminderDatabase(Context context, String name, int version)
    {
        super(context, name, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Migration runs only when the tablet resource flag is false, and only for the exact step
        // from version 0 to 1; every other case leaves the database untouched.
        if (!appContext.getResources().getBoolean(R.bool.isTablet)) {
            (new StringBuilder("")).append(oldVersion);
            (new StringBuilder("")).append(newVersion);
            if (oldVersion == 0 && newVersion == 1)
            {
                ReminderMigrator reminderMigrator = ReminderMigrator.getInstance(appContext.getApplicationContext());
                reminderMigrator.startMigration(this);
                return;
            }
        }
    }

    @Override
    public final synchronized void refreshKey()
    {
        // With no database file there is nothing to verify a key against, so the passphrase field
        // keeps its current value.
        File file = new File(this.dbPath);
        if (!file.exists()) {
            return;
        }
        // The open connection is closed before any candidate key is verified against the file.
        closeDatabase();
        String serviceCryptPassPhrase = ReminderPrefs.getServiceCryptPassPhrase(appContext);
        String readStoredPassPhrase = readStoredPassphrase();
        if (TextUtils.isEmpty(readStoredPassPhrase)) {
            // No stored pass phrase yet: keep the local one if it opens the database
            String phrase = "";
            boolean verified = verifyKey(localPassphrase);
            if (verified) {
                storePassphrase(localPassphrase);
               phrase = localPassphrase;
            }
            // Tried only when the local passphrase failed and a service passphrase exists; an
            // empty service value leaves verified false. Example: local fails and service
            // verifies, so the service value is saved, stored and kept in phrase.
            if (!verified && (verified = TextUtils.isEmpty(serviceCryptPassPhrase) ? verified : verifyKey(serviceCryptPassPhrase))) {
                ReminderPrefs.saveServiceCryptPassPhrase(appContext);
                storePassphrase(serviceCryptPassPhrase);
                phrase = serviceCryptPassPhrase;
            }
            // Reads back whatever was just stored; if neither key verified, nothing was stored,
            // phrase is still empty, and passphrase ends up empty.
            readStoredPassPhrase = readStoredPassphrase();
            if (TextUtils.isEmpty(readStoredPassPhrase)) {
            	readStoredPassPhrase = phrase;
            }
        }
        passphrase = readStoredPassPhrase;
    }

    @Override
    public final synchronized SQLiteDatabase openReadOnlyDb(String password)
    {
        if (password != null) {
            password.toCharArray();
        }
        // Null and empty passwords both become an empty byte array; any other password is passed
        // as its UTF-8 bytes.
        return SQLiteDatabase.s(17, dbPath, null, null, (l_2)DispatchHolder.getInstance().target, password!=null?((password.length()!=0)?password.getBytes(Charset.forName("UTF-8")):new byte[0]):new byte[0]);
    }

    @Override
    public final synchronized SQLiteDatabase openWritableDb(String password)
    {
        SQLiteDatabase sqLiteDatabase;
        // Writable requests use the same key handling as read-only ones, opened read-write and created
        // if missing (as ReminderDatabase.openWritableDb).
        sqLiteDatabase = SQLiteDatabase.s(268435472, dbPath, null, null, (l_2)DispatchHolder.getInstance().target, password!=null?((password.length()!=0)?password.getBytes(Charset.forName("UTF-8")):new byte[0]):new byte[0]);
        return sqLiteDatabase;
    }

    public final String readStoredPassphrase()
    {
        Context ctx = appContext;
        String pwd = "";
        synchronized (ReminderPrefs.lock) {
            SharedPreferences sharedpreferences = ctx.getSharedPreferences("CalberelQuasaTraPrefs", 0);
            pwd = sharedpreferences.getString("db_crypted_pass_phrase", pwd);
        }
        // An empty or missing value is returned as empty without decrypting; otherwise the
        // encryption flag picks RSA decryption or the base-URL keyed helper, the same choice
        // storePassphrase makes when encrypting.
        if(!TextUtils.isEmpty(pwd)) {
	        if(ReminderPrefs.isEncryptionEnabled(ctx)) {
	            pwd = ReminderUtils.decryptRsa(pwd);
	        } else {
	            pwd = AppHelper.decryptValue(ctx, AppConfig.baseUrl, pwd);
	        }
        }
        return pwd;
    }

    public final void storePassphrase(String s)
    {
        Context ctx = appContext;
        Object object = ReminderPrefs.lock;
        // Null is stored as an empty string, which readStoredPassphrase returns unchanged and
        // refreshKey treats as no stored passphrase.
        if (s == null)
        {
            s = "";
        }
        if (TextUtils.isEmpty(s) == false) {
        if (ReminderPrefs.isEncryptionEnabled(ctx)) {
            s = ReminderUtils.encryptRsaHex(s);
        } else {
            s = AppHelper.encryptValue(ctx, AppConfig.baseUrl, s);
        }
        }
        synchronized (object) {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("CalberelQuasaTraPrefs", 0).edit();
            editor.putString("db_crypted_pass_phrase", s);
            // commit writes synchronously, so a read straight afterwards, as in refreshKey, sees
            // the new value.
            editor.commit();
        }
    }

}
