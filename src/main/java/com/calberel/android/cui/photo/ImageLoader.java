/*
 * Loads bitmaps into ImageViews in the background with a memory cache and a file cache.
 * displayImage records the view's latest URL, shows a memory-cached bitmap at once or else the
 * placeholder, and submits a PhotosLoader to a five-thread pool. The worker calls getBitmap, which
 * decodes the cached file or fetches the source into that file, downsamples it and applies EXIF
 * rotation; the result goes into memoryCache and is posted through handler to the constructing
 * thread. imageViews is checked before and after the load so results for a view now bound to
 * another URL are dropped.
 */
package com.calberel.android.cui.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.calberel.android.cui.util.DeviceUtils;

import app.shared.common.core.debug.LogUtils;
import app.shared.common.core.io.StreamUtils;
import app.shared.common.ui.image.FileCache;
import app.shared.common.ui.image.MemoryCache;
import app.shared.common.ui.image.UrlUtils;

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

public class ImageLoader
{
	public static final String TAG = "ImageLoader";

	/**
	 * Last URL asked for each view; weak keys let views that are no longer referenced drop out,
	 * and the synchronized wrapper lets the UI thread and pool threads use it together.
	 */
	public Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public MemoryCache memoryCache;
	public ExecutorService executorService;
	public int requiredSize;
	public Context context;
	public FileCache fileCache;
	/**
	 * Construct the loader on the UI thread, or BitmapDisplayer would set images from another
	 * thread.
	 */
	public Handler handler;
	public Bitmap placeholderBitmap;

