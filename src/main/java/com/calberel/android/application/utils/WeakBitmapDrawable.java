/*
 * A drawable with no bitmap that an image view shows while an AlbumImageTask loads, letting the
 * view find its task without keeping that task alive.
 */
package com.calberel.android.application.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public final class WeakBitmapDrawable extends BitmapDrawable
{
    public final WeakReference<AlbumImageTask> imageTaskRef;

    public WeakBitmapDrawable(final Resources res, final AlbumImageTask bitmapWorkerTast)
    {
        super(res, (Bitmap) null);
        this.imageTaskRef = new WeakReference<AlbumImageTask>(bitmapWorkerTast);
    }
}
