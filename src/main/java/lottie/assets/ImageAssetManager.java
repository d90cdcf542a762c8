/*
 * Holds the starting state for loading images: a folder path that ends in a slash, a context taken
 * from the owning view, and the image map. When the callback is not a View, it logs a warning and
 * falls back to an empty map with a null context.
 */
package lottie.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import logging.LoadHtmlContentUpdater;

public final class ImageAssetManager {
    public static final Object lock = new Object();
    public final String baseUrl;
    public final Context context;
    public final HashMap images;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, HashMap imageMap) {
        if (!TextUtils.isEmpty(imagesFolder)) {
            // Example: "images" becomes "images/", and "images/" stays as it is. A null or empty
            // folder is kept unchanged and skips the character check.
            if (imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
                imagesFolder = imagesFolder.concat("/");
            }
        }
        this.baseUrl = imagesFolder;
        if (callback instanceof View) {
            this.context = ((View) callback).getContext();
            this.images = imageMap;
        } else {
            LoadHtmlContentUpdater.warn("LottieDrawable must be inside of a view for images to work.");
            this.images = new HashMap();
            this.context = null;
        }
    }
}