	public ImageLoader(Context context, int placeholderImageID)
	{
		memoryCache = new MemoryCache();
		handler = new Handler();
		this.requiredSize = 70;
		this.context = null;
		this.context = context;
		this.fileCache = new FileCache(this.context, "");
		// At most five images load at once; further requests wait in the pool's queue.
		this.executorService = Executors.newFixedThreadPool(5);
		this.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), placeholderImageID);
	}

	public final void closeQuietly(Closeable c)
	{
		if (c != null)
		{
			try
			{
				c.close();
			}
			catch (Exception ex)
			{
				// ignore
			}
		}
	}

	/**
	 * Returns null when the file is missing, is not a decodable image, or an I/O error occurs; the
	 * file is opened twice, once to read bounds and once to decode.
	 */
	public final Bitmap decodeFile(File imageFile)
	{
		try
		{
			// Decode image size
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inJustDecodeBounds = true;
			FileInputStream fIStream = new FileInputStream(imageFile);
			BitmapFactory.decodeStream(fIStream, null, option);
			fIStream.close();

			// Find the correct scale value. It should be the power of 2.
			int scale = 1;
			int width = option.outWidth;
			int height = option.outHeight;
			// Halves while both halves stay at or above requiredSize. Example with 70: 1000x800
			// goes to 500x400 (scale 2), 250x200 (4), 125x100 (8), then 62 is below 70, so scale 8
			// is used. Unreadable bounds of -1 stop at once with scale 1.
			while (true)
			{
				if ((width / 2 < requiredSize) || (height / 2 < requiredSize))
					break;
				width /= 2;
				height /= 2;
				scale *= 2;
			}

			// The image is decoded at the computed scale
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			if(LogUtils.DEBUG){
				Log.i("scale","scale value"+scale);
				}
			o2.inSampleSize = scale;
			FileInputStream fIStream2 = new FileInputStream(imageFile);
			try
			{
				return BitmapFactory.decodeStream(fIStream2, null, o2);
			}
			finally
			{
				fIStream2.close();
			}
		}//end try
		catch (FileNotFoundException e)
		{
			// no cached file; null is returned
		}
		catch (IOException e)
		{
			if (LogUtils.DEBUG) { DeviceUtils.logException(e,TAG); }
		}
		return null;
	}

	public void displayImage(String url, ImageView imageView)
	{
		// Recorded first, so any load still running for this view's earlier URL finds a mismatch
		// and is dropped, even on a cache hit.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
		}
		else
		{
			PhotoToLoad p = new PhotoToLoad(url, imageView);
			executorService.submit(new PhotosLoader(p));
			imageView.setImageBitmap(placeholderBitmap);
		}
	}

	/**
	 * Runs on a pool thread. Returns the decoded, rotated bitmap or null; errors inside the fetch,
	 * including OutOfMemoryError, are caught and turned into null.
	 */
	public Bitmap getBitmap(String imgUrl) throws Throwable
	{
		File imageFile = fileCache.getFile(imgUrl);
		// from SD cache
		Bitmap bitmap = decodeFile(imageFile);
		if (bitmap != null)
			return applyExifRotation(bitmap, imageFile);
		Throwable throwable = null;
		try
		{
			if (UrlUtils.isWebUrl(imgUrl))
			{
				// The offline exception is caught below, so an offline device gets null without a
				// connection attempt.
				if (!LogUtils.isNetworkAvailable(context)) throw new Exception("Device is Offline");
				URL imageurl = new URL(imgUrl);
				// openConnection can return a connection whose connect failed; getInputStream then
				// throws and the catch below yields null.
				HttpURLConnection conn = openConnection(imageurl);
				if (conn != null)
				{
					try
					{
						InputStream inputStream = conn.getInputStream();
						bitmap = saveStreamAndDecode(inputStream, imageFile);
					}
					finally
					{
						conn.disconnect();
					}
				}
			}
			else
			{
				// A non-web value is read as a local path and still copied into the cache file, so
				// later calls decode the copy.
				FileInputStream fileInputStream = new FileInputStream(new File(imgUrl));
				bitmap = saveStreamAndDecode(fileInputStream, imageFile);
			}
		}//end try
		catch(Throwable ex)
		{
			throwable = ex;
			if(LogUtils.DEBUG)
			{
				Log.e("", "" + throwable.getMessage());
			}
			// In case there are out of mem issues during operations, we want to clear the cache
			if(throwable instanceof OutOfMemoryError)
			{
				memoryCache.clear();
			}
			bitmap = null;
		}
		return bitmap;
	}

    /**
     * Copies the stream into imageFile, decodes from that file, then rotates. Decoding goes
     * through the file because the source stream can be read only once while decodeFile needs two
     * passes.
     */
    public final Bitmap saveStreamAndDecode(InputStream inputStream, File imageFile) {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        FileOutputStream fOutStream = null;
        Bitmap saveStreamAndDecode = null;
        try {
            fOutStream = new FileOutputStream(imageFile);
            StreamUtils.copyStream(bufferedInputStream, fOutStream);
            saveStreamAndDecode = decodeFile(imageFile);
            fOutStream.flush();
            closeQuietly(inputStream);
            closeQuietly(fOutStream);
            closeQuietly(bufferedInputStream);
        } catch (Exception e) {
            closeQuietly(inputStream);
            closeQuietly(fOutStream);
            closeQuietly(bufferedInputStream);
            // Deleting the partial file keeps a later getBitmap from decoding it as a cache hit.
            imageFile.delete();
        } catch (Throwable th) {
            closeQuietly(inputStream);
            closeQuietly(fOutStream);
            closeQuietly(bufferedInputStream);
            // Errors such as OutOfMemoryError pass on after the streams are closed, reaching the
            // catch in getBitmap.
            throw th;
        }
        return applyExifRotation(saveStreamAndDecode, imageFile);
    }
	
    /**
     * Rotates by the file's EXIF orientation; when a rotation applies, the input bitmap is
     * recycled and a new one returned, so callers must use only the returned bitmap.
     */
    private Bitmap applyExifRotation(Bitmap bitmap, File imageFile) {
        //finding the orientation of the file
        ExifInterface exif = null;
        int rotate = 0;
        try {
            String path = imageFile.getPath();
            exif = new ExifInterface(path);
            int orientationAttribute = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientationAttribute) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                // Any other value, including the mirrored orientations and a missing tag read as
                // ORIENTATION_NORMAL, leaves the bitmap unrotated.
                default:
                    break;
            }
        } catch (IOException e) {
            DeviceUtils.logException(e, TAG);
        }
        if (rotate > 0) {
            Matrix matrix = new Matrix();
            matrix.preRotate(rotate);
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = rotatedBitmap;
        }
        return bitmap;
    }

	public final HttpURLConnection openConnection(URL url)
	{
		HttpURLConnection conn = null;
		try
		{
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);
			conn.setDoInput(true);
			conn.setDoOutput(false);
			conn.setRequestMethod("GET");
			// A failure here is only logged and conn is still returned; null comes back only when
			// url.openConnection() itself throws.
			conn.connect();
		}
		catch(Exception e)
		{
			DeviceUtils.logException(e,TAG);
		}
		return conn;
	}

	public class PhotoToLoad
	{
		public String url;
		public ImageView imageView;

		public PhotoToLoad(String u, ImageView i)
		{
			url = u;
			imageView = i;
		}
	}

	public class PhotosLoader implements Runnable
	{
		public PhotoToLoad photoToLoad;

		public PhotosLoader(PhotoToLoad photoToLoad)
		{
			this.photoToLoad = photoToLoad;
		}

		@Override
		public void run()
		{
			try
			{
				if(isImageViewReused(photoToLoad))
					return;
				Bitmap bmp = getBitmap(photoToLoad.url);
				if (bmp == null) return;
				// Cached before the second check, so the bitmap serves later requests even if this
				// view has moved on.
				memoryCache.put(photoToLoad.url, bmp);
				if(isImageViewReused(photoToLoad))
					return;
				BitmapDisplayer bd = new BitmapDisplayer(bmp, photoToLoad);
				handler.post(bd);
			}
			catch (Throwable th)
			{
				if (LogUtils.DEBUG) LogUtils.logException(th,TAG);
			}
		}
	}

	/**
	 * True when the view's latest URL differs from this request or the view has no entry, meaning
	 * this result must not be shown.
	 */
	public boolean isImageViewReused(PhotoToLoad photoToLoad)
	{
		String tag = imageViews.get(photoToLoad.imageView);
		if ((tag == null) || (!tag.equals(photoToLoad.url))) return true;
		return false;
	}

	public class BitmapDisplayer implements Runnable
	{
		public Bitmap bitmap;
		public PhotoToLoad photoToLoad;

		public BitmapDisplayer(Bitmap bitmap, PhotoToLoad photoToLoad)
		{
			this.bitmap = bitmap;
			this.photoToLoad = photoToLoad;
		}

		@Override
		public void run()
		{
			// Checked again on the handler thread because displayImage may rebind the view between
			// the post and this run.
			if(isImageViewReused(photoToLoad))
				return;
			if(bitmap != null)
				photoToLoad.imageView.setImageBitmap(bitmap);
			else
				photoToLoad.imageView.setImageBitmap(placeholderBitmap);
		}
	}
}
