/*
 * Keeps decoded pill images in one static, access-ordered map with a byte budget, and starts
 * AlbumImageTask loads for image views. getInstance creates the single instance and sets the
 * budget. displayImage cancels a differing task on the view and binds a new one through a
 * WeakBitmapDrawable. That task reads the map or loadFromDatabase, and when done it calls
 * trimCache and stores its bitmap.
 */
package com.calberel.android.application.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import app.ui.BitmapConsumer;

import com.veltatia.mobile.walgreen.AsyncBitmapDrawable;
import com.veltatia.mobile.walgreen.InitialsBitmapSpec;
import com.veltatia.mobile.walgreen.InitialsBitmapTask;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.cui.photo.PhotoCacheDir;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import reminder.ReminderStatus;

import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageCache extends InitialsBitmapSpec {
    /**
     * Set on every displayImage call; each task reports its shown bitmap to whichever listener was
     * set last.
     */
    public BitmapConsumer listener;
    /**
     * Access order (third argument true) makes iteration run from the least to the most recently
     * read or written entry, which is the order trimCache evicts in.
     */
    public static final Map<String, ReminderStatus> cache =  Collections.synchronizedMap(new LinkedHashMap<String, ReminderStatus>(10,1.5f,true));
    /**
     * Byte budget that starts at one million; the first getInstance call replaces it with a
     * quarter of the heap limit, e.g. 64 MB for a 256 MB heap.
     */
    public static long maxCacheSize =  1000000L;
    public long currentCacheSize = 0;

    public static ImageCache instance;

    public ImageCache(final Context appContext) {
        Collections.synchronizedMap(new LinkedHashMap<String, ReminderStatus>(10,1.5f,true));
        final long maxMemory = Runtime.getRuntime().maxMemory();
        context = appContext;
        width = (int) appContext.getResources()
                .getDimension(R.dimen.defaultimagewidth);

        height = (int) appContext.getResources()
                .getDimension(R.dimen.defaultimageheight);
        final PhotoCacheDir photoCacheDir = new PhotoCacheDir(appContext, "");
        currentCacheSize = 0;
    }

    /**
     * Later calls return the first instance and ignore their context.
     */
    public static synchronized ImageCache getInstance(final Context appContext) {
        if (ImageCache.instance == null) {
        	ImageCache.instance = new ImageCache(appContext);
            final long maxMemory = Runtime.getRuntime().maxMemory();
            maxCacheSize = (maxMemory/4);
            
        }
        return ImageCache.instance;
    }
    

    public final void trimCache()
    {
    	// Example: budget 100, total 130, oldest entries of 20 and 15 bytes. After the first
    	// removal 110 remains, after the second 95 remains, and the loop stops. Null values or
    	// images count as zero.
    	if (currentCacheSize > maxCacheSize)
    	{
    		 for (final Iterator<Map.Entry<String, ReminderStatus>> it = cache.entrySet().iterator(); it.hasNext();) {
    			 final Map.Entry<String, ReminderStatus> entry = it.next();
    			 currentCacheSize -= (entry.getValue() == null ? 0 : (entry.getValue().image == null ? 0: entry.getValue().image.getRowBytes() * entry.getValue().image.getHeight() ));
    			 it.remove();
     	       if (currentCacheSize <= maxCacheSize) {
            	   break;
               }
            }    		
    	}
    }

    public final Bitmap loadFromDatabase(final int imageId)
    {
        Cursor cursor = null;
        try
        {
            // Reads the first row for this id from the reminder content provider; the image is
            // Base64 text in the Query_Response column.
            cursor = context
                    .getContentResolver()
                    .query(ReminderUris.imageUri(imageId),
                            null, null, null, null);

            if ((cursor != null) && cursor.moveToFirst())
            {
                final String imageString = cursor.getString(
                        cursor.getColumnIndex("Query_Response"));
                // Decode the Base64 image data into a bitmap

                if (!TextUtils.isEmpty(imageString))
                {
                    // Malformed Base64 throws IllegalArgumentException, which the catch logs
                    // before null is returned; bytes that are not an image make decodeByteArray
                    // return null.
                    final byte[] encodeByte = Base64.decode(imageString, Base64.DEFAULT);
                    if(encodeByte != null && encodeByte.length > 0) {
                    return (encodeByte != null && encodeByte.length > 0) ? BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length) : null;
                    }
                    else {
                        return null;
                    }
                }
            }
       }
        catch (final Exception e)
        {
            StoreUtils.logErrorMessage(e, ImageCache.class.getSimpleName());
        }
        finally
        {
        	if (null != cursor)
        	{
        		cursor.close();
        	}
        }

        return null;
    }

    public final void displayImage(final int pillId, final ImageView imageView, final String url,  BitmapConsumer listener)
    {
        this.listener = listener;
                

        final String pillIdStr = String.valueOf(pillId);
        // A disabled cached entry reports null to the listener at once, but loading still
        // continues below.
        if(cache.containsKey(pillIdStr))
        {
            ReminderStatus reminderStatus = cache.get(String.valueOf(pillId));
            if (reminderStatus != null && !reminderStatus.enabled)
            {
            	listener.accept(null);
            }        
        }
        boolean cancelPotentialWork = true; 
        InitialsBitmapTask imageTask = null;
        // With a null or empty url nothing is started and the view is left unchanged.
        if(!TextUtils.isEmpty(url)) {
            String key =  String.valueOf((Calendar.getInstance()).getTimeInMillis()) + url;
            if (imageView != null) {
                final Drawable drawable = imageView.getDrawable();
                if (drawable instanceof AsyncBitmapDrawable) {
                    final AsyncBitmapDrawable downloadedDrawable = (AsyncBitmapDrawable)drawable;
                    imageTask = (InitialsBitmapTask) downloadedDrawable.taskReference.get();
                }
            }

            // An existing task whose key is null or differs from this key is cancelled; only an
            // equal key keeps it running and skips starting a new one.
            if (imageTask != null) {
                final String bitmapData = imageTask.key;
                // If bitmapData is not yet set or it differs from the new data
                if (bitmapData == null || !bitmapData.equals(key)) {
                    // Cancel previous task
                    imageTask.cancel(true);
                } else {
                    // The same work is already in progress
                    cancelPotentialWork = false;
                }
            }
            // No task associated with the ImageView, or an existing task was cancelled
            if (cancelPotentialWork) {
                // imageView must be non-null here. The drawable is set before executeOnExecutor
                // because that call runs onPreExecute at once on this thread, and onPreExecute
                // reads the drawable to record the task as owner.
                final AlbumImageTask task = new AlbumImageTask(this,pillId,imageView);
                final WeakBitmapDrawable downloadedDrawable = new WeakBitmapDrawable(context.getResources(), task);
                imageView.setImageDrawable(downloadedDrawable);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(url.charAt(0)), key);
            }   
        }

    }
}
