/*
 * Static helpers for the reminder feature: tutorial image URLs and their on-disk cache check,
 * intents for the web container and reminder screens, and the user data encryption key. getRawKey
 * is the central key path. Under ReminderPrefs.lock it loads the stored key into
 * ReminderPrefs.cachedUserDataKey and RSA-decrypts it through getPrivateKeyEntry and decryptRsa
 * when encryption is enabled. Otherwise it derives a new AES key with deriveAesKey from the first
 * passphrase that checkEncryptionKey accepts, then stores it. encryptRsaHex writes the uppercase
 * hex that hexToBytes and decryptRsa read back.
 */
package com.veltatia.mobile.walgreen.app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.compose.animation.c_2;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.basket.ComposeHelpers;
import app.common2.AppConfig;
import app.common2.AppHelper;
import prefs.reminder.ReminderPrefs;
import com.veltatia.mobile.walgreen.StoreUtils;

public abstract class ReminderUtils
{

    public static final int FLAG_NONE = 0;

    /**
     * Builds one URL per page for indices from initialPageIndex up to but not including
     * initialPageIndex + pageCount, so initialPageIndex 1 and pageCount 3 gives pages 1, 2 and 3;
     * a pageCount of zero or less gives an empty list.
     */
    public static ArrayList buildImageUrls(TutorialHelper.TutorialInfo tutorialinfo)
    {
        ArrayList arraylist = new ArrayList();
        int i = tutorialinfo.initialPageIndex;
        int j = tutorialinfo.pageCount + i;
        do
        {
            if (i >= j)
            {
                return arraylist;
            }
            String s = c_2.v(new StringBuilder("http://img.pharmacy.example/images/adaptive/mweb5/mmap/android/tutorial/"), tutorialinfo.feature, "/");
            String s1 = AppConfig.brand;
            // The index is appended unpadded after "_0", so page 3 ends in "64_tut_03_mob.jpg" and
            // page 12 in "64_tut_012_mob.jpg".
            arraylist.add(ComposeHelpers.buildTwoStrings(s, "mobile/").append(tutorialinfo.deviceDpi).append("/64_tut_0").append(i).append("_mob.jpg").toString());
            i++;
        } while (true);
    }

