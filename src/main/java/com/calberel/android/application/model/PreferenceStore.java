/*
 * Reads and writes the app's settings in one private SharedPreferences file, opened by the current
 * prefName at each call, so the file name must be chosen before the first read. Each typed method
 * ends in one core pair per type: getString/putString, getBoolean/putBoolean, getLong/putLong,
 * getInt/putInt and readObject/putObject. The other names only forward to these pairs. Objects
 * pass through Java serialization and Base64 into a string entry, and wrapped strings pass through
 * an RSA key pair in the Android key store and are kept as hex. Writes use apply, except
 * saveString and savePreference, which commit.
 */
package com.calberel.android.application.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.KeyPairGenerator;
import java.security.KeyStore;

import javax.crypto.Cipher;

/**
 * The app's key-value settings, in the SharedPreferences file named by prefName (set at start up).
 * The callers name the same few reads and writes in several ways; each name below is one of them.
 * An int is given before its key. Objects are stored as Java-serialised Base64 text.
 */
public class PreferenceStore {

    /**
     * Read on every prefs call and never cached, so assigning a new name sends all later reads and
     * writes to another file; this default stays in use until something assigns it, as initialize
     * does.
     */
    public static String prefName = "PreferenceStore";

    /** Held by callers that edit the settings file directly. */
    public static final Object LOCK = new Object();

    /**
     * Every upgrade notification method below reads or writes this one serialized entry.
     */
    private static final String UPGRADE_NOTIFICATION = "APP_UPGRADE_NOTIFICATION";

    /** The key store entry whose RSA key wraps the saved credentials. */
    public static final String CREDENTIALS_KEY_ALIAS = "key_creds_encryption";

    /** The signed-in session, saved wrapped by that key while the user stays signed in. */
    private static final String LOGIN_SESSION_ID = "LOGIN_SESSION_ID";

    /**
     * Empty because every member is static, so an instance holds no state; being protected, it
     * still lets subclasses be made.
     */
    protected PreferenceStore() {
    }

    /**
     * Chooses the settings file of this build (ROI or UK), as the application does at start up, for
     * code that can run before it (the upgrade receiver).
     */
    public static void initialize(Context context) {
        // Chooses between two file names from a boolean resource; settings written under the other
        // name are not seen afterwards, because prefs opens the file by the current name.
        prefName = context.getResources().getBoolean(com.nornenix.flagship.android.R.bool.IS_ROI_BUILD)
                ? "BootsROIPref" : "BootsUKPref";
    }

