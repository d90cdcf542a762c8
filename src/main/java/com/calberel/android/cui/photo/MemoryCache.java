package com.calberel.android.cui.photo;

import android.graphics.Bitmap;

import app.common2.AppHelper;

import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bitmap cache bounded by the total bytes of pixel data, evicting the least recently used
 * entries first.
 */
public final class MemoryCache
{
  public final Map<String, Bitmap> entries;
  public long currentSize;
  public long maxSize;

  public MemoryCache()
  {
    // The third argument, true, orders entries by access, so get and put move an entry to the end.
    this.entries = Collections.synchronizedMap(new LinkedHashMap(10, 1.5F, true));
    this.currentSize = 0L;
    this.maxSize = 1000000L;
    // The limit is a quarter of the heap the runtime may use, so a 256 MB maximum gives 64 MB. The
    // 1000000 set just above never takes effect.
    this.maxSize = (Runtime.getRuntime().maxMemory() / 4L);
  }

  public static long sizeOf(Bitmap paramBitmap)
  {
    if (paramBitmap == null)
      return 0L;
    // Bytes held by the pixels: for example, 100 rows of 400 bytes each give 40,000.
    return paramBitmap.getHeight() * paramBitmap.getRowBytes();
  }

  public final void trimToSize()
  {
    if (this.currentSize > this.maxSize)
    {
      // entries are in access order, so the least recently used go first
      Iterator localIterator = this.entries.entrySet().iterator();
      while (localIterator.hasNext())
      {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        this.currentSize -= sizeOf((Bitmap)localEntry.getValue());
        // Evicted bitmaps are not recycled here, as in clear.
        localIterator.remove();
        if (this.currentSize <= this.maxSize)
          return;
      }
    }
  }

  public final void clear()
  {
    try
    {
      if (this.entries != null)
      synchronized (this.entries)
      {
        // The bitmaps are dropped, not recycled: views may still draw the ones handed out.
        this.entries.clear();
      }
      this.currentSize = 0L;
    }
    catch (NullPointerException localNullPointerException)
    {
      String tag = AppHelper.logTag;
      StoreUtils.logError(localNullPointerException, "MemoryCache");
    }
  }

  /**
   * Drops the key's bitmap, if any, and takes its size off currentSize. Like trimToSize, it does not
   * recycle the bitmap.
   */
  public final void remove(String paramString)
  {
    this.currentSize -= sizeOf(this.entries.remove(paramString));
  }

  public final Bitmap get(String paramString)
  {
    try
    {
      if (!this.entries.containsKey(paramString))
        return null;
      return this.entries.get(paramString);
    }
    catch (NullPointerException localNullPointerException)
    {
      String tag = AppHelper.logTag;
      StoreUtils.logError(localNullPointerException, "MemoryCache");
      return null;
    }
  }

  public final void put(String paramString, Bitmap paramBitmap)
  {
    try
    {
      // Subtracting the replaced bitmap's size keeps currentSize equal to the sum of the stored
      // sizes.
      if (this.entries.containsKey(paramString))
        this.currentSize -= sizeOf(this.entries.get(paramString));
      this.entries.put(paramString, paramBitmap);
      this.currentSize += sizeOf(paramBitmap);
      trimToSize();
    }
    catch (Throwable localThrowable)
    {
      String tag = AppHelper.logTag;
      StoreUtils.logThrowable("MemoryCache", localThrowable);
    }
  }
}
