/*
 * Groups static helpers for streams, downloads, bitmap decoding and reminder intents.
 * fetchPreviewImage ties several together: downloadFile writes a URL into a cache file,
 * decodeSampledBitmap reads it back as a bitmap, and the file is then cleared. The synchronized
 * methods all lock on FileUtils.class, so only one of them runs at a time across threads. The
 * intent helpers share one extra key, so a reminder stored with putReminderExtra is read back by
 * getReminderFromIntent.
 */
package com.calberel.android.application.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import app.common2.AppHelper;
import json.JsonHelper;
import com.veltatia.mobile.walgreen.ActivityContext;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.entity.BufferedHttpEntity;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Utility class for different activities
 */
public abstract class FileUtils
{
    public static final int NO_FLAGS = 0;

    /**
     * Closes the closeable objects quietly
     *
     * @param closeable	interface
     */
    public static void closeQuietly(Closeable closeable)
    {
        try
        {
              // A null closeable is skipped, and a failure while closing is logged instead of
              // thrown, so callers can use this freely in finally blocks.
              if (closeable != null)
                {
                    closeable.close();
                }
        }
        catch (Exception e)
        {
            StoreUtils.logErrorMessage(e, "com.calberel.android.application.utils.c");
        }

    }

    /**
     * Copies the input stream to the output stream
     *
     * @param bufferedInputStream : BufferedInputStream Object
     * @param fileOutputStream	  : FileOutputStream Object
     *
     */
    public static synchronized void copyStream(BufferedInputStream bufferedInputStream, FileOutputStream fileOutputStream)
            throws IOException
    {
        byte[] bytes = new byte[1024];
        int tByes;
        // Copies in 1 KB chunks to end of stream; a read or write error goes to the caller, and
        // neither stream is flushed or closed here.
        while ((tByes = bufferedInputStream.read(bytes, 0, bytes.length)) != -1)
        {
            fileOutputStream.write(bytes, 0, tByes);
        }
    }

    /**
     * Downloads the file given in the url into the given file
     * @param cache	 : image file
     * @param urls	 : url
     *
     * @return If the file is downloaded returns true otherwise false
     */
    public static synchronized boolean downloadFile(File cache, String urls)
    {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        try
        {
            // The first attempt uses HttpURLConnection with 30 second connect and read timeouts.
            // Any IOException here, such as a malformed URL, a timeout or an error status, falls
            // through to the second client below.
            final URL uri = new URL(urls);

            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            inputStream = conn.getInputStream();
        }
        catch (IOException e)
        {
            try
            {
                HttpGet request = new HttpGet(urls);

                HttpClient client = AppHelper.createHttpClient();
                HttpResponse response = client.execute(request);
                // Only 2xx responses are accepted: 204 / 100 is 2, but 304 / 100 is 3, so that
                // response leaves inputStream null and the method returns false.
                if (response.getStatusLine().getStatusCode() / 100 == 2)
                {
                    final HttpEntity entity = response.getEntity();
                    // Buffering the entity keeps the whole body in memory, so it can be read after
                    // the client call has finished.
                    final BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(entity);
                    inputStream = bufferedEntity.getContent();
                }
            }
            catch (IOException ioException)
            {
                StoreUtils.logErrorMessage(ioException, "com.calberel.android.application.utils.c");
            }
        }

        // A null stream means both attempts failed or the fallback got a non-2xx status, and the
        // method returns false without creating the file.
        if (inputStream != null)
        {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

            try
            {
                fileOutputStream = new FileOutputStream(cache);
                byte[] bytes = new byte[1024];
                int t_Bytes;
                while ((t_Bytes = inputStream.read(bytes, 0, bytes.length)) != -1)
                {
                    fileOutputStream.write(bytes, 0, t_Bytes);
                }
                fileOutputStream.flush();
                // True is returned only after every chunk is written and flushed; the finally
                // block still runs and closes all three streams.
                return true;
            }
            catch (RuntimeException runEx)
            {
                StoreUtils.logErrorMessage(runEx, "com.calberel.android.application.utils.c");
            }
            catch (Exception e)
            {
                StoreUtils.logErrorMessage(e, "com.calberel.android.application.utils.c");
            }
            finally
            {
                closeQuietly(fileOutputStream);
                closeQuietly(bufferedInputStream);
                closeQuietly(inputStream);
            }
        }
        return false;
    }

