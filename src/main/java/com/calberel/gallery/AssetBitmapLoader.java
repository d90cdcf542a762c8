package com.calberel.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image that the app ships in its assets, named by a file:///android_asset/ URL,
 * scaled down by a power of two so that it is no smaller than reqWidth x reqHeight.
 */
public final class AssetBitmapLoader {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private AssetBitmapLoader() {
    }

    public static Bitmap load(Context context, String url, int reqWidth, int reqHeight) throws IOException {
        String path = url.startsWith(ASSET_PREFIX) ? url.substring(ASSET_PREFIX.length()) : url;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * The largest power of two that keeps both sides at or above the requested size; 1 when no
     * size is asked for (0 or less).
     */
    static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
