/*
 * Decodes a bitmap in the background from either a web-style address, which is fetched and scaled
 * to a square, or a local file that may be encrypted; every path that cannot produce an image
 * returns null.
 */
package app.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.common2.AppConfig;
import app.common2.AppHelper;
import app.events2.ReminderUtils;

import com.calberel.android.application.utils.FileUtils;
import com.veltatia.mobile.walgreen.ActivityContext;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.regex.Pattern;

public abstract class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final ActivityContext context;
    public final int size;
    public final String url;

    public BitmapLoadTask(ActivityContext context, String url, int size) {
        this.url = url;
        this.context = context;
        this.size = size;
    }

    @Override
    public Bitmap doInBackground(Void... voidArr) {
        if (!TextUtils.isEmpty(url)) {
            if (Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$").matcher(url).find()) {
                try {
                    Bitmap bitmap;
                    // The FileUtils class lock lets only one task fetch at a time.
                    synchronized (FileUtils.class) {
                        bitmap = FileUtils.fetchPreviewImage(context, url);
                    }
                    // Scaled to size by size without keeping the aspect ratio; any Throwable from
                    // fetching or scaling is logged and the method returns null.
                    return Bitmap.createScaledBitmap(bitmap, size, size, true);
                } catch (Throwable th) {
                    String packageName = context.getPackageName();
                    String tag = AppHelper.defaultText;
                    StoreUtils.logThrowable(packageName, th);
                }
            } else {
                byte[] readFileBytes = FileUtils.readFileBytes(url);
                if (readFileBytes.length == 0) {
                    return null;
                }
                byte[] decryptBytes = ReminderUtils.decryptBytes(context, AppConfig.baseUrl, readFileBytes);
                // Falls back to the raw bytes when decryption gives nothing, so plain image files
                // still decode; this path is not scaled.
                return (decryptBytes == null || decryptBytes.length == 0) ? BitmapFactory.decodeByteArray(readFileBytes, 0, readFileBytes.length) : BitmapFactory.decodeByteArray(decryptBytes, 0, decryptBytes.length);
            }
        }
        return null;
    }
}