    /**
     * Turns hex ciphertext into bytes and decrypts it with the keystore private key; returns ""
     * when no key entry exists or any step throws, so a failure looks like empty plaintext.
     */
    public static String decryptRsa(String s)
    {
        String s1 = "";
        try
        {
            KeyStore.PrivateKeyEntry privatekeyentry = getPrivateKeyEntry();
            if (privatekeyentry != null)
            {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privatekeyentry.getPrivateKey());
                byte abyte0[] = cipher.doFinal(hexToBytes(s));
                s1 = new String(abyte0);
            }
            String s2 = AppHelper.defaultText;
        }
        catch (Exception exception)
        {
            String s3 = AppHelper.defaultText;
        }
        return s1;
    }

    /**
     * Encrypts the string's default-charset bytes with the public key and returns the ciphertext
     * as uppercase hex, two characters per byte; returns "" when there is no key entry or on any
     * exception.
     */
    public static String encryptRsaHex(String s)
    {
        String s1 = "";
        try
        {
            String s6 = AppHelper.defaultText;
            KeyStore.PrivateKeyEntry privatekeyentry = getPrivateKeyEntry();
            if (privatekeyentry != null)
            {
                RSAPublicKey rsapublickey = (RSAPublicKey)privatekeyentry.getCertificate().getPublicKey();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                // The public key comes from the entry's certificate.
                cipher.init(Cipher.ENCRYPT_MODE, rsapublickey);
                byte abyte0[] = cipher.doFinal(s.getBytes());
                if (abyte0 != null)
                {
                    StringBuilder stringbuilder = new StringBuilder(abyte0.length * 2);
                    for (int i = 0; i < abyte0.length; i++)
                    {
                        byte byte0 = abyte0[i];
                        // For byte 0xA7 the shift sign-extends, but the mask keeps only four bits,
                        // giving 'A'; the next line gives '7'.
                        stringbuilder.append("0123456789ABCDEF".charAt(15 & byte0 >> 4));
                        stringbuilder.append("0123456789ABCDEF".charAt(15 & byte0));
                    }
                    s1 = stringbuilder.toString();
                }
            }
            String s2 = AppHelper.defaultText;
        }
        catch (Exception exception)
        {
            String s3 = AppHelper.defaultText;
        }
        return s1;
    }

    // Checks the passphrase by decrypting the stored default key and comparing it with the known check value.
    public static boolean checkEncryptionKey(Context context, String s)
        throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidAlgorithmParameterException
    {
        String s1 = Base64.encodeToString(deriveAesKey(s), Base64.DEFAULT);
        String s2;
        synchronized (ReminderPrefs.lock)
        {
            // A missing value reads as null and counts as empty below, so the check returns false
            // without any cipher work.
            s2 = context.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE).getString("ENCRYPTION_DEFAULT_KEY", null);
        }
        String s3;
        if (!TextUtils.isEmpty(s2))
        {
            byte abyte0[] = Base64.decode(s1, Base64.DEFAULT);
            byte abyte2[] = hexToBytes(s2);
            SecretKeySpec secretkeyspec = new SecretKeySpec(abyte0, "AES/GCM/NoPadding");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // With GCM a wrong key fails the tag check and throws AEADBadTagException, a
            // BadPaddingException, so a wrong passphrase reaches the caller as an exception rather
            // than as false.
            cipher.init(Cipher.DECRYPT_MODE, secretkeyspec, new IvParameterSpec(AppConfig.key));
            byte abyte1[] = cipher.doFinal(abyte2);
            s3 = new String(abyte1);
        }
        else
        {
            s3 = "";
        }
        return s3.equalsIgnoreCase("cipher123");
    }

    /**
     * PBKDF2 with HMAC-SHA1, the passphrase's default-charset bytes as salt, 128 iterations and
     * 256 bits of output, so one passphrase always gives the same 32-byte key; the SecretKeySpec
     * wrapper hands those raw bytes back unchanged.
     */
    public static byte[] deriveAesKey(String s)
        throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        return (new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(s.toCharArray(), s.getBytes(), 128, 256)).getEncoded(), "AES/GCM/NoPadding")).getEncoded();
    }

    /**
     * Targets the web container by explicit class name in this app's package, with a fixed header,
     * an empty mmap type and no login required.
     */
    public static Intent buildWebContainerIntent(Context context, String s)
    {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, "com.veltatia.mobile.walgreen.WwwWebContainer"));
        intent.putExtra("webcontainer_url", s);
        intent.putExtra("header", "Pharmacy");
        intent.putExtra("mmap_type", "");
        intent.putExtra("need_login", false);
        return intent;
    }

    public static final Intent buildReminderLandingIntent(Context context, Intent intent)
    {
        // Copies the action, data and extras of the given intent, so only the copy is redirected
        // and the caller's intent is left unchanged.
        Intent intent1 = new Intent(intent);
        intent1.setComponent(new ComponentName(context, "com.calberel.android.application.ui.impl.ReminderLandingActivity"));
        return intent1;
    }

    public static Intent buildReminderTutorialIntent(Context context, Intent intent)
    {
        Intent intent1 = new Intent(intent);
        intent1.setComponent(new ComponentName(context, "com.calberel.android.application.ui.impl.ReminderTutorialActivity"));
        return intent1;
    }

    /**
     * Returns null when the alias is absent or on any exception, which is logged; a cast failure
     * on an entry of another type is caught the same way.
     */
    public static KeyStore.PrivateKeyEntry getPrivateKeyEntry()
    {
        KeyStore.PrivateKeyEntry privatekeyentry = null;
        try
        {
            KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
            keystore.load(null);
            return keystore.containsAlias("key_creds_encryption") ? (KeyStore.PrivateKeyEntry)keystore.getEntry("key_creds_encryption", null) : privatekeyentry;
        }
        catch (Exception exception)
        {
            String s = AppHelper.defaultText;
            StoreUtils.logErrorMessage(exception, "a");
            return null;
        }
    }

    // Returns the user data key, deriving and storing a new one when none is cached or stored yet.
    public static byte[] getRawKey(Context context, byte abyte0[])
    {
        // The lock covers both the preference read and the decryption, so only a caller that finds
        // the cache empty loads the stored value.
        synchronized (ReminderPrefs.lock)
        {
            if (TextUtils.isEmpty(ReminderPrefs.cachedUserDataKey))
            {
                ReminderPrefs.cachedUserDataKey = context.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE).getString("USER_DATA_ENCRYPTION_KEY", "");
                // When encryption is on, the stored value is hex RSA ciphertext; if decryption
                // fails the cache becomes "", and a new key is derived below.
                if (ReminderPrefs.isEncryptionEnabled(context))
                {
                    String s0 = ReminderPrefs.cachedUserDataKey;
                    if (!"".equals(s0))
                    {
                        ReminderPrefs.cachedUserDataKey = decryptRsa(s0);
                    }
                }
            }
        }
        String s = ReminderPrefs.cachedUserDataKey;
        try
        {
            // Candidates in order: the service passphrase when set and accepted, then
            // AppConfig.baseUrl, then the caller's bytes as a default-charset string. If a check
            // throws, no later candidate is tried and control goes to the catch block.
            if (TextUtils.isEmpty(s))
            {
                byte abyte1[];
                String s1 = ReminderPrefs.getServiceCryptPassPhrase(context);
                if (!TextUtils.isEmpty(s1)) {
                    if (checkEncryptionKey(context, s1))
                        abyte1 = deriveAesKey(s1);
                    else
                    if (checkEncryptionKey(context, AppConfig.baseUrl))
                        abyte1 = deriveAesKey(AppConfig.baseUrl);
                    else
                        abyte1 = deriveAesKey(new String(abyte0));
                } else if (checkEncryptionKey(context, AppConfig.baseUrl))
                    abyte1 = deriveAesKey(AppConfig.baseUrl);
                else
                    abyte1 = deriveAesKey(new String(abyte0));
                s = Base64.encodeToString(abyte1, Base64.DEFAULT);
                // The key is stored before it is returned; the Base64 round trip returns the same
                // 32 bytes.
                ReminderPrefs.setUserDataEncryptionKey(context, s);
                return Base64.decode(s, Base64.DEFAULT);
            }
            return Base64.decode(s, Base64.DEFAULT);
        }
        catch (Exception exception)
        {
            AppHelper.reportRuntimeError("a", "getRawKey", "checkKey /salt - due to - ", exception.getMessage());
            // If no key was known before the failure, s is empty and no key can be returned.
            if (TextUtils.isEmpty(s))
            {
                throw new IllegalStateException("User data key unavailable", exception);
            }
            return Base64.decode(s, Base64.DEFAULT);
        }
    }

    /**
     * Reads two hex characters per byte and drops a trailing odd character, so "0A1" gives {0x0A}
     * and "FF" gives -1. A non-hex character throws NumberFormatException.
     */
    public static byte[] hexToBytes(String s)
    {
        byte abyte0[] = new byte[s.length() / 2];
        for (int i = 0; i < abyte0.length; i++)
        {
            abyte0[i] = Integer.valueOf(s.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return abyte0;
    }

    /**
     * Each image is expected as a file named by the decimal hashCode of its URL, which can be
     * negative such as "-12345". It looks in localDir, or ".DO" when that is empty, or the cache
     * directory when creating the directory fails. Returns true only when the list has entries and
     * every file exists; an empty list or any other exception gives false.
     */
    public static boolean isTutorialCached(FragmentActivity fragmentactivity, TutorialHelper.TutorialInfo tutorialinfo)
    {
        boolean flag = false;
        try
        {
            String s = tutorialinfo.localDir;
            File file;
            try
            {
                file = s.equals("") ? AppHelper.getOrCreateStorageDirectory(fragmentactivity, ".DO") : AppHelper.getOrCreateStorageDirectory(fragmentactivity, s);
            }
            catch (Exception exception)
            {
                file = fragmentactivity.getCacheDir();
            }
            Iterator<String> iterator = tutorialinfo.imgUrls.iterator();
            boolean flag1 = false;
            while (iterator.hasNext())
            {
                String s1 = String.valueOf(iterator.next().hashCode());
                flag1 = new File(file, s1).exists();
                if (!flag1)
                {
                    return false;
                }
            }
            flag = flag1;
        }
        catch (Exception exception1)
        {
            String s2 = AppHelper.defaultText;
        }
        return flag;
    }

    /**
     * The class name is resolved in the activity's own package, and the bundle's entries become
     * the intent's extras.
     */
    public static void launchActivity(Activity activity, Bundle bundle, String s)
    {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setComponent(new ComponentName(activity, s));
        activity.startActivity(intent);
    }

    public static void launchActivityForResult(Activity activity, Bundle bundle, String s)
    {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setComponent(new ComponentName(activity, s));
        // The result comes back to the activity's onActivityResult with request code 100.
        activity.startActivityForResult(intent, 100);
    }
}
