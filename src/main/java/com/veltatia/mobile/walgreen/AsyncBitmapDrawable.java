/*
 * Empty BitmapDrawable weakly naming the InitialsBitmapTask that draws its image; that task's
 * onPostExecute applies its bitmap only while this placeholder still names it.
 */
package com.veltatia.mobile.walgreen;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public final class AsyncBitmapDrawable extends BitmapDrawable {
  public final WeakReference taskReference;
  
  public AsyncBitmapDrawable(Resources resources, InitialsBitmapTask task) {
    super(resources, (Bitmap)null);
    this.taskReference = new WeakReference(task);
  }
}