    private static SharedPreferences prefs(Context context) {
        // Android caches one SharedPreferences instance per name, so opening it on every call is
        // cheap; private mode keeps the file to this app.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    // ---------- Strings ----------

    public static String getString(Context context, String key) {
        // A missing key gives null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Gives defaultValue only when the key is absent; a key holding a non-string value makes
        // SharedPreferences throw ClassCastException instead.
        return prefs(context).getString(key, defaultValue);
    }

    /**
     * Every one-line method from here to getList, apart from getUniqueId and
     * storeSecurityToIdSharedPreference, forwards to getString with the same key, so they all read
     * the same entries.
     */
    public static String getPreference(Context context, String key) { return getString(context, key); }
    public static String getPreference(Context context, String key, String defaultValue) { return getString(context, key, defaultValue); }
    public static String getStringPreference(Context context, String key) { return getString(context, key); }
    public static String getStringPref(Context context, String key) { return getString(context, key); }
    public static String getStringValue(Context context, String key) { return getString(context, key); }
    public static String getStoredString(Context context, String key) { return getString(context, key); }
    public static String getStoredValue(Context context, String key) { return getString(context, key); }
    public static String getStoredValue(Context context, String key, String defaultValue) { return getString(context, key, defaultValue); }
    public static String getPreferenceValue(Context context, String key) { return getString(context, key); }
    public static String getValue(Context context, String key) { return getString(context, key); }
    public static String getValueOf(Context context, String key) { return getString(context, key); }
    public static String getSavedValue(Context context, String key) { return getString(context, key); }
    public static String getConsentPreference(Context context, String key) { return getString(context, key); }
    public static String getConsentString(Context context, String key) { return getString(context, key); }
    public static String getCredential(Context context, String key) { return getString(context, key); }
    public static String getUserDetailPrefs(Context context, String key) { return getString(context, key); }
    public static String getAppString(Context context, String key) { return getString(context, key); }
    public static String getRaw(Context context, String key) { return getString(context, key); }
    /**
     * The skin scan's unique id (PRO_DERM_UNIQUE_ID), which its results are fetched for: the add
     * results screen stores it and the unique id screen's delete removes it; empty while none is stored.
     */
    public static String getUniqueId(Context context) { return getString(context, "PRO_DERM_UNIQUE_ID", ""); }
    /**
     * Writes through putString under the key that getUniqueId reads; a null uniqueId removes the
     * entry, and getUniqueId then gives an empty string.
     */
    public static void storeSecurityToIdSharedPreference(Context context, String uniqueId) { putString(context, "PRO_DERM_UNIQUE_ID", uniqueId); }
    public static String get(Context context, String key) { return getString(context, key); }
    public static String read(Context context, String key) { return getString(context, key); }
    public static String readValue(Context context, String key) { return getString(context, key); }
    public static String readPreference(Context context, String key) { return getString(context, key); }
    public static String readString(Context context, String key) { return getString(context, key); }
    /**
     * In these default forms, defaultValue comes back only for an absent key, not for a stored
     * empty string.
     */
    public static String readString(Context context, String key, String defaultValue) { return getString(context, key, defaultValue); }
    public static String readStringOrDefault(Context context, String key, String defaultValue) { return getString(context, key, defaultValue); }
    public static String getStringOrDefault(Context context, String key, String defaultValue) { return getString(context, key, defaultValue); }
    public static String getStringWithDefault(Context context, String key, String defaultValue) { return getString(context, key, defaultValue); }
    public static String load(Context context, String key) { return getString(context, key); }
    /**
     * Gives the stored text as it is; a list written by saveList comes back here as its Base64
     * text, and only getObject turns it back into an object.
     */
    public static String getList(Context context, String key) { return getString(context, key); }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // straight after already sees the value; a null value removes the key.
        prefs(context).edit().putString(key, value).apply();
    }

    /** Like putString, but written at once. */
    public static void saveString(Context context, String key, String value) {
        // commit blocks until the file is written, so on the main thread it waits for the disk;
        // its boolean result is not passed on.
        prefs(context).edit().putString(key, value).commit();
    }

    /**
     * Each of these setters forwards to putString and so writes with apply, except savePreference,
     * which forwards to saveString and commits.
     */
    public static void setPreference(Context context, String key, String value) { putString(context, key, value); }
    public static void setString(Context context, String key, String value) { putString(context, key, value); }
    public static void setStringPreference(Context context, String key, String value) { putString(context, key, value); }
    public static void putStringPreference(Context context, String key, String value) { putString(context, key, value); }
    public static void putStringPref(Context context, String key, String value) { putString(context, key, value); }
    public static void putStringValue(Context context, String key, String value) { putString(context, key, value); }
    public static void savePreference(Context context, String key, String value) { saveString(context, key, value); }
    public static void saveValue(Context context, String key, String value) { putString(context, key, value); }
    public static void save(Context context, String key, String value) { putString(context, key, value); }
    public static void put(Context context, String key, String value) { putString(context, key, value); }

