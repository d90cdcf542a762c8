/*
 * Reads and writes settings in one private SharedPreferences file named by
 * PILL_REMINDER_SHARED_PREFS_NAME, taking the shared lock around every file access.
 * isEncryptionEnabled decides how secrets are ciphered. When the encryption_type entry is
 * non-empty, ReminderUtils' RSA helpers are used. Otherwise getServiceCryptPassPhrase uses
 * AppHelper.decryptValue, passing AppConfig.baseUrl, while setUserDataEncryptionKey stores the key
 * unchanged. Ciphering runs outside the lock, so only the file access itself is serialized.
 * Boolean settings are stored as plain values, and each getter has its own default for a missing
 * entry.
 */
package prefs.reminder;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.slf4j.LoggerFactory;

import app.common2.AppConfig;
import app.common2.AppHelper;
import com.veltatia.mobile.walgreen.app.util.ReminderUtils;

public abstract class ReminderPrefs {

    /**
     * Shared preferences file name.
     */
    public static final String PILL_REMINDER_SHARED_PREFS_NAME = "CalberelQuasaTraPrefs";

    /**
     * Shared preference key for storing user data encrypt key
     */
    public static final String USER_DATA_ENCRYPTION_KEY = "USER_DATA_ENCRYPTION_KEY";

    public static final String SHOWING_MED_NAME_KEY = "SHOWING_MED_NAME_KEY";

    public static final String SHOW_SECOND_REMINDER_KEY = "SHOW_SECOND_REMINDER_KEY";

    public static final String ENCRYPTION_TYPE_KEY = "encryption_type";

    /* Cached user data encryption key, cleared whenever a new key is stored */
    public static String cachedUserDataKey;

    /* Guards every access to the reminder preferences */
    public static final Object lock;

    static {
        // Created in the static initializer, so it exists before any static method can lock on it.
        LoggerFactory.getLogger(ReminderPrefs.class);
        lock = new Object();
    }

    /**
     * Writes the service_crypt_pass_phrase entry. The key string is repeated literally in
     * getServiceCryptPassPhrase, so both must change together.
     */
    public static void setServiceCryptPassPhrase(Context context) {
        String serviceKey = "service_crypt_pass_phrase";
        String passPhrase = "";
        String tag = AppHelper.TAG;
        if (!TextUtils.isEmpty(passPhrase)) {
            if (isEncryptionEnabled(context)) {
                passPhrase = ReminderUtils.encryptRsaHex(passPhrase);
            } else {
                passPhrase = AppHelper.encryptValue(context, AppConfig.baseUrl, passPhrase);
            }
        }
        // commit, unlike apply, writes before returning. Doing it inside the lock keeps the write
        // from interleaving with this class's reads.
        synchronized (lock) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PILL_REMINDER_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(serviceKey, passPhrase);
            editor.commit();
        }
    }

    /**
     * Returns the deciphered pass phrase, or the empty string when the entry is missing.
     */
    public static String getServiceCryptPassPhrase(Context context) {
        String serviceKey = "service_crypt_pass_phrase";
        String passPhrase;
        synchronized (lock) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PILL_REMINDER_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            passPhrase = sharedPreferences.getString(serviceKey, "");
        }

        // An empty value skips deciphering. The cipher follows encryption_type as it is now, not
        // as it was at write time, so changing that entry changes how stored values are read.
        if (!TextUtils.isEmpty(passPhrase)) {
            if (isEncryptionEnabled(context)) {
                passPhrase = ReminderUtils.decryptRsa(passPhrase);
            } else {
                passPhrase = AppHelper.decryptValue(context, AppConfig.baseUrl, passPhrase);
            }
        }
        String tag = AppHelper.TAG;
        return passPhrase;
    }

    /**
     * Any non-empty encryption_type value turns encryption on. A missing entry reads as empty, so
     * encryption is off.
     */
    public static boolean isEncryptionEnabled(Context context) {
        String encryptionType;
        synchronized (lock) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PILL_REMINDER_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            encryptionType = sharedPreferences.getString(ENCRYPTION_TYPE_KEY, "");
        }
        return !TextUtils.isEmpty(encryptionType);
    }

    /**
     * Sets user data encryption key.
     *
     * @param context  the context
     * @param aesKey86 the key to store
     */
    public static void setUserDataEncryptionKey(Context context, String aesKey86) {
        // Encrypts only when encryption is on and the key is non-empty. Otherwise the argument is
        // stored as given. The on check takes the lock by itself, before this method takes it
        // again for the write.
        if (isEncryptionEnabled(context) && !TextUtils.isEmpty(aesKey86)) {
            aesKey86 = ReminderUtils.encryptRsaHex(aesKey86);
        }
        synchronized (lock) {
            SharedPreferences sharedPreference = context.getSharedPreferences(PILL_REMINDER_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putString(USER_DATA_ENCRYPTION_KEY, aesKey86);
            editor.commit();
            // Cleared while the lock is still held, in the same step as the write.
            cachedUserDataKey = null;
        }
    }

    /**
     * Stores a plain boolean in the same file under any key the caller chooses.
     */
    public static void setBooleanPreference(Application application, String key, boolean value) {
        synchronized (lock) {
            SharedPreferences sharedPreference = application.getSharedPreferences(PILL_REMINDER_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBooleanPreference(Application application, String key) {
        synchronized (lock) {
            SharedPreferences sharedPreference = application.getSharedPreferences(PILL_REMINDER_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            return sharedPreference.getBoolean(key, false);
        }
    }

    /**
     * Same lookup as getBooleanPreference, but accepts any Context instead of an Application.
     */
    public static boolean getBooleanPreferenceForContext(Context application, String key) {
        synchronized (lock) {
            SharedPreferences sharedPreference = application.getSharedPreferences(PILL_REMINDER_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            return sharedPreference.getBoolean(key, false);
        }
    }

    /**
     * A missing entry reads as true, so the second reminder counts as shown until false is stored
     * under SHOW_SECOND_REMINDER_KEY.
     */
    public static boolean isSecondReminderShown(Context context) {
        synchronized (lock) {
            SharedPreferences sharedPreference = context.getSharedPreferences(PILL_REMINDER_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            return sharedPreference.getBoolean(SHOW_SECOND_REMINDER_KEY, true);
        }
    }

    /**
     * A missing entry reads as false, so the name counts as hidden until true is stored.
     */
    public static boolean isMedNameShowing(Context context) {
        synchronized (lock) {
            SharedPreferences sharedPreference = context.getSharedPreferences(PILL_REMINDER_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            return sharedPreference.getBoolean(SHOWING_MED_NAME_KEY, false);
        }
    }

}
