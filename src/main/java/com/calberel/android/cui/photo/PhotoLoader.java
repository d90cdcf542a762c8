/*
 * Loads images into ImageViews using a memory cache, a disk cache and a five-thread pool.
 * displayImage records which key each view wants, shows a memory hit at once, and otherwise
 * submits an ImageLoader$PhotosLoader job carrying the key and view while the placeholder is
 * shown. getBitmap decodes the cached file if one exists; otherwise it fetches an HTTP URL or
 * copies a local path into that file, then decodes a downsampled bitmap rotated per its EXIF
 * orientation. isViewReused compares a job's key with the view's latest entry in imageViews, so a
 * view reassigned to another key can be detected.
 */
package com.calberel.android.cui.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.widget.ImageView;

import app.common2.AppHelper;
import app.util2.AppUtils;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.ui.impl.ReminderDeleteCallback;
import com.calberel.android.application.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PhotoLoader
{
  public final Bitmap placeholder;
  /**
   * A no-argument Handler binds to the looper of the thread that constructs the loader.
   */
  public final Handler handler = new Handler();
  public final ExecutorService executor;
  public final PhotoCacheDir fileCache;
  public final MemoryCache memoryCache = new MemoryCache();
  /**
   * Weak keys let views be garbage-collected; the value is the last key requested for each view.
   */
  public final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap());
  /**
   * Minimum side length, in pixels, that the downsampling in decodeFile aims to keep.
   */
  public final int thumbSize = 70;
  public final Context context;

  public PhotoLoader(Context paramContext, int paramInt)
  {
    this.context = paramContext;
    this.fileCache = new PhotoCacheDir(paramContext, "");
    // At most five jobs run at once, and further submissions wait in the pool's queue.
    this.executor = Executors.newFixedThreadPool(5);
    this.placeholder = BitmapFactory.decodeResource(paramContext.getResources(), paramInt);
  }

  /**
   * Swallows close failures so cleanup in finally blocks cannot throw.
   */
  public static void closeQuietly(Closeable paramCloseable)
  {
    if (paramCloseable != null)
    {
      try
      {
        paramCloseable.close();
      }
      catch (Exception localException)
      {
      }
    }
  }

  public final Bitmap decodeFile(File paramFile)
  {
    try
    {
      BitmapFactory.Options localOptions1 = new BitmapFactory.Options();
      // The first pass reads only the dimensions and allocates no pixels.
      localOptions1.inJustDecodeBounds = true;
      FileInputStream localFileInputStream = new FileInputStream(paramFile);
      BitmapFactory.decodeStream(localFileInputStream, null, localOptions1);
      localFileInputStream.close();
      int i = localOptions1.outWidth;
      int j = localOptions1.outHeight;
      // the scaled bounds are computed, and the image is decoded at the matching sample size
      int k = 1;
      // Example: a 1000x800 image halves to 500x400, 250x200 and 125x100, then stops because 62 <
      // 70, giving inSampleSize 8; each side stays at least 70 unless the source is already
      // smaller.
      while ((i / 2 >= this.thumbSize) && (j / 2 >= this.thumbSize))
      {
        i /= 2;
        j /= 2;
        k *= 2;
      }
      BitmapFactory.Options localOptions3 = new BitmapFactory.Options();
      String tag = AppHelper.logTag;
      localOptions3.inSampleSize = k;
      FileInputStream localFileInputStream1 = new FileInputStream(paramFile);
      Bitmap localBitmap;
      try
      {
        localBitmap = BitmapFactory.decodeStream(localFileInputStream1, null, localOptions3);
      }
      finally
      {
        localFileInputStream1.close();
      }
      return localBitmap;
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
    }
    catch (IOException localIOException)
    {
      String tag = AppHelper.logTag;
    }
    // Returns null when the file is missing or unreadable, and getBitmap treats that as a
    // disk-cache miss.
    return null;
  }

  public final Bitmap writeAndDecode(InputStream paramInputStream, File paramFile)
  {
    FileOutputStream localFileOutputStream = null;
    Bitmap localBitmap = null;
    BufferedInputStream localBufferedInputStream = new BufferedInputStream(paramInputStream);
    try
    {
      localFileOutputStream = new FileOutputStream(paramFile);
      // The stream is written to the cache file before decoding, so decodeFile can open it twice,
      // once for the bounds and once for the pixels.
      FileUtils.copyStream(localBufferedInputStream, localFileOutputStream);
      localBitmap = decodeFile(paramFile);
      localFileOutputStream.flush();
    }
    catch (Exception localException)
    {
      // A failed copy or decode deletes the partial file, so it is not read back later as a cached
      // image.
      paramFile.delete();
    }
    finally
    {
      closeQuietly(paramInputStream);
      closeQuietly(localFileOutputStream);
      closeQuietly(localBufferedInputStream);
    }
    int i = 0;
    int j;
    try
    {
      // Orientation defaults to 1 when the tag is absent, and a read failure sets 0; both leave
      // the bitmap unrotated.
      j = new ExifInterface(paramFile.getPath()).getAttributeInt("Orientation", 1);
    }
    catch (IOException localIOException)
    {
      String tag = AppHelper.logTag;
      StoreUtils.logError(localIOException, "b");
      j = 0;
    }
    // EXIF values 6, 3 and 8 map to 90, 180 and 270 degrees; any other value means no rotation.
    if (j == 6)
      i = 90;
    else if (j == 3)
      i = 180;
    else if (j == 8)
      i = 270;
    if (i > 0)
    {
      Matrix localMatrix = new Matrix();
      localMatrix.preRotate(i);
      Bitmap localBitmap1 = Bitmap.createBitmap(localBitmap, 0, 0, localBitmap.getWidth(), localBitmap.getHeight(), localMatrix, false);
      // The rotated copy replaces the decoded bitmap, which is recycled so its memory is freed
      // right away.
      if (!localBitmap.isRecycled())
        localBitmap.recycle();
      localBitmap = localBitmap1;
    }
    return localBitmap;
  }

  public final void displayImage(ImageView paramImageView, String paramString)
  {
    // Recorded before any lookup, so a job still running for an earlier key sees through
    // isViewReused that the view now wants this one.
    this.imageViews.put(paramImageView, paramString);
    Bitmap localBitmap = this.memoryCache.get(paramString);
    if (localBitmap != null)
    {
      paramImageView.setImageBitmap(localBitmap);
    }
    else
    {
      // Used as the job's holder for the requested key and its target view.
      ReminderDeleteCallback localPhotoToLoad = new ReminderDeleteCallback('\0', 1);
      localPhotoToLoad.key = paramString;
      localPhotoToLoad.view = paramImageView;
      ImageLoader$PhotosLoader localPhotosLoader = new ImageLoader$PhotosLoader(this, localPhotoToLoad);
      this.executor.submit(localPhotosLoader);
      paramImageView.setImageBitmap(this.placeholder);
    }
  }

  public final Bitmap getBitmap(String paramString)
  {
    File localFile = this.fileCache.fileFor(paramString);
    // A decodable file in the cache directory skips both the network path and the local-file path.
    Bitmap localBitmap1 = decodeFile(localFile);
    if (localBitmap1 != null)
      return localBitmap1;
    try
    {
      Bitmap localBitmap2 = null;
      if (AppUtils.isHttpUrl(paramString))
      {
        // The offline exception is caught below, so the method returns null without trying to
        // connect.
        if (!AppHelper.isNetworkConnected(this.context))
          throw new Exception("Device is Offline");
        URL localURL = new URL(paramString);
        HttpURLConnection localHttpURLConnection = null;
        try
        {
          localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
          // Connecting and reading each time out after 30 seconds.
          localHttpURLConnection.setConnectTimeout(30000);
          localHttpURLConnection.setReadTimeout(30000);
          localHttpURLConnection.setDoInput(true);
          localHttpURLConnection.setDoOutput(false);
          localHttpURLConnection.setRequestMethod("GET");
          localHttpURLConnection.connect();
        }
        catch (Exception localException)
        {
          String tag = AppHelper.logTag;
          StoreUtils.logError(localException, "b");
        }
        if (localHttpURLConnection != null)
          localBitmap2 = writeAndDecode(localHttpURLConnection.getInputStream(), localFile);
      }
      else
      {
        // Any string that is not an HTTP URL is treated as a local file path and copied into the
        // cache file just like a download.
        localBitmap2 = writeAndDecode(new FileInputStream(new File(paramString)), localFile);
      }
      return localBitmap2;
    }
    catch (Throwable localThrowable)
    {
      String tag = AppHelper.logTag;
      // On OutOfMemoryError every cached bitmap is dropped to free heap before returning null.
      if ((localThrowable instanceof OutOfMemoryError))
        this.memoryCache.clear();
      return null;
    }
  }

  public final boolean isViewReused(ReminderDeleteCallback paramReminderDeleteCallback)
  {
    ImageView localImageView = (ImageView)paramReminderDeleteCallback.view;
    String str = (String)this.imageViews.get(localImageView);
    // True when the view has no recorded key or a key other than this job's, meaning a newer
    // displayImage call has taken over the view.
    return (str == null) || (!str.equals((String)paramReminderDeleteCallback.key));
  }
}