    /**
     * Decodes the original bitmap file that resampled with passed width and height
     * @param reqWidth		: required width
     * @param reqHeight	: required height
     * @param fileName	: fileName
     *
     * @return resampled bitmap file
     */
    public static synchronized Bitmap decodeSampledBitmap(int reqWidth, int reqHeight, String fileName)
    {
        Bitmap imagebitmap = null;
        FileInputStream input = null;
        try
        {
            input = new FileInputStream(fileName);

            FileDescriptor fileDescriptor = input.getFD();
            BitmapFactory.Options options = null;

            // A zero width or height skips sampling entirely, options stays null, and the image is
            // decoded at full size.
            boolean bo = ((reqHeight) == 0) || (reqWidth == 0);

            if (!bo)
            {
                options = new BitmapFactory.Options();
                // The first pass reads only the image dimensions into options without allocating
                // pixels.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

                int scale = 0;
                // Each step halves the size until both sides fit. For a 4000x3000 image and a
                // 1000x1000 request: shift 0 gives 4000, shift 1 gives 2000, shift 2 gives
                // 1000x750, so scale is 2 and inSampleSize becomes 4.
                while ((options.outWidth >> scale) > reqWidth || (options.outHeight >> scale) > reqHeight)
                {
                    scale++;
                }
                // A fresh Options object clears inJustDecodeBounds, so the second decode returns
                // real pixels.
                options = new BitmapFactory.Options();
                options.inSampleSize = 1 << scale;
            }
            imagebitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        }
        catch (RuntimeException ex)
        {
            StoreUtils.logErrorMessage(ex, "com.calberel.android.application.utils.c");
        }
        catch (Exception e)
        {
            StoreUtils.logErrorMessage(e, "com.calberel.android.application.utils.c");
        }
        finally
        {
            closeQuietly(input);
        }
        // Null is returned if the file cannot be opened or decoding throws; the stream is closed
        // either way.
        return imagebitmap;
    }

    public static synchronized Bitmap fetchPreviewImage(ActivityContext context, String imagePath)
            throws FileNotFoundException
    {

        File cache = AppHelper.getOrCreateStorageDirectory(context, "image_preview_cache");
        // Every preview shares this file name; the static synchronized methods all lock on
        // FileUtils.class, so concurrent previews do not write it at the same time.
        File cacheFile = new File(cache, "dummy.jpg");
        // Returns null when the download fails. On success the file is decoded at full size,
        // because 0, 0 turns sampling off.
        boolean status = downloadFile(cacheFile, imagePath);

        if (status)
        {
            Uri uri = Uri.fromFile(cacheFile);
            Bitmap bitmap = decodeSampledBitmap(0, 0, uri.getPath());
            // The cache file is cleared once the bitmap is in memory, so the next preview starts
            // from an empty slot.
            AppHelper.clearDirectory(cacheFile);
            return bitmap;
        }

        return null;
    }

    /**
     * Gets the screen width
     * @param activity :activity that context belongs to
     * @return width of the device
     */
    public static synchronized int getScreenWidth(Activity activity)
    {
        final DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        return display.widthPixels;
    }

    /**
     * Reads file from device
     * @param file : filepath
     * @return fileByteData : Returns read file as byte array
     */
    public static byte[] readFileBytes(String file)
    {
        BufferedInputStream bis = null;
        File exsistFile = new File(file);
        // The buffer is sized from the file's length. A missing file has length 0, so opening it
        // throws, the error is logged, and an empty array is returned.
        int size = (int) exsistFile.length();
        byte[] fileByteData = new byte[size];

        try
        {
            bis = new BufferedInputStream(new FileInputStream(exsistFile));
            bis.read(fileByteData, 0, fileByteData.length);
        }
        catch (FileNotFoundException e)
        {
            StoreUtils.logErrorMessage(e, "com.calberel.android.application.utils.c");
        }
        catch (IOException e)
        {
            StoreUtils.logErrorMessage(e, "com.calberel.android.application.utils.c");
        }
        finally
        {
            AppHelper.closeQuietly(bis);
        }

        return fileByteData;
    }

    public static ReminderDTO getReminderFromIntent(Intent data) {
        // Reads the JSON stored under the same key that putReminderExtra writes.
        return JsonHelper.fromJson(ReminderDTO.class, data.getStringExtra("REMINDER_DATA_KEY"));
    }

    public static Intent putReminderExtra(Intent intent, ReminderDTO mReminderDTO) {
        return intent.putExtra("REMINDER_DATA_KEY", mReminderDTO.toJson());
    }

    public static Boolean hasData(Intent intent) {
        // True only when the intent carries a data URI.
        return ! (intent.getData() == null);
    }

    /**
     * Sets result code 1004 with a flag telling the caller whether the reminder changed, then
     * closes the activity.
     */
    public static void finishWithResult(AppCompatActivity activity, boolean isModified) {
        Intent result = new Intent();
        result.putExtra("is_remdinder_edited", isModified);
        activity.setResult(1004, result);
        activity.finish();
    }
}