    // ---------- Booleans ----------

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // As with strings, a key holding another type throws ClassCastException rather than giving
        // defaultValue.
        return prefs(context).getBoolean(key, defaultValue);
    }

    /**
     * Every boolean alias takes an explicit default; the get, getValue and readPreference
     * overloads differ from the String ones only by the boolean third argument, so a String
     * default selects the string read.
     */
    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) { return getBoolean(context, key, defaultValue); }
    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) { return getBoolean(context, key, defaultValue); }
    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) { return getBoolean(context, key, defaultValue); }
    public static boolean getPreferenceWithDefault(Context context, String key, boolean defaultValue) { return getBoolean(context, key, defaultValue); }
    public static boolean getValue(Context context, String key, boolean defaultValue) { return getBoolean(context, key, defaultValue); }
    public static boolean get(Context context, String key, boolean defaultValue) { return getBoolean(context, key, defaultValue); }
    public static boolean readPreference(Context context, String key, boolean defaultValue) { return getBoolean(context, key, defaultValue); }

    public static void putBoolean(Context context, String key, boolean value) {
        // Written with apply, like putString.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Each of these forwards to putBoolean, so all of them write with apply.
     */
    public static void saveBoolean(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void setBoolean(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void setBooleanPreference(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void putBooleanPreference(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void putPreference(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void saveFlag(Context context, String key, boolean value) { putBoolean(context, key, value); }

    // ---------- Numbers ----------

    public static long getLong(Context context, String key) {
        // A missing key reads as 0, the same as a stored 0; contains tells the two apart.
        return prefs(context).getLong(key, 0L);
    }

    /**
     * Both forward to getLong.
     */
    public static long getLongPreference(Context context, String key) { return getLong(context, key); }
    public static long getLongPref(Context context, String key) { return getLong(context, key); }

    public static void putLong(Context context, String key, long value) {
        // Written with apply.
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * All three forward to putLong.
     */
    public static void saveLong(Context context, String key, long value) { putLong(context, key, value); }
    public static void setLongPreference(Context context, String key, long value) { putLong(context, key, value); }
    public static void putLongPreference(Context context, String key, long value) { putLong(context, key, value); }

    /** The default comes before the key. */
    public static int getInt(Context context, int defaultValue, String key) {
        // Since the default is an int and the key a String, a call with the order of the other
        // getters does not compile, so a swapped call cannot slip through.
        return prefs(context).getInt(key, defaultValue);
    }

    /**
     * Forwards to getInt, with the same argument order.
     */
    public static int getPreferenceInt(Context context, int defaultValue, String key) { return getInt(context, defaultValue, key); }

    /** The value comes before the key. */
    public static void putInt(Context context, int value, String key) {
        // Written with apply; the key-last order matches getInt.
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * save with an int value resolves to this form, and save with a String value to the putString
     * form; both write with apply.
     */
    public static void saveInt(Context context, int value, String key) { putInt(context, value, key); }
    public static void saveUserAction(Context context, int value, String key) { putInt(context, value, key); }
    public static void save(Context context, int value, String key) { putInt(context, value, key); }

    /** Kept as its exact bits in a long. */
    public static void putDouble(Context context, String key, double value) {
        // Raw bits let the exact value, NaN payloads included, round-trip through getLong and
        // Double.longBitsToDouble; for example, 1.0 is stored as 4607182418800017408
        // (0x3FF0000000000000).
        putLong(context, key, Double.doubleToRawLongBits(value));
    }

    // ---------- Objects ----------

    /** A null value removes the key. */
    public static void putObject(Context context, String key, Object value) {
        // Null is handled before serialization, so it clears the entry and does not write a
        // serialized null.
        if (value == null) {
            remove(context, key);
            return;
        }
        // Serializes into memory first, so the file is not touched when serialization fails.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The cast throws ClassCastException for an object that is not Serializable; a
            // non-serializable field fails as NotSerializableException, an IOException that
            // becomes the IllegalArgumentException below.
            out.writeObject((Serializable) value);
        } catch (IOException e) {
            throw new IllegalArgumentException("Not storable: " + key, e);
        }
        // NO_WRAP keeps the text on one line; readObject decodes with the same flag, so the two
        // must stay matched.
        putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    /** Text is stored as it is; any other value as an object. */
    public static void putValue(Context context, String key, Object value) {
        // Text is stored plain so that getString reads it back directly; anything else, null
        // included, goes to putObject, where null removes the key.
        if (value instanceof String) {
            putString(context, key, (String) value);
        } else {
            putObject(context, key, value);
        }
    }

    public static Object readObject(Context context, String key) throws IOException, ClassNotFoundException {
        String stored = getString(context, key);
        // An absent key gives null before any decoding.
        if (stored == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on text that is not Base64, such as a
        // plain string from putString; that unchecked failure passes out of this method, and only
        // getObject catches it.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            // A class changed incompatibly since the write fails with InvalidClassException, an
            // IOException; a class no longer present fails with ClassNotFoundException.
            return in.readObject();
        }
    }

    /** Null when nothing, or nothing readable, is stored. */
    public static Object getObject(Context context, String key) {
        try {
            // Catches the decoding and deserializing failures of readObject, so a corrupt or stale
            // entry reads the same as a missing one.
            return readObject(context, key);
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Object getObjectValue(Context context, String key) { return getObject(context, key); }
    public static Object getSerializable(Context context, String key) { return getObject(context, key); }
    /**
     * Both go through putObject, so the value must be Serializable, for example an ArrayList of
     * serializable items.
     */
    public static void putSerializable(Context context, String key, Object value) { putObject(context, key, value); }
    public static void saveList(Context context, String key, Object value) { putObject(context, key, value); }

    public static Object readUpgradeNotification(Context context) throws IOException, ClassNotFoundException {
        // Lets deserialization failures reach the caller, unlike getObject.
        return readObject(context, UPGRADE_NOTIFICATION);
    }

    public static Object getUpgradeNotification(Context context) throws IOException, ClassNotFoundException {
        // This and readStoredObject both forward to readUpgradeNotification and read the same
        // entry.
        return readUpgradeNotification(context);
    }

    public static Object readStoredObject(Context context) throws IOException, ClassNotFoundException {
        return readUpgradeNotification(context);
    }

    /**
     * The notification comes before the context here, unlike the other setters; a null
     * notification clears the entry, as clearUpgradeNotification does.
     */
    public static void writeUpgradeNotification(Object notification, Context context) {
        putObject(context, UPGRADE_NOTIFICATION, notification);
    }

    public static void writeStoredObject(Object notification, Context context) {
        // Forwards unchanged, with the same argument order.
        writeUpgradeNotification(notification, context);
    }

    /** The upgrade dialog's form of writeUpgradeNotification; its caller handles a failed write. */
    public static void saveNotification(Object notification, Context context) throws IOException {
        try {
            // Turns the runtime failures of putObject, a non-Serializable object or a failed
            // serialization, into the checked IOException its caller handles.
            writeUpgradeNotification(notification, context);
        } catch (IllegalArgumentException | ClassCastException e) {
            throw new IOException("Not storable: " + UPGRADE_NOTIFICATION, e);
        }
    }

    public static void clearUpgradeNotification(Context context) {
        // Removed with apply, like any other key.
        remove(context, UPGRADE_NOTIFICATION);
    }

    // ---------- Wrapped values ----------

    /**
     * The value stored under key as uppercase hex of its RSA/ECB/PKCS1 wrapping by the key store
     * entry CREDENTIALS_KEY_ALIAS, unwrapped. Null or empty stays as stored; a missing entry or a
     * value that does not unwrap gives "".
     */
    public static String getEncryptedPreference(Context context, String key) {
        String stored = getString(context, key);
        // A missing key gives null and a stored empty string gives "", so a stored empty value and
        // a failed unwrap cannot be told apart.
        if (TextUtils.isEmpty(stored)) {
            return stored;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null is how the Android key store is opened; it takes no stream or
            // password.
            keyStore.load(null);
            if (!keyStore.containsAlias(CREDENTIALS_KEY_ALIAS)) {
                // Without the entry nothing stored can be unwrapped, so "" is returned and the hex
                // text is not.
                return "";
            }
            // The cast holds for the RSA key pair that saveEncryptedString makes under this alias.
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(CREDENTIALS_KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
            // Two hex digits make one byte; for example, 512 characters give 256 bytes, and with
            // an odd length the last digit is left out.
            byte[] wrapped = new byte[stored.length() / 2];
            for (int i = 0; i < wrapped.length; i++) {
                // Radix 16 accepts either case; the byte cast wraps values above 127, so "FF"
                // parses to 255 and becomes -1, and a non-hex character throws
                // NumberFormatException, caught below.
                wrapped[i] = (byte) Integer.parseInt(stored.substring(2 * i, 2 * i + 2), 16);
            }
            // new String and getBytes in saveEncryptedString both use the platform default
            // charset, which is UTF-8 on Android, so text round-trips.
            return new String(cipher.doFinal(wrapped));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getEncryptedString(Context context, String key) { return getEncryptedPreference(context, key); }

    /** The copy kept under the alternate key, read when the first copy is gone. */
    public static String getAlternateEncryptedString(Context context, String key) { return getEncryptedPreference(context, key); }

    /**
     * Stores value wrapped by the key store entry CREDENTIALS_KEY_ALIAS, as uppercase hex, making
     * the entry on first use. Null or empty is stored as given; a value that cannot be wrapped is
     * stored as "".
     */
    public static void saveEncryptedString(Context context, String key, String value) {
        // Null or empty never reaches the key store; a null value removes the key through
        // putString.
        if (TextUtils.isEmpty(value)) {
            putString(context, key, value);
            return;
        }
        // Starting empty means any failure below stores "", which replaces whatever the key held
        // before.
        String wrapped = "";
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // The pair is made only when the alias is absent, so all wrapped values share one
            // pair; once the entry is gone, earlier values no longer unwrap and read as "".
            if (!keyStore.containsAlias(CREDENTIALS_KEY_ALIAS)) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                // The entry allows both encrypting and decrypting with PKCS#1 padding, as the
                // RSA/ECB/PKCS1Padding cipher on both paths requires; the key size is left to the
                // key store's default.
                generator.initialize(new KeyGenParameterSpec.Builder(CREDENTIALS_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1).build());
                generator.generateKeyPair();
            }
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(CREDENTIALS_KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Encrypting needs only the public key from the entry's certificate; the private key
            // is used only when reading back.
            cipher.init(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey());
            StringBuilder hex = new StringBuilder();
            // One RSA block holds at most the key size in bytes minus 11, for example 245 bytes
            // for a 2048-bit key; a longer value throws, and "" is stored.
            for (byte b : cipher.doFinal(value.getBytes())) {
                // %02X formats a negative byte by its bit pattern, so -1 becomes FF, the two-digit
                // form that the reader's loop expects.
                hex.append(String.format("%02X", b));
            }
            wrapped = hex.toString();
        } catch (Exception e) {
            wrapped = "";
        }
        // Written with apply, like any other string.
        putString(context, key, wrapped);
    }

    /** Writes the second copy, under the alternate key, the same way. */
    public static void saveAlternateEncryptedString(Context context, String key, String value) { saveEncryptedString(context, key, value); }

    /** Whether the key store holds the entry that wraps the saved values. */
    public static boolean isKeyStoreEncryptionEnabled(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Checks only that the alias exists, not that stored values still unwrap.
            return keyStore.containsAlias(CREDENTIALS_KEY_ALIAS);
        } catch (Exception e) {
            // A key store that cannot be opened counts as having no entry.
            return false;
        }
    }

    /** Whether a signed-in session is saved, the credential that the key store entry guards. */
    public static boolean hasSavedCredentials(Context context) {
        // Tests only that the session entry is non-empty; it is not unwrapped.
        return !TextUtils.isEmpty(getString(context, LOGIN_SESSION_ID));
    }

    // ---------- Keys ----------

    public static void remove(Context context, String key) {
        // Removing an absent key changes nothing; the edit is applied in the background like the
        // writes.
        prefs(context).edit().remove(key).apply();
    }

    /** Stores value under key; a null value removes the key. */
    public static void remove(Context context, String key, String value) {
        putString(context, key, value);
    }

    /**
     * Forwards to remove with the key only.
     */
    public static void removeValue(Context context, String key) { remove(context, key); }

    public static boolean contains(Context context, String key) {
        // True for a key of any type, a stored empty string included; a key cleared by a null put
        // is absent.
        return prefs(context).contains(key);
    }

    /**
     * Both forward to contains.
     */
    public static boolean hasKey(Context context, String key) { return contains(context, key); }
    public static boolean hasPreference(Context context, String key) { return contains(context, key); }
}
