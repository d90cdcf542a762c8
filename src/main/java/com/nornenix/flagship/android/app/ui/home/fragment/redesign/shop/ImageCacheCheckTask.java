package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import registry.AppRegistry;

/**
 * Asks Glide, off the main thread, for the image as a file and tells the registry when a path
 * comes back.
 */
public final class ImageCacheCheckTask extends AsyncTask<Void, Void, String> {

    public final FragmentActivity activity;
    public final String imageUrl;
    public final AppRegistry registry;

    public ImageCacheCheckTask(FragmentActivity activity, String imageUrl, AppRegistry registry) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.registry = registry;
    }

    @Override
    public String doInBackground(Void... params) {
        String path = null;
        // submit().get() blocks, which is why this call belongs in doInBackground.
        try {
            // This will return the File which contains the image, in case the file doesn't exist, it throws exception and returns null
            path = Glide.with(activity.getApplicationContext())
                    .asFile()
                    .load(imageUrl)
                    .submit()
                    .get().getPath();
        } catch (Exception e) {
            // not available: the path stays null
        }
        return path;
    }

    @Override
    public void onPostExecute(String cachedImage) {
        Log.e("ImagePathCheck", "isImageCached: " + cachedImage);
        // The registry is notified only when a path was returned. A failed lookup only shows up in
        // the log.
        if (cachedImage != null && registry != null) {
            registry.onImageCached();
        }
    }
}
