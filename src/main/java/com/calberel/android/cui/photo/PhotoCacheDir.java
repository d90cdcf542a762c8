/*
 * Resolves a photo storage directory through AppHelper, falling back to the app cache directory if
 * that throws, and maps keys to files inside it by hashCode.
 */
package com.calberel.android.cui.photo;

import android.content.Context;

import app.common2.AppHelper;

import java.io.File;

public final class PhotoCacheDir
{
  public final File directory;

  public PhotoCacheDir(Context paramContext, String paramString)
  {
    File localDirectory;
    try
    {
      if ("".equals(paramString))
        localDirectory = AppHelper.getOrCreateStorageDirectory(paramContext, ".DO");
      else
        localDirectory = AppHelper.getOrCreateStorageDirectory(paramContext, paramString);
    }
    catch (Exception localException)
    {
      localDirectory = paramContext.getCacheDir();
    }
    this.directory = localDirectory;
  }

  public final File fileFor(String paramString)
  {
    // Keys with equal hash codes share one file, and a negative hash gives a name such as -42.
    return new File(this.directory, String.valueOf(paramString.hashCode()));
  }
}
