/*
 * Loads bitmaps for image views on a background thread. PhotosLoader waits on a stack of
 * ImageRequests and pops the newest one. getBitmap tries a cached file, then an asset, then a
 * plain path. A successful bitmap is stored in bitmapCache and posted to the UI thread in a
 * BitmapDisplayer, but only while the view's tag still equals the request URL. Load errors are
 * logged when GalleryConfig.DEBUG is set and turn into a null bitmap.
 */
package com.calberel.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Stack;

public final class UriImageLoader {

    /**
     * Log tag for this class, also read by PhotosLoader through loader.TAG.
     */
    String TAG;

    /**
     * Shown by BitmapDisplayer when the bitmap it was given is null or recycled.
     */
    Bitmap loadingBitmap;
    ImageTaskQueue queue;
    /**
     * Keyed by request URL and written from the PhotosLoader thread after each successful load.
     */
    HashMap<String, Bitmap> bitmapCache;
    private Activity         activity;
    private File             cacheDir;

    /**
     * Target size used to choose the sample factor in decodeFile and passed on to
     * AssetBitmapLoader.
     */
    private int              reqWidth, reqHeight;

    Bitmap getBitmap(String url) {
        Bitmap b = null;
        // The cache file is named by the decimal hash of the URL, so "a" maps to "97", and URLs
        // with equal hashes share one file.
        String filename = String.valueOf(url.hashCode());
        File f = new File(cacheDir, filename);

        if (f.exists()) {
            b = decodeFile(f);
            // An undecodable or recycled cached bitmap falls through to loading from the source.
            if (b != null && !b.isRecycled()) {
                return b;
            }
        }
        try {
            // Only this prefix goes to the asset loader; any other string is opened as a
            // filesystem path.
            if (url.startsWith("file:///android_asset/")) {
                return AssetBitmapLoader.load(activity, url, reqWidth,
                        reqHeight);
            } else {
                b = loadFromPath(url);
                return b;
            }
        } catch (OutOfMemoryError e) {
            if (GalleryConfig.DEBUG) {
                Log.d(TAG, "OutOfMemoryError" + e);
                e.printStackTrace();
            }
        } catch (RuntimeException e) {
            if (GalleryConfig.DEBUG) {
                Log.d(TAG, "RuntimeException" + e);
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (GalleryConfig.DEBUG) {
                Log.d(TAG, "Exception : " + e);
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads the bounds in a first pass, then decodes at full size with fresh default options, so
     * no subsampling happens here. The first stream is consumed by the bounds pass, which is why a
     * second one is opened.
     */
    private Bitmap loadFromPath(String url) {

        Bitmap b = null;
        FileInputStream is = null;
        FileInputStream filestream = null;
        try {
            is = new FileInputStream(new File(url));
            // decode image size (decode metadata only, not the whole image)
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            options = null;

            // decode the full image
            options = new BitmapFactory.Options();
            filestream = new FileInputStream(new File(url));
            b = BitmapFactory.decodeStream(filestream, null, options);
        } catch (OutOfMemoryError e) {
            if (GalleryConfig.DEBUG) {
                Log.d(TAG, "OutOfMemoryError" + e);
                e.printStackTrace();
            }
        } catch (RuntimeException e) {
            if (GalleryConfig.DEBUG) {
                Log.d(TAG, "RuntimeException" + e);
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (GalleryConfig.DEBUG) {
                Log.d(TAG, "Exception : " + e);
                e.printStackTrace();
            }
        } finally {
            // Both streams are closed whichever step failed, and closeStream skips nulls.
            closeStream(is);
            closeStream(filestream);
        }
        return b;
    }

    /**
     * Close errors are swallowed and logged only in debug builds.
     */
    private void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (final Exception e) {
                if (GalleryConfig.DEBUG) {
                    Log.e(TAG,
                            "Error ! while closing outputstream got error");
                    e.printStackTrace();
                }
            }
        }
    }

    private Bitmap decodeFile(File f) {
        Bitmap b = null;
        FileInputStream filestream = null;
        BufferedInputStream bis = null;
        try {
            filestream = new FileInputStream(f);
            // decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(filestream, null, o);
            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // No scaling when the image already fits inside the requested box.
            if (o.outHeight > reqHeight || o.outWidth > reqWidth) {
                // Rounds log base 2 of (largest image side / largest requested side). For a
                // request of 100x100 and an 800x600 image, the ratio is 0.125, which gives 3 and a
                // scale of 8. For a 300x200 image, the ratio is 0.333, so 1.58 rounds to 2 and the
                // scale is 4, decoding smaller than requested.
                scale = (int) Math
                        .pow(2,
                                (int) Math.round(Math.log((double) Math.max(reqHeight, reqWidth)
                                        / Math.max(o.outHeight,
                                                o.outWidth))
                                        / Math.log(0.5)));
            }
            if (GalleryConfig.DEBUG) {
                Log.d(TAG, "inSampleSize : " + scale);
            }

            // decode with inSampleSize
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The decoder keeps one pixel in every scale in each dimension, so a scale of 8 turns
            // 800x600 into 100x75.
            opts.inSampleSize = scale;
            // A fresh stream, because the bounds pass consumed the first one; the bytes are read
            // into an array sized by available() and decoded from memory.
            bis = new BufferedInputStream(new FileInputStream(f));
            byte[] decodeBytes = new byte[bis.available()];
            bis.read(decodeBytes);
            b = BitmapFactory.decodeByteArray(decodeBytes, 0,
                    decodeBytes.length, opts);
        } catch (OutOfMemoryError e) {
            if (GalleryConfig.DEBUG) {
                Log.d(TAG, "OutOfMemoryError" + e);
                e.printStackTrace();
            }
        } catch (RuntimeException e) {
            if (GalleryConfig.DEBUG) {
                Log.d(TAG, "RuntimeException" + e);
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (GalleryConfig.DEBUG) {
                Log.d(TAG, "Exception : " + e);
                e.printStackTrace();
            }
        } finally {
            closeStream(filestream);
            closeStream(bis);
        }
        return b;
    }

    /**
     * Posted through runOnUiThread, so the view is touched only on the UI thread.
     */
    final class BitmapDisplayer implements Runnable {
        private Bitmap    b;
        private ImageView imageView;
        private String    url;

        public BitmapDisplayer(Bitmap b, ImageView image, String tag) {

            this.b = b;
            this.imageView = image;
            this.url = tag;
        }

        @Override
        public final void run() {
            try {
                if (b != null && !b.isRecycled()) {
                    // Skips the update when the view has since been tagged with another URL, so a
                    // reused view keeps its newer image.
                    if (imageView.getTag().equals(url)) {
                        imageView.setImageBitmap(b);
                    }
                    // Drops the reference once handled, so this runnable no longer holds the
                    // bitmap.
                    b = null;
                } else
                    imageView.setImageBitmap(loadingBitmap);

            } catch (OutOfMemoryError e) {
                if (GalleryConfig.DEBUG) {
                    Log.d(TAG, "OutOfMemoryError" + e);
                    e.printStackTrace();
                }
            } catch (RuntimeException e) {
                if (GalleryConfig.DEBUG) {
                    Log.d(TAG, "RuntimeException" + e);
                    e.printStackTrace();
                }
            } catch (Exception e) {
                if (GalleryConfig.DEBUG) {
                    Log.e(TAG, "Exception : " + e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A Stack, so the most recently pushed request is served first; the stack also serves as the
     * lock and wait monitor.
     */
    final class ImageTaskQueue {
        Stack<ImageRequest> tasks;
    }

    final class ImageRequest {
        public ImageView imageView;
        public String    url;
    }

    final class PhotosLoader extends Thread {
        UriImageLoader loader;

        @Override
        public final void run() {
            try {
                while (true) {
                    // Sleeps on the stack's monitor until another thread calls notify on it.
                    if (loader.queue.tasks.size() == 0) {
                        synchronized (loader.queue.tasks) {
                            loader.queue.tasks.wait();
                        }
                    }
                    if (loader.queue.tasks.size() != 0) {
                        ImageRequest request;
                        synchronized (loader.queue.tasks) {
                            // The pop happens under the lock, and the size is checked again after
                            // waking.
                            request = loader.queue.tasks.pop();
                        }
                        Bitmap b = loader.getBitmap(request.url);
                        if (null != b && !b.isRecycled()) {
                            // Cached before the tag check, so the bitmap is kept even when the
                            // view has moved on to another URL.
                            loader.bitmapCache.put(request.url, b);
                            String tag = (String) request.imageView.getTag();
                            if (tag.equals(request.url)) {
                                BitmapDisplayer bmpDisplayer = loader.new BitmapDisplayer(
                                        b, request.imageView, request.url);
                                // The view's context must be an Activity; any other context throws
                                // ClassCastException, which the outer catch handles.
                                Activity a = (Activity) request.imageView
                                        .getContext();
                                a.runOnUiThread(bmpDisplayer);
                            }
                        }
                    }
                    // interrupted() clears the flag and ends the loop. An interrupt during wait()
                    // instead throws InterruptedException, which is caught below.
                    if (Thread.interrupted()) {
                        break;
                    }
                }
            } catch (InterruptedException e) {
                if (GalleryConfig.DEBUG) {
                    Log.d(loader.TAG, "" + e);
                    e.printStackTrace();
                }
            } catch (OutOfMemoryError e) {
                if (GalleryConfig.DEBUG) {
                    Log.d(loader.TAG, "OutOfMemoryError" + e);
                    e.printStackTrace();
                }
            } catch (RuntimeException e) {
                if (GalleryConfig.DEBUG) {
                    Log.d(loader.TAG, "RuntimeException" + e);
                    e.printStackTrace();
                }
            } catch (Exception e) {
                if (GalleryConfig.DEBUG) {
                    Log.e(loader.TAG, "Exception : " + e);
                    e.printStackTrace();
                }
            }
        }
    }

}
