package com.calberel.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.common2.AppHelper;

/**
 * An image that may come from a URL: a progress bar shows until the image is set. A URL's image is
 * kept in the given folder of the app's storage, under the URL's hashCode in decimal (the name
 * that ReminderUtils.isTutorialCached looks for), and read from there once it is cached.
 */
public class NetWorkImageViewWidget extends FrameLayout {

    /** Told the cached file's path once the image shows. */
    public interface ImageLoadListener {
        void onImageLoaded(String path);
    }

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String currentUrl;

    public NetWorkImageViewWidget(Context context) {
        this(context, null);
    }

    public NetWorkImageViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /** The image fills the widget. */
    public void setImageMatchLayoutParams() {
        imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
        progressBar.setVisibility(GONE);
    }

    /** Shows the cached copy of url, fetching it into localDir first when it is not there. */
    public void setImageUrl(String localDir, String url, ImageLoadListener listener) {
        if (url == null) {
            return;
        }
        currentUrl = url;
        progressBar.setVisibility(VISIBLE);
        final Context context = getContext();
        new Thread(() -> {
            File file = null;
            try {
                File dir = AppHelper.getOrCreateStorageDirectory(context, localDir == null || localDir.isEmpty() ? ".DO" : localDir);
                file = new File(dir, String.valueOf(url.hashCode()));
                if (!file.exists()) {
                    download(url, file);
                }
            } catch (Exception e) {
                file = null;
            }
            final File result = file;
            final Bitmap bitmap = result != null ? BitmapFactory.decodeFile(result.getPath()) : null;
            mainHandler.post(() -> {
                if (!url.equals(currentUrl)) {
                    return;
                }
                progressBar.setVisibility(GONE);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    if (listener != null) {
                        listener.onImageLoaded(result.getPath());
                    }
                }
            });
        }).start();
    }

    /** Writes to a temporary file first, so a broken download never passes for a cached image. */
    private static void download(String url, File file) throws Exception {
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(file)) {
            part.delete();
        }
    }
}
