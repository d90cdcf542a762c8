/*
 * Holds two loader helpers whose run methods catch OutOfMemoryError and other exceptions and log
 * them only when LogUtils.DEBUG is set.
 */
package com.calberel.android.cui.photo;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import app.shared.common.core.debug.LogUtils;
import app.shared.common.ui.image.ImageLoaderBase;

public class UrlImageLoader extends ImageLoaderBase
{
	public static final String TAG = "UrlImageLoader";

	/**
	 * Fields are set by whoever creates it; a null imageView throws inside run and is caught and
	 * logged as a RuntimeException.
	 */
	public class BitmapDisplayer implements Runnable
	{
		public Bitmap bitmap;
		public ImageView imageView;
		public UrlImageLoader loader;

		@Override
		public void run()
		{
			try
			{
				if ((bitmap != null) && (!bitmap.isRecycled()))
				{
					imageView.setImageBitmap(bitmap);
					// Dropping the field after handing the bitmap to the view leaves this runnable
					// holding no reference to it.
					bitmap = null;
				}
				else
				{
					// A missing or recycled bitmap clears the view instead.
					imageView.setImageBitmap(null);
				}
			}
			catch (OutOfMemoryError oom)
			{
				if (LogUtils.DEBUG) Log.d(TAG, "OutOfMemoryError" + oom);
			}
			catch (RuntimeException re)
			{
				if (LogUtils.DEBUG) Log.d(TAG, "RuntimeException" + re);
			}
			catch (Exception e)
			{
				if (LogUtils.DEBUG) Log.e(TAG, "Exception : " + e);
			}
		}
	}

	public class PhotosLoader extends Thread
	{

		@Override
		public void run()
		{
			try
			{
				// raises a NullPointerException, handled below
				throw null;
			}
			catch (OutOfMemoryError oom)
			{
				if (LogUtils.DEBUG) Log.d(TAG, "OutOfMemoryError" + oom);
			}
			catch (RuntimeException re)
			{
				if (LogUtils.DEBUG) Log.d(TAG, "RuntimeException" + re);
			}
			catch (Exception e)
			{
				if (LogUtils.DEBUG) Log.e(TAG, "Exception : " + e);
			}
		}
	}

}
