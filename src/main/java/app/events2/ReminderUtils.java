/*
 * Static helpers for the reminder feature. They cover external storage checks and the rx storage
 * directory, file deletion, and AES-GCM encryption and decryption of byte arrays with a derived
 * key. They also cover bitmap scaling, event posting, and launching the shop web page and the
 * reminder tutorial or landing screens. Several helpers swallow exceptions and fall back to null,
 * false or a log entry rather than throwing. encryptBytes and decryptBytes share one key
 * derivation and one IV source, so data round-trips only when both are given the same context and
 * key string.
 */
package app.events2;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Environment;

import app.common2.AppConfig;
import app.common2.AppHelper;
import app.navigation2.AppUtils;
import common.ComposerCacheHelper;
import com.veltatia.mobile.walgreen.BaseAppActivity;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.ui.impl.ReminderDetailsActivity;
import com.veltatia.mobile.walgreen.event.IEvent;
import prefs.reminder.ReminderPrefs;
import logging.LogWrapper;

import java.io.File;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class ReminderUtils {

    /**
     * Returns true when the storage state string equals "mounted", or for one hard-coded
     * manufacturer and device pair whatever the state. Any exception in that check, such as a null
     * build field, falls through to false.
     */
    public static boolean isExternalStorageMounted() {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            return true;
        }
        try {
            if (Build.MANUFACTURER.equalsIgnoreCase("HTC") && Build.DEVICE.equalsIgnoreCase(
                    "inc")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static final int NO_FLAGS = 0;

    static {
        new LogWrapper(ReminderUtils.class);
    }

    /**
     * A null argument does nothing; otherwise the deletion is handed to
     * AppHelper.deleteRecursively.
     */
    public static void deleteFile(File fileName) {
        if (fileName != null) {
            AppHelper.deleteRecursively(fileName);
        }
    }

    /**
     * Derives the raw key from the key string's bytes through the other ReminderUtils.getRawKey,
     * uses AppConfig.key as the IV and decrypts with AES/GCM/NoPadding. Any failure, such as a
     * wrong key or altered data failing the GCM tag check, returns null instead of throwing.
     */
    public static byte[] decryptBytes(Context baseAppActivity, String key,
            byte[] dataToDecrypt) {

        try {
            byte[] iv = AppConfig.key;

            byte[] encodedKey = com.veltatia.mobile.walgreen.app.util.ReminderUtils.getRawKey(
                    baseAppActivity,
                    key.getBytes());
            SecretKeySpec secretKey = new SecretKeySpec(encodedKey, "AES/GCM/NoPadding");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey,
                    new IvParameterSpec(iv));

            return cipher.doFinal(dataToDecrypt);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Uses the same key derivation, IV and transformation as decryptBytes, so its output decrypts
     * there given the same context and key string. Returns null on any exception, including a null
     * key string.
     */
    public static byte[] encryptBytes(Context mContext, String key, byte[] dataToEncrypt) {

        try {
            byte[] iv = AppConfig.key;

            byte[] encodedKey = com.veltatia.mobile.walgreen.app.util.ReminderUtils.getRawKey(
                    mContext,
                    key.getBytes());
            SecretKeySpec secretKey = new SecretKeySpec(encodedKey, "AES/GCM/NoPadding");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey,
                    new IvParameterSpec(iv));

            return cipher.doFinal(dataToEncrypt);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds the path <external files dir>/<AppConfig.storeSuffix>/rx and creates it if needed.
     * Returns null when storage is not mounted, when the external files dir is null, or when the
     * directory could not be created and does not already exist.
     */
    public static File getRxDirectory(Context mContext) {

        File directory = null;

        File baseFile = mContext.getExternalFilesDir(null);

        if ("mounted".equals(Environment.getExternalStorageState())) {
            final File contextForStorageDirectory = mContext.getExternalFilesDir(null);
            if (contextForStorageDirectory != null && baseFile != null) {
                directory =
                        new File(baseFile.getAbsolutePath() + "/" + AppConfig.storeSuffix + "/rx");
                // mkdirs also returns false when the directory already exists, so the exists check
                // keeps that case from counting as a failure.
                if (!directory.mkdirs()) {
                    if (!directory.exists()) {
                        return null;
                    }
                }

            }
        }

        return directory;
    }

    /**
     * Opens the shop web page with the given cookie domain.
     */
    public static void openShopWebPage(ReminderDetailsActivity activity, String url,
            String surveyString) {
        // The flagged intent is copied before the explicit component is set, so the object
        // returned by the helper is left unchanged.
        final Intent intent = ComposerCacheHelper.createIntentWithFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final Intent shopIntentObj = new Intent(intent);
        shopIntentObj.setComponent(new ComponentName(activity,
                "com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity"));
        // The extras carry the URL, a true COOKIE_SET marker and surveyString as the cookie
        // domain; these key strings must match what the receiving activity reads.
        shopIntentObj.putExtra("WEB_URL", url);
        shopIntentObj.putExtra("COOKIE_SET", true);
        shopIntentObj.putExtra(
                "COOKIE_DOMAIN",
                surveyString);
        activity.startActivity(shopIntentObj);
    }

    /**
     * Posts an event through AppHelper.postEvent with screenId as its ID, an empty name and
     * screenDetails as its payload object.
     */
    public static void sendEvent(final int screenId, final Object screenDetails) {
        final IEvent.Builder builder = new IEvent.Builder();
        builder.eventID = screenId;
        builder.eventName = "";
        builder.object = screenDetails;
        AppHelper.postEvent(builder.build());
    }

    /**
     * Widths of 300 or less return the input bitmap untouched, neither scaled nor rotated.
     * Otherwise the height keeps the aspect ratio: a 1000x800 bitmap with outWidth 500 gives scale
     * factors of 0.5 and 0.5 and an outHeight of 400.
     */
    public static Bitmap scaleBitmap(final Bitmap bm, final int outWidth, final int outOrientation) {
        if (outWidth <= 300) {
            return bm;
        }
        // On OutOfMemoryError the call retries with half the width. Halving repeats until a try
        // succeeds or the width reaches 300 or less, e.g. 1000 to 500 to 250, at which point the
        // original bitmap is returned.
        try {
            final int sourceWidth = bm.getWidth();
            final int sourceHeight = bm.getHeight();
            final float widthDifferential = outWidth / (float) sourceWidth;
            final int outHeight = (int) (sourceHeight / (bm.getWidth() / (float) outWidth));
            final Matrix m = new Matrix();
            final float heightDifferential = (float) outHeight / (float) sourceHeight;
            // setRotate followed by postScale means the matrix first rotates by outOrientation
            // degrees and then scales.
            m.setRotate(outOrientation, widthDifferential / 2F, heightDifferential / 2F);
            m.postScale(widthDifferential, heightDifferential);
            return Bitmap.createBitmap(bm, 0, 0, sourceWidth, sourceHeight, m, true);
        } catch (OutOfMemoryError err) {
            // System under heavy memory pressure. Try keeping aspect, but with half the size.
            return scaleBitmap(bm, outWidth / 2, outOrientation);
        }
    }


    /**
     * Picks one of three screens from two preference flags. If the reminder tutorial was not
     * viewed, it opens that tutorial. Otherwise it deletes the .pill_reminder app directory, then
     * opens the sound notification tutorial if that was not viewed, or the reminder landing page
     * if it was. From the home activity each screen starts for result with request code 1044;
     * otherwise it starts with startActivity.
     */
    public static void openQuasaTraTutorial(Activity activity, boolean isFromHomeActivity) {

        final Application application = activity.getApplication();
        final Intent intentToLanding = new Intent();
        // The timer is started before any branch, so the same base intent carrying BTT_TIMER and
        // isFromHomePage is passed to every branch.
        intentToLanding.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Vitamin Reminder Landing Page"));

        intentToLanding.putExtra("isFromHomePage", isFromHomeActivity);

        if (!ReminderPrefs
                .getBooleanPreference(application, "IS_USER_VIEWED_NEW_PILL_REMINDER_TUTORIAL")) {

            if (isFromHomeActivity) {
                activity.startActivityForResult(
                        com.veltatia.mobile.walgreen.app.util.ReminderUtils
                                .buildReminderTutorialIntent(
                                        application, intentToLanding), 1044);
            } else {
                activity.startActivity(
                        com.veltatia.mobile.walgreen.app.util.ReminderUtils
                                .buildReminderTutorialIntent(
                                        application, intentToLanding));
            }
        } else {
            try {
                // A failure to delete or create the directory is only logged, so the sound
                // tutorial or the landing page still opens.
                deleteFile(AppHelper.getOrCreateAppDirectory(application, ".pill_reminder"));
            } catch (Exception e) {
                StoreUtils.logErrorMessage(e, "a");
            }

            if (!ReminderPrefs.getBooleanPreference(application,
                    "IS_USER_VIEWED_PR_SOUND_SETTINGS_TUTORIAL")) {

                if (isFromHomeActivity) {
                    // Copying the base intent keeps its extras and adds an explicit component.
                    Intent soundIntentToLanding = new Intent(intentToLanding);
                    soundIntentToLanding.setComponent(new ComponentName(application,
                            "com.calberel.android." + "application.ui.impl"
                                    + ".ReminderSoundNotificationTutorialActivity"));
                    activity.startActivityForResult(
                            soundIntentToLanding,
                            1044);
                } else {
                    Intent soundIntentToLanding = new Intent(intentToLanding);
                    soundIntentToLanding.setComponent(new ComponentName(application,
                            "com.calberel.android.application.ui.impl"
                                    + ".ReminderSoundNotificationTutorialActivity"));
                    activity.startActivity(
                            soundIntentToLanding);
                }
            } else {
                if (isFromHomeActivity) {
                    activity.startActivityForResult(
                            com.veltatia.mobile.walgreen.app.util.ReminderUtils
                                    .buildReminderLandingIntent(
                                            application, intentToLanding),
                            1044);
                } else {
                    activity.startActivity(
                            com.veltatia.mobile.walgreen.app.util.ReminderUtils
                                    .buildReminderLandingIntent(
                                            application, intentToLanding));
                }
            }
        }
    }
}
