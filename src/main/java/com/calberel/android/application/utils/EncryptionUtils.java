/*
 * Keeps the user-data AES key encrypted at rest and turns it back into key bytes. RSA values are
 * sealed and opened with the key pair under one Android Keystore alias and stored as uppercase
 * hex, while AES keys come from PBKDF2 over a pass phrase. getUserDataKey joins these: it reads
 * the stored key, opens it with the keystore when that mode is on, or else derives a key from the
 * first candidate phrase that isValidCipherKey accepts. decryptUserData then uses those bytes. The
 * cached key lives in ReminderUtils and is guarded by its LOCK.
 */
package com.calberel.android.application.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;

import app.common2.AppConfig;
import app.common2.AppHelper;
import app.config.ConfigFlags;
import app.navigation2.DateUtils;

import com.veltatia.mobile.walgreen.BaseAppActivity;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class EncryptionUtils {
    public static final int NONE = 0;

    /**
     * Reverses encryptWithKeyStore by hex-decoding the input and opening it with the keystore
     * private key under RSA PKCS#1 v1.5. Null or empty input comes back unchanged. A missing entry
     * or any failure yields an empty string, so callers cannot tell a failure from an empty
     * plaintext.
     */
    public static String decryptWithKeyStore(String cipherText) {
        if (TextUtils.isEmpty(cipherText)) {
            return cipherText;
        }
        String decryptedString = "";
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = getPrivateKeyEntry();
            if (privateKeyEntry != null) {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
                decryptedString = new String(cipher.doFinal(hexToBytes(cipherText)));
                "ENCR:--decryptData ex = ".concat(decryptedString);
                String str = AppHelper.defaultText;
            }
        } catch (Exception ex2) {
            ex2.getMessage();
            String str2 = AppHelper.defaultText;
        }
        return decryptedString;
    }

    /**
     * Uses the public key from the same entry's certificate, so only that entry's private key can
     * open the result. PKCS#1 v1.5 limits the plaintext to the key length in bytes minus 11, and
     * longer input throws inside the try, so the method returns an empty string.
     */
    public static String encryptWithKeyStore(String decryptedData) {
        if (TextUtils.isEmpty(decryptedData)) {
            return decryptedData;
        }
        String stringValue = "";
        try {
            String str = AppHelper.defaultText;
            KeyStore.PrivateKeyEntry privateKeyEntry = getPrivateKeyEntry();
            if (privateKeyEntry != null) {
                RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                stringValue = bytesToHex(cipher.doFinal(decryptedData.getBytes()));
            }
        } catch (Exception ex2) {
            ex2.getMessage();
            String str2 = AppHelper.defaultText;
        }
        return stringValue;
    }

    // Checks that the key derived from the given pass phrase decrypts the stored check value
    public static boolean isValidCipherKey(Context context, String decryptionKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidAlgorithmParameterException {
        // The AES-GCM decryption below uses the IV in AppConfig.key. A key from the wrong phrase
        // fails the tag check and throws instead of returning false, so callers must handle that
        // exception.
        String encryptionKey = Base64.encodeToString(deriveAesKey(decryptionKey), Base64.DEFAULT);
        String ciphertext = PreferenceStore.getString(context, "ENCRYPTION_DEFAULT_KEY");
        String decryptedString = "";
        if (!TextUtils.isEmpty(ciphertext)) {
            byte[] keyBytes = Base64.decode(encryptionKey, Base64.DEFAULT);
            byte[] cipherBytes = hexToBytes(ciphertext);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES/GCM/NoPadding");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(AppConfig.key));
            decryptedString = new String(cipher.doFinal(cipherBytes));
        }
        // An empty stored value skips decryption and gives false; otherwise the decrypted text
        // must equal the fixed check word, ignoring case.
        return "cipher123".equalsIgnoreCase(decryptedString);
    }

    /**
     * Runs PBKDF2 with HMAC-SHA1 for 128 iterations to a 256-bit output, which is always a 32-byte
     * AES-256 key. The salt is the phrase's own default-charset bytes, so the same phrase always
     * gives the same key. This is what lets callers recreate it.
     */
    public static byte[] deriveAesKey(String decryptionKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        Key aes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(decryptionKey.toCharArray(), decryptionKey.getBytes(), 128, 256));
        return new SecretKeySpec(aes.getEncoded(), "AES/GCM/NoPadding").getEncoded();
    }

    /**
     * Reminders of type 64 or 32 get an empty string before any time is read. reminder and its
     * times list must not be null.
     */
    public static String formatReminderTimes(ReminderDTO reminder, Context activity) {
        StringBuilder sb = new StringBuilder();
        if (reminder.getType() == 64 || reminder.getType() == 32) {
            return "";
        }
        for (Date date : reminder.getTimes()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            if (DateFormat.is24HourFormat(activity)) {
                sb.append(ReminderUtils.formatUtcTime(date));
            } else if (ConfigFlags.hasContent) {
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The time is formatted in UTC, for example 21:05 gives 09:05 PM. Dots are
                // stripped and letters raised, so a locale marker written as p.m. also ends up as
                // PM.
                sb.append(sdf.format(date).replace(".", "").toUpperCase());
            } else {
                sb.append(DateUtils.timeFormat.format(date));
            }
        }
        return sb.toString();
    }

    /**
     * Returns null when the alias is absent. Any failure is logged and also yields null, including
     * a ClassCastException when the alias holds a non-private-key entry.
     */
    public static KeyStore.PrivateKeyEntry getPrivateKeyEntry() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return (KeyStore.PrivateKeyEntry) (keyStore.containsAlias("key_creds_encryption") ? keyStore.getEntry("key_creds_encryption", null) : null);
        } catch (Exception e) {
            String str2 = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, "o");
            return null;
        }
    }

    public static byte[] getUserDataKey(Context context, byte[] salt) {
        String cachedKey;
        synchronized (ReminderUtils.LOCK) {
            String spKey = context.getSharedPreferences("WalgreenPrefs", Context.MODE_PRIVATE).getString("USER_DATA_ENCRYPTION_KEY", "");
            // The static cache is refreshed from preferences only while it is empty or still
            // equals the raw stored value. For example, with keystore mode on, the first call
            // caches the hex text and replaces it with the decrypted Base64 key. On the next call
            // the cache no longer matches the hex text, so it is reused without another keystore
            // call.
            if (TextUtils.isEmpty(ReminderUtils.cachedKey) || ReminderUtils.cachedKey.equals(spKey)) {
                ReminderUtils.cachedKey = spKey;
                if (PreferenceStore.isKeyStoreEncryptionEnabled(context) && !ReminderUtils.cachedKey.equals("")) {
                    ReminderUtils.cachedKey = decryptWithKeyStore(ReminderUtils.cachedKey);
                }
            }
            // The value is copied to a local under the lock, so the derivation below runs outside
            // LOCK.
            cachedKey = ReminderUtils.cachedKey;
        }
        try {
            if (TextUtils.isEmpty(cachedKey)) {
                String decryptionKey = ReminderUtils.getPassPhrase(context);
                if (!TextUtils.isEmpty(decryptionKey)) {
                    // Candidates are tried in order: the pass phrase, then AppConfig.baseUrl, then
                    // the salt text, which is taken without any check. A throw from
                    // isValidCipherKey skips the remaining candidates, and the catch then decodes
                    // whatever cachedKey held at that moment.
                    cachedKey = isValidCipherKey(context, decryptionKey) ? Base64.encodeToString(deriveAesKey(decryptionKey), Base64.DEFAULT) : isValidCipherKey(context, AppConfig.baseUrl) ? Base64.encodeToString(deriveAesKey(AppConfig.baseUrl), Base64.DEFAULT) : Base64.encodeToString(deriveAesKey(new String(salt)), Base64.DEFAULT);
                } else {
                    cachedKey = isValidCipherKey(context, AppConfig.baseUrl) ? Base64.encodeToString(deriveAesKey(AppConfig.baseUrl), Base64.DEFAULT) : Base64.encodeToString(deriveAesKey(new String(salt)), Base64.DEFAULT);
                }
                // The derived key goes to saveEncryptionKey. This method does not set
                // ReminderUtils.cachedKey itself.
                ReminderUtils.saveEncryptionKey(context, cachedKey);
                return Base64.decode(cachedKey, Base64.DEFAULT);
            }
            return Base64.decode(cachedKey, Base64.DEFAULT);
        } catch (Exception e) {
            String str = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, "o");
            return Base64.decode(cachedKey, Base64.DEFAULT);
        }
    }

    /**
     * The keyword's bytes only serve as the last-resort phrase inside getUserDataKey. Plain "AES"
     * uses the provider's default mode and padding with no IV, and keys from deriveAesKey are 32
     * bytes.
     */
    public static byte[] decryptUserData(Context context, String keyword, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] key = getUserDataKey(context, keyword.getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher.doFinal(data);
    }

    /**
     * Reads two hex digits per byte in either case and ignores an odd trailing digit. For example,
     * "7F80" gives 0x7F, then 80 parses to 128, which byteValue wraps to -128. Non-hex text throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, (i * 2) + 2), 16).byteValue();
        }
        return result;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer hashString = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The mask after the shift removes sign extension. For byte -1, the shift still gives
            // -1, and & 15 turns it into 15, so the byte prints as FF.
            hashString.append("0123456789ABCDEF".charAt((bytes[i] >> 4) & 15)).append("0123456789ABCDEF".charAt(bytes[i] & 15));
        }
        return hashString.toString();
    }
}
