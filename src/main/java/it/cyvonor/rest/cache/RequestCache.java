package it.cyvonor.rest.cache;

import android.content.Context;
import android.util.Log;

import sdk.rest.cache.store.CacheStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

public class RequestCache {

  public static enum LoadPolicy {
    NEVER,
    LOAD_IF_OFFLINE,
    LOAD_ON_ERROR,
    ETAG,
    ENABLED,
    LOAD_IF_TIMEOUT,
    NETWORK_ENABLED

  }

  public static enum StoragePolicy {
    DISABLED,
    PERMANENTLY

  }

  // Cache file named after the hash code inside the app's cache directory
  public static File getCacheFile(Context context, int code) {
    // A hash of -5 gives "<cacheDir>/-5.obj.cache".
    return new File(String.format("%s/%d%s", context.getCacheDir(), Integer.valueOf(code), ".obj.cache"));
  }

  // Writes the object gzipped to the cache file keyed by the deep hash of the arguments
  public static void saveSerializableToCache(Context context, Serializable object, Object... arguments) {
    // Key is the deep hash of the arguments, so equal argument arrays share one file, and distinct
    // arguments whose hashes collide overwrite each other.
    File file = getCacheFile(context, Arrays.deepHashCode(arguments));

    try {
      file.delete();
      file.createNewFile();
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      GZIPOutputStream gzipOutputStream = null;
      try {
        gzipOutputStream = new GZIPOutputStream(fileOutputStream);
        ObjectOutputStream oos = new ObjectOutputStream(gzipOutputStream);
        oos.writeObject(object);
        oos.flush();
        // Closing the outer stream also finishes the gzip trailer, without which the file cannot be
        // read back.
        oos.close();
      } finally {
        // Closing gzip writes its trailer and can itself fail after a write error, so the file
        // stream is closed on its own as well.
        try {
          if (gzipOutputStream != null) {
            gzipOutputStream.close();
          }
        } finally {
          fileOutputStream.close();
        }
      }
    } catch (FileNotFoundException e) {
      Log.d(CacheStore.class.getName(), "Error, file not found for save serializable object to disk");
      throw new RuntimeException(e);
    } catch (IOException e) {
      Log.d(CacheStore.class.getName(), "Error on save serializable object");
      throw new RuntimeException(e);
    }
  }
}
