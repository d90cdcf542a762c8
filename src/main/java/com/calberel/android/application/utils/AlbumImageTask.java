/*
 * Loads one pill image for an image view on a background thread and shows it as a circle bitmap.
 * onPreExecute learns which task owns the view from its WeakBitmapDrawable and swaps in a
 * placeholder. doInBackground reads the shared static cache map or the database. onPostExecute
 * caches and shows the result only if the view still belongs to this task.
 */
package com.calberel.android.application.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.mobile.android.pillreminderui.R;
import reminder.ReminderStatus;

import java.lang.ref.WeakReference;

public final class AlbumImageTask extends AsyncTask<String, Void, Bitmap>
{
    public final int imageId;
    /**
     * Held weakly so a waiting task does not keep the view from being collected.
     */
    public final WeakReference<ImageView> viewRef;
    public ImageView imageView;
    /**
     * The task named by the view's drawable when onPreExecute ran; it must equal this task for the
     * result to be shown.
     */
    public AlbumImageTask currentTask;
    public final ImageCache cache;
    /**
     * Compared by identity in onPostExecute to tell whether anything has changed the view since.
     */
    private Drawable placeholder;
    
    public AlbumImageTask(final ImageCache cache, final int dataIndex, ImageView imageview)
    {
    	this.cache = cache;
        imageId = dataIndex;
        viewRef = new WeakReference<ImageView>(imageview);
    }

    /**
     * Show the loding image in the imageview until we get and decode the image
     */
    @Override
    public void onPreExecute()
    {
        if (viewRef != null)
        {
            imageView = viewRef.get();
            final Drawable drawable;
            if (imageView != null && (drawable = imageView.getDrawable()) instanceof WeakBitmapDrawable)
            {
                currentTask = ((WeakBitmapDrawable) drawable).imageTaskRef.get();
            }
            else
            {
                currentTask = null;
            }

            if (imageView != null)
            {
                imageView.setImageResource(R.drawable.loding_album);
                placeholder = imageView.getDrawable();
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * Takes the image from the memory cache, or else loads it from the
     * database, and returns it as a circle bitmap
     */
    @Override
    public Bitmap doInBackground(String... params)
    {
        Bitmap bm = null;

        // Ids of zero or below return null, which leaves the placeholder showing.
        if (imageId > 0)
        {
            final String imageIdStr = String.valueOf(imageId);
            
            if (ImageCache.cache.size() > 0)
            {
                try
                {
                    if (ImageCache.cache.containsKey(imageIdStr))
                    {
                        bm = ImageCache.cache.get(imageIdStr).image;
                    }
                }
                catch (final NullPointerException ex)
                {
                    // no cached entry for this id
                }
            }
            
            if (bm == null)
            {
               // Database results are put in the cache only later, in onPostExecute.
               bm = cache.loadFromDatabase(imageId);
            }        
            
            return ReminderUtils.toCircleBitmap(bm);
        }

        return null;
    }

    /**
     * Caches the bitmap and shows it if this task is still bound to the
     * image view
     */
    @Override
    public void onPostExecute(Bitmap bitmap)
    {
        if (isCancelled())
        {
            bitmap = null;
        }
        
        if (bitmap != null)
        {
            // Example: if a newer task took the view, its drawable is no longer this placeholder,
            // so the result is neither cached nor shown.
            if (viewRef != null && this == currentTask && imageView != null && imageView.getDrawable() == placeholder)
            {
                final String imageKey = Integer.toString(imageId);
                try
                {
                    // Bytes of a replaced entry are subtracted first. Size is rowBytes times
                    // height, e.g. 400 * 100 = 40,000 for a 100-pixel-square ARGB_8888 bitmap.
                    if (ImageCache.cache.containsKey(imageKey))
                    {
                        final ReminderStatus oldStatus = ImageCache.cache.get(imageKey);
                        if (oldStatus != null)
                        {
                            cache.currentCacheSize -= (oldStatus.image == null ? 0 : oldStatus.image.getRowBytes() * oldStatus.image.getHeight());
                        }
                    }
                    ReminderStatus newStatus = new ReminderStatus();
                    newStatus.image = bitmap;
                    newStatus.enabled = true;
                    // Trimming runs before the new bytes are added, so the new bitmap is never the
                    // one evicted here.
                    cache.trimCache();
                    ImageCache.cache.put(imageKey, newStatus);
                    cache.currentCacheSize += bitmap.getRowBytes() * bitmap.getHeight();
                }
                catch (final Exception ex)
                {
                    StoreUtils.logErrorMessage(ex, ImageCache.class.getSimpleName());
                }
                imageView.setImageBitmap(bitmap);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // listener is whichever one the latest displayImage call set, possibly for another
                // view.
                cache.listener.accept(bitmap);
            }
        }
    }
}
