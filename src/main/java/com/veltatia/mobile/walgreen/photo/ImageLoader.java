/*
 * Loads bitmaps for ImageViews from HTTP URLs or local file paths, keeps them in a memory cache
 * and in a cache directory, and decodes them off the UI thread. Display methods record in a weak
 * map the URL each view should show. On a memory-cache hit they show the bitmap at once; otherwise
 * they queue a PhotosLoader on a five-thread pool and show a placeholder. The loader checks the
 * disk cache, then downloads or copies the source into it, decodes it with sampling and EXIF
 * rotation, caches the result in memory and posts a BitmapDisplayer to the handler. Loader and
 * displayer both check the request against the view's current entry, so a recycled view does not
 * get a stale image.
 */
package com.veltatia.mobile.walgreen.photo;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import app.common2.AppHelper;
import app.util2.AppUtils;
import com.veltatia.mobile.walgreen.AsyncBitmapDrawable;
import com.veltatia.mobile.walgreen.InitialsBitmapSpec;
import com.veltatia.mobile.walgreen.InitialsBitmapTask;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.CropParams;
import com.calberel.android.application.model.CropSize;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.cui.photo.MemoryCache;
import com.calberel.android.cui.photo.PhotoCacheDir;
import com.calberel.mobile.android.pillreminderui.R;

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
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	private static final String TAG = ImageLoader.class.getSimpleName();
	/**
	 * Fixed pool of five workers that runs every queued PhotosLoader, so at most five downloads or
	 * decodes run at once.
	 */
	private final ExecutorService executorService;
	private final PhotoCacheDir fileCache;
	private final MemoryCache memoryCache = new MemoryCache();
	/**
	 * Created in the constructor, so it posts to the Looper of the constructing thread; build the
	 * loader on the UI thread, because BitmapDisplayer and failure callbacks touch views through
	 * it.
	 */
	private final Handler handler;
	/**
	 * Latest key requested for each view, read from worker threads, hence synchronized; weak keys
	 * let discarded views be collected without clearing them here.
	 */
	private final Map<ImageView, String> imageViews;
	private Context context;
	private Bitmap loadingBitmap;
	/**
	 * Mode selector: QUICK_PRINT and 15 enable sampled decoding, 15 also crops to a circle,
	 * FOLDED_CARD changes backgrounds and scale type, and FOLDED_CARD_PREVIEW branches in
	 * BitmapDisplayer.
	 */
	private int fromWhere;
	public static final int QUICK_PRINT = 5;
	/**
	 * Smallest side that sampling in decodeFile keeps above, and the side length of the square
	 * output of getCroppedBitmap.
	 */
	private int REQUIRED_SIZE = 70;
	private PhotoTag localSourceImageDrawListener;
	private static final int FOLDED_CARD = 10;
	public static final int FOLDED_CARD_PREVIEW = 11;
	/**
	 * Single listener shared by every request: each displayImage call replaces it, so callbacks
	 * for earlier queued loads reach the most recent listener.
	 */
	private OnStateChangedListener imageDownloadListener;

	public ImageLoader(Context context) {
		this(context, "");
	}

	public ImageLoader(Context context, String directoryName) {
		this(context, directoryName, R.drawable.loding_album);
	}

	public ImageLoader(Context context, String directoryName, int imageResId) {
		imageViews = Collections
				.synchronizedMap(new WeakHashMap<ImageView, String>());
		handler = new Handler();
		this.context = context;
		fileCache = new PhotoCacheDir(context, directoryName);
		// Five threads matches the cap on concurrent loads described above; the placeholder
		// decoded on the next line is shown while each queued load is pending.
		executorService = Executors.newFixedThreadPool(5);
		loadingBitmap = BitmapFactory.decodeResource(context.getResources(),
				imageResId);
	}

	public void displayImage(String url, ImageView imageView,
			OnStateChangedListener listener) {
		// Set before the cache lookup so a hit reports success to this listener; unlike
		// DisplayImage, a miss leaves the view's current image instead of the placeholder.
		imageDownloadListener = listener;
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			if (imageDownloadListener != null) {
				imageDownloadListener.onStateChanged(true);
			}
			imageView.setImageBitmap(bitmap);
		} else {
			queuePhoto(url, imageView);
		}
	}

	/**
	 * Looks up only the bare URL key; bitmaps loaded with a header key or thumbnail URL are stored
	 * under the concatenated key and are not found here.
	 */
	public Bitmap getBitmapFromCache(String url) {
		return memoryCache.get(url);
	}

	public boolean isBitmapAvailableInMemoryCache(String url) {
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null)
			return true;
		else
			return false;
	}

	public void loadTrueThumbnail(String url, ImageView targetImageView,
			String thumbnailUrl) {
		imageViews.put(targetImageView, url);
		// The cache key is the URL followed by the thumbnail URL, the same concatenation
		// PhotosLoader uses when it stores the result.
		Bitmap bitmap = memoryCache.get(url + thumbnailUrl);
		if (bitmap != null) {
			setImageViewSize(targetImageView, bitmap);
			targetImageView.setImageBitmap(bitmap);
		} else {
			queuePhoto(url, targetImageView, thumbnailUrl);
			targetImageView.setImageBitmap(loadingBitmap);
		}
	}

	/**
	 * Only empties the memory cache; files in the cache directory stay and are decoded again on
	 * the next load.
	 */
	public void recycleBitmaps() {
		memoryCache.clear();
	}

	private void queuePhoto(String url, ImageView imageView,
			String thumbnailUrl) {
		PhotoRequest photoRequest = new PhotoRequest(url, imageView, thumbnailUrl);
		executorService.submit(new PhotosLoader(photoRequest));
	}

	private Bitmap getBitmap(String url, ImageView target) {
		// no tag type is supported here
		target.getTag().getClass();
		throw new ClassCastException();
	}

	private Bitmap getBitmap(String url, HashMap<String, String> headers, String tag) {
		// The disk file is keyed by URL plus tag, so the same URL requested with different tags is
		// cached separately.
		File file = fileCache.fileFor(url + tag);
		Bitmap bitmap = decodeFile(file);
		if (bitmap != null) {
			return bitmap;
		}

		try {
			// Non-HTTP values are opened as local file paths and copied into the cache file like a
			// download.
			if (AppUtils.isHttpUrl(url)) {
				if (!AppHelper.isNetworkConnected(context)) {
					throw new Exception("Device is Offline");
				}

				HttpURLConnection connection = (HttpURLConnection) (new URL(url))
						.openConnection();

				// Each header entry becomes a request property before connecting; PhotosLoader
				// only takes this path when the request carries a header map.
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					connection.setRequestProperty(entry.getKey(),
							entry.getValue());
				}

				connection.setConnectTimeout(30000);
				connection.setReadTimeout(30000);
				connection.setDoInput(true);
				connection.connect();

				bitmap = fetchBitmap(connection.getInputStream(), file);
			} else {
				InputStream inputStream = new FileInputStream(new File(url));
				bitmap = fetchBitmap(inputStream, file);
			}

			return bitmap;

		} catch (Throwable e) {
			String defaultString = AppHelper.defaultText;
			if (e instanceof OutOfMemoryError)
				memoryCache.clear();
			return null;
		}
	}

	/**
	 * Same flow as the header variant, with the bare URL as disk key, no extra request headers,
	 * and logging of the failure.
	 */
	private Bitmap getBitmap(String url) {
		File file = fileCache.fileFor(url);
		Bitmap bitmap = decodeFile(file);
		if (bitmap != null) {
			return bitmap;
		}
		try {
			if (AppUtils.isHttpUrl(url)) {
				if (!AppHelper.isNetworkConnected(context)) {
					throw new Exception("Device is Offline");
				}

				HttpURLConnection connection = (HttpURLConnection) (new URL(url))
						.openConnection();
				connection.setConnectTimeout(30000);
				connection.setReadTimeout(30000);
				connection.setDoInput(true);
				connection.connect();

				bitmap = fetchBitmap(connection.getInputStream(), file);
			} else {
				InputStream inputStream = new FileInputStream(new File(url));
				bitmap = fetchBitmap(inputStream, file);
			}

			return bitmap;
		} catch (Throwable e) {
			String defaultString = AppHelper.defaultText;
			StoreUtils.logThrowable(TAG, e);
			if (e instanceof OutOfMemoryError)
				memoryCache.clear();
			return null;
		}
	}

	private Bitmap decodeFile(File file) {
		try {
			BitmapFactory.Options option = new BitmapFactory.Options();
			// First pass reads only the dimensions, so the full image is not allocated before
			// choosing a sample size.
			option.inJustDecodeBounds = true;
			FileInputStream fis = new FileInputStream(file);
			BitmapFactory.decodeStream(fis, null, option);
			fis.close();

			int widthTmp = option.outWidth;
			int heightTmp = option.outHeight;
			int scale = 1;
			// Halves both sides while both halves stay at or above REQUIRED_SIZE; e.g. 1000x600
			// with 70 goes 500x300, 250x150, 125x75, then stops because 62 is below 70, giving
			// scale 8.
			while (true) {
				if (widthTmp / 2 < REQUIRED_SIZE || heightTmp / 2 < REQUIRED_SIZE)
					break;
				widthTmp /= 2;
				heightTmp /= 2;
				scale *= 2;
			}
			BitmapFactory.Options option2 = new BitmapFactory.Options();
			String defaultString = AppHelper.defaultText;
			if (fromWhere == QUICK_PRINT) {
				option2.inDither = true;
				option2.inSampleSize = scale;
			} else if (fromWhere == 15) {
				// album thumbnails are sampled and cropped to a circle
				option2.inSampleSize = scale;
			} else {
				// In the other modes the image is decoded at full resolution and the computed
				// scale is ignored.
				option2.inSampleSize = 1;
			}

			fis = new FileInputStream(file);
			Bitmap bitmap = BitmapFactory.decodeStream(fis, null, option2);
			fis.close();
			if (fromWhere == 15)
				return getCroppedBitmap(bitmap);

			return bitmap;
		} catch (FileNotFoundException e) {

		} catch (IOException e) {
			String defaultString = AppHelper.defaultText;
		}
		// A missing cache file lands here and returns null, which tells getBitmap to fetch the
		// source.
		return null;
	}

	private void queuePhoto(String url, String key, HashMap<String, String> headers,
			ImageView imageView) {
		PhotoRequest photoRequest = new PhotoRequest(url, key, headers,
				imageView);
		executorService.submit(new PhotosLoader(photoRequest));
	}

	private void queuePhoto(String url, ImageView imageView) {
		PhotoRequest photoRequest = new PhotoRequest(imageView, url);
		executorService.submit(new PhotosLoader(photoRequest));
	}

	public void DisplayImage(String url, ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			if (fromWhere == FOLDED_CARD) {
				imageView
						.setBackgroundResource(R.drawable.bg_do_dropshadow_imagetrans);
				imageView.setScaleType(ScaleType.FIT_XY);
			}
			imageView.setImageBitmap(bitmap);
		} else {
			queuePhoto(url, imageView);
			imageView.setImageBitmap(loadingBitmap);
		}
	}

	public void DisplayImage(String url, String key, HashMap<String, String> headers,
			ImageView imageView) {
		imageViews.put(imageView, url + key);
		Bitmap bitmap = memoryCache.get(url + key);
		if (bitmap != null) {
			if (fromWhere == FOLDED_CARD) {
				imageView
						.setBackgroundResource(R.drawable.bg_do_dropshadow_imagetrans);
				imageView.setScaleType(ScaleType.FIT_XY);
			}
			imageView.setImageBitmap(bitmap);
		} else {
			queuePhoto(url, key, headers, imageView);
			imageView.setImageBitmap(loadingBitmap);
		}
	}

	/**
	 * Decodes a bundled raw resource and closes the stream even when decoding throws.
	 */
	private Bitmap getBitmapFromRawFolder(int sampleId) {
		InputStream is = null;
		try {
			is = context.getResources().openRawResource(sampleId);
			return BitmapFactory.decodeStream(is);
		} finally {
			FileUtils.closeQuietly(is);
		}
	}

	public ImageLoader(Context context, int sampleSize, int fromWhere,
			String directoryName) {
		this(context, directoryName);
		// Overrides the defaults set by the delegated constructor, so sampling and circle size
		// follow the caller's size and mode.
		REQUIRED_SIZE = sampleSize;
		this.fromWhere = fromWhere;
		BitmapFactory.Options bfOptions = new BitmapFactory.Options();
		bfOptions.inScaled = false;
		bfOptions.inTargetDensity = 0;
	}

	/**
	 * Unlike the other constructors this one does not delegate, so REQUIRED_SIZE keeps its default
	 * of 70.
	 */
	public ImageLoader(Context context, String directoryName, int imageResId,
			int fromWhere) {
		imageViews = Collections
				.synchronizedMap(new WeakHashMap<ImageView, String>());
		handler = new Handler();
		this.context = context;
		fileCache = new PhotoCacheDir(context, directoryName);
		executorService = Executors.newFixedThreadPool(5);
		loadingBitmap = BitmapFactory.decodeResource(context.getResources(),
				imageResId);
		this.fromWhere = fromWhere;
	}

	public void DisplayImage(String url, ImageView imageView, String name,
			InitialsBitmapSpec initialsSpec) {
		imageViews.put(imageView, url);
		// The map returns the URL just stored, so this branch runs when the URL is empty, drawing
		// initials from the name instead of loading an image.
		if (TextUtils.isEmpty(imageViews.get(imageView))) {
			Calendar cal = Calendar.getInstance();

			if (!TextUtils.isEmpty(name)) {
				AsyncBitmapDrawable asyncDrawable;
				Drawable drawable;
				InitialsBitmapTask bitmapWorkerTask = null;
				// The task key combines the current time in milliseconds with the name.
				String key = cal.getTimeInMillis() + name;

				if (imageView != null) {
					drawable = imageView.getDrawable();
					// An AsyncBitmapDrawable placeholder holds the task currently drawing into
					// this view; a task with a different key is cancelled so two tasks do not race
					// for the same view.
					if (drawable instanceof AsyncBitmapDrawable) {
						asyncDrawable = (AsyncBitmapDrawable) drawable;
						bitmapWorkerTask = (InitialsBitmapTask) asyncDrawable.taskReference
								.get();
					}
				}

				if (bitmapWorkerTask != null) {
					final String bitmapData = bitmapWorkerTask.key;
					if ((bitmapData == null) || (!bitmapData.equals(key))) {
						bitmapWorkerTask.cancel(true);
					} else {
						// The same work is already in progress
						return;
					}
				}
				// Code to run in a background thread, e.g. to load bitmaps
				// from
				// a background thread pool.
				InitialsBitmapTask mTask = new InitialsBitmapTask(initialsSpec,
						imageView);
				AsyncBitmapDrawable asyncBitmapDrawable = new AsyncBitmapDrawable(
						initialsSpec.context.getResources(), mTask);
				imageView.setImageDrawable(asyncBitmapDrawable);
				// Only the first character of the name is passed to the task, together with the
				// key.
				String initial = String.valueOf(name.charAt(0));
				mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new String[] { initial, key });
			}

		} else {
			Bitmap bitmap = memoryCache.get(url);
			if (bitmap != null) {
				if (fromWhere == FOLDED_CARD) {
					imageView
							.setBackgroundResource(R.drawable.bg_do_dropshadow_imagetrans);
					imageView.setScaleType(ScaleType.FIT_XY);
				}
				imageView.setImageBitmap(bitmap);
			} else {
				queuePhoto(url, imageView);
				imageView.setImageBitmap(loadingBitmap);
			}
		}

	}

	/**
	 * Returns true when the view has been rebound, or its entry is gone, since the request was
	 * made; the expected entry is key plus label when both are set, else the key alone.
	 */
	private boolean imageViewReused(PhotoRequest photoRequest) {
		String tag = imageViews.get(photoRequest.target);
		if (tag == null) {
			return true;
		}
		boolean status = false;
		if (photoRequest.key != null && photoRequest.label != null)
			status = !tag.equals(photoRequest.key + photoRequest.label);
		else
			status = !tag.equals(photoRequest.key);
		return status;
	}

	private void setImageViewSize(ImageView imageView, Bitmap bitmap) {
		imageView.getTag();
	}

	private void closeStream(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (Exception e) {
			} finally {
				stream = null;
			}
		}
	}

	/**
	 * Copies the source into the cache file first, then decodes from that file, so sampling and
	 * circle cropping in decodeFile apply to fresh downloads too.
	 */
	private Bitmap fetchBitmap(InputStream inputStream, File file) {
		BufferedInputStream bufferedInputStream = new BufferedInputStream(
				inputStream);
		FileOutputStream outputStream = null;
		Bitmap bitmap = null;
		try {
			outputStream = new FileOutputStream(file);
			FileUtils.copyStream(bufferedInputStream, outputStream);
			bitmap = decodeFile(file);
			outputStream.flush();
		} catch (Exception e) {
			bitmap = null;
			// A partial copy is deleted so the next request does not decode a truncated cache
			// file.
			file.delete();
		} finally {
			closeStream(inputStream);
			closeStream(outputStream);
			closeStream(bufferedInputStream);
		}
		String mPath = (new File(file.getPath())).getPath();
		ExifInterface mExif;
		int mOrientation = 0;
		try {
			// Orientation is read from the saved file; if it cannot be read the value stays 0,
			// which no case matches, so no rotation is applied.
			mExif = new ExifInterface(mPath);
			mOrientation = mExif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
			        ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException e) {
			e.printStackTrace();
		}

		int mRotate = 0;         // degree

		switch (mOrientation) {
		  case ExifInterface.ORIENTATION_ROTATE_90:
		    mRotate = 90;
		    break;
		  case ExifInterface.ORIENTATION_ROTATE_180:
		    mRotate = 180;
		    break;
		  case ExifInterface.ORIENTATION_ROTATE_270:
		    mRotate = 270;
		    break;
		}

		// Rotate the bitmap according to its Exif orientation.
		if (mRotate > 0) {
			Matrix m = new Matrix();
			m.preRotate(mRotate);

			// Builds a rotated copy, e.g. a 4000x3000 bitmap tagged ROTATE_90 becomes 3000x4000,
			// and the original is recycled to free its pixels.
			Bitmap mClaibeImage = Bitmap.createBitmap(bitmap, 0, 0,
		        bitmap.getWidth(),
				bitmap.getHeight(),
		        m, false);
			// Recycle the previous bitmap to the OS.
			if (!bitmap.isRecycled())
				bitmap.recycle();
			bitmap = mClaibeImage;
		}
		return bitmap;
	}

	private Bitmap getCroppedBitmap(Bitmap bitmap) {
		if (bitmap == null)
			return null;
		// The output is always a REQUIRED_SIZE square regardless of the source size, so the chosen
		// source rectangle is scaled to fit it.
		Bitmap output = Bitmap.createBitmap(REQUIRED_SIZE, REQUIRED_SIZE,
				Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		Rect src, dst;
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		// Images no larger than the target are used whole; a wider image keeps its middle half of
		// the width (w=200 gives 50 to 150); a taller one keeps w/6 to 5w/6 across its full height
		// (w=120 gives 20 to 100).
		if (REQUIRED_SIZE >= w && REQUIRED_SIZE >= h)
			src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		else if (w > h)
			src = new Rect(w / 4, 0, (w / 4) * 3, bitmap.getHeight());
		else if (h > w)
			src = new Rect(w / 6, 0, (w / 6) * 5, bitmap.getHeight());
		else
			src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		dst = new Rect(0, 0, output.getWidth(), output.getHeight());

		final int clipRadius = REQUIRED_SIZE / 2;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		// The opaque circle marks where pixels may appear; with SRC_IN the bitmap drawn next is
		// kept only inside it, leaving transparent corners.
		canvas.drawCircle(clipRadius, clipRadius, clipRadius, paint);
		paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;

	}

	private CropSize getRelativeCropSize(CropParams cropInfo) {
		throw new NullPointerException();
	}

	private Bitmap drawCroppedBitmap(CropParams cropInfo, String filePath,
			CropSize adjustedImgSize, Bitmap src) {
		Bitmap finalBitmap = null, bitmap = null;
		CropSize relativeCropSize = getRelativeCropSize(cropInfo);
		try {
			float x = 1.0f;
			float ratio = (float) adjustedImgSize.getHeight()
					/ adjustedImgSize.getWidth();
			if (ratio != 1.0f)
				x = ratio;
			bitmap = ThumbnailUtils.extractThumbnail(src,
					(int) (relativeCropSize.getWidth() * x),
					(int) (relativeCropSize.getHeight() * x));
			finalBitmap = Bitmap.createBitmap(bitmap.getWidth(),
					bitmap.getHeight(), Config.ARGB_8888);
			Canvas drawCanvas = new Canvas(finalBitmap);
			int dx = (drawCanvas.getWidth() - bitmap.getWidth()) / 2;
			int dy = (drawCanvas.getHeight() - bitmap.getHeight()) / 2;
			drawCanvas.drawBitmap(bitmap, dx, dy, null);
			if (!bitmap.isRecycled())
				bitmap.recycle();
		} catch (Exception e) {
			finalBitmap = null;
			String defaultString = AppHelper.defaultText;
		} finally {
			if (src != null && !src.isRecycled())
				src.recycle();
		}
		return finalBitmap;
	}

	/**
	 * Also nulls the context and recycles the placeholder, so this is a final teardown; later
	 * loads would use both as null.
	 */
	public void clearCache() {
		context = null;
		memoryCache.clear();
		// Deletes every file in the cache directory, not just files written by this instance.
		File[] files = fileCache.directory.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.delete()) {
					String defaultString = AppHelper.defaultText;
				}
			}
		}
		if (null != loadingBitmap && !loadingBitmap.isRecycled()) {
			loadingBitmap.recycle();
			loadingBitmap = null;
		}
	}

	// Used to display bitmap in the UI thread
	public final class BitmapDisplayer implements Runnable {
		public final Bitmap bitmap;
		public final PhotoRequest photoRequest;

		public BitmapDisplayer(Bitmap b, PhotoRequest p) {
			bitmap = b;
			photoRequest = p;
		}

		@Override
		public final void run() {
			// Checked again on the UI thread because the view may have been rebound after the
			// loader posted this runnable.
			if (imageViewReused(photoRequest))
				return;
			Bitmap finalBitmap = bitmap;
			if (fromWhere == FOLDED_CARD) {
				photoRequest.target.setScaleType(ScaleType.FIT_XY);
				photoRequest.target
						.setBackgroundResource(R.drawable.shadow_cropped_trans);
			}
			if (fromWhere == FOLDED_CARD_PREVIEW) {
				// the scaled sizes are computed but not applied
				if (finalBitmap.getWidth() < finalBitmap.getHeight()) {
					int scaledHeight = photoRequest.target.getHeight();
					int scaledWidth = finalBitmap.getWidth() * scaledHeight
							/ finalBitmap.getHeight();
				}
				// when the device oriented to landscape mode
				else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					int scaledHeight = photoRequest.target.getHeight();
					int scaledWidth = finalBitmap.getWidth() * scaledHeight
							/ finalBitmap.getHeight();
				} else {
					int scaledWidth = photoRequest.target.getWidth();
					int scaledHeight = finalBitmap.getHeight() * scaledWidth
							/ finalBitmap.getWidth();
				}
			}
			// Success is reported to the shared listener just before the bitmap is set.
			if (imageDownloadListener != null) {
				imageDownloadListener.onStateChanged(true);
			}
			setImageViewSize(photoRequest.target, finalBitmap);
			photoRequest.target.setImageBitmap(finalBitmap);
		}
	}

	// Task for the queue
	public final class PhotosLoader implements Runnable {
		public final PhotoRequest photoRequest;

		public PhotosLoader(PhotoRequest imageHolder) {
			photoRequest = imageHolder;
		}

		@Override
		public final void run() {
			// Skips the whole load when the view already wants another image, saving a download
			// for a scrolled-away item.
			if (imageViewReused(photoRequest))
				return;
			Bitmap bmp = null;
			// A non-blank tag selects the view-based overload; otherwise the header overload is
			// used only when both a header map and a label exist.
			if (photoRequest.tag != null && photoRequest.tag.trim().length() > 0)
				bmp = getBitmap(photoRequest.key, photoRequest.target);
			else if (photoRequest.params != null) {
				if (photoRequest.label != null)
					bmp = getBitmap(photoRequest.key, photoRequest.params,
							photoRequest.label);
				else
					bmp = getBitmap(photoRequest.key);
			} else
				bmp = getBitmap(photoRequest.key);
			// A failed load reports false on the UI thread through the handler, since listeners
			// may update views.
			if (bmp == null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (imageDownloadListener != null) {
							imageDownloadListener.onStateChanged(false);
						}
					}
				});
				return;
			}
			// The memory key is built the same way the display methods look it up: key plus label,
			// key plus tag, or the key alone.
			if (photoRequest.params != null && photoRequest.label != null) {
				memoryCache.put(photoRequest.key + photoRequest.label, bmp);
			} else {
				if (photoRequest.tag != null) {
					memoryCache.put(photoRequest.key + photoRequest.tag, bmp);
				} else {
					memoryCache.put(photoRequest.key, bmp);
				}
			}

			// Checked once more after the slow load so a bitmap for a rebound view is cached but
			// never posted.
			if (imageViewReused(photoRequest))
				return;

			BitmapDisplayer bd = new BitmapDisplayer(bmp, photoRequest);
			handler.post(bd);
		}
	}

	/**
	 * Removes only entries stored under the bare URL; bitmaps and files saved under URL plus key,
	 * label or tag remain.
	 */
	public void remove(String url) {
		memoryCache.remove(url);
		if (fileCache != null)
			fileCache.fileFor(url).delete();
	}

	public void setLocalSourceImageDrawListener(PhotoTag listener) {
	}

	public void setRoundedCropBitmapImage(Bitmap image, ImageView profileImage) {
		// The output keeps the source size; the shader paints image pixels only inside a circle
		// centred on the image with radius half its width, and the rest stays transparent.
		Bitmap output = Bitmap.createBitmap(image.getWidth(),
				image.getHeight(), Bitmap.Config.ARGB_8888);
		BitmapShader shader = new BitmapShader(image, TileMode.CLAMP,
				TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setShader(shader);

		Canvas c = new Canvas(output);
		c.drawCircle(image.getWidth() / 2, image.getHeight() / 2,
				image.getWidth() / 2, paint);

		profileImage.setImageBitmap(output);
		profileImage.setAdjustViewBounds(true);
		profileImage.setScaleType(ScaleType.CENTER_CROP);
	}

}
