/*
 * Runs an AsyncTask that shows a blocking progress dialog and then, on the background thread,
 * crops the captured JPEG to the square under the camera focus view. The crop is written, plain or
 * encrypted depending on ConfigFlags.hasContent, to a file named from the current time.
 * doInBackground stores the chosen path in imagePath, and onPostExecute reads it after dismissing
 * the dialog. The same flag then picks how the path is delivered: a finished activity with a
 * result, or a sticky EventBus event. cropToFocusArea reads view sizes from the activity, so the
 * focus view must already be laid out.
 */
package app.ui.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.common2.AppConfig;
import app.common2.AppHelper;
import app.config.ConfigFlags;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Writes one captured image (only images[0] is read) to a new file under
 * .QuasaTra/.QuasaTraCameraImages, then hands the path back to the activity or posts it as
 * an event.
 */
public final class SaveImageTask extends AsyncTask<byte[], Void, Void> {
    public final Activity activity;
    /**
     * Null until doInBackground runs; a null or empty value there makes onPostExecute report a
     * cancelled result.
     */
    public String imagePath;
    public FileOutputStream outputStream;
    /**
     * The dialog built in the constructor is replaced in onPreExecute by the one actually shown.
     */
    public ProgressDialog progressDialog;

    public SaveImageTask(final Activity activity) {
        imagePath = null;
        outputStream = null;
        this.activity = activity;
        this.progressDialog = new ProgressDialog((Context)activity);
    }

    /**
     * Returns the JPEG bytes, at quality 60, of a square cut from the image after it is scaled to
     * the focus view's size, or null if compressing throws.
     */
    public final byte[] cropToFocusArea(final byte[] imageData) {
        final int width = activity.findViewById(R.id.camera_focus_view).getWidth();
        final int height = activity.findViewById(R.id.camera_focus_view).getHeight();
        final Bitmap decodedBitmap = BitmapFactory.decodeByteArray(imageData, 0, (imageData != null) ? imageData.length : 0);

        Bitmap bitmap;
        // A landscape capture is scaled to the swapped view size and turned upright.
        if (decodedBitmap.getWidth() > decodedBitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(decodedBitmap, height, width, true); //scaling the bitmap to right size.
            final int width2 = bitmap.getWidth();
            final int height2 = bitmap.getHeight();
            decodedBitmap.getWidth();
            decodedBitmap.getHeight();
            // Example: a 1080x1440 view and a 4000x3000 capture give a 1440x1080 scaled bitmap,
            // which the 90 degree rotation turns into 1080x1440, the view's own size.
            final Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);

            String defaultText = AppHelper.defaultText;
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width2, height2, matrix, true);
        }
        else {
            bitmap = Bitmap.createScaledBitmap(decodedBitmap, width, height, true); //scaling the bitmap to right size.
        }

        // Crop coordinates are in view pixels, which is valid because the bitmap now has the
        // view's size; with a 1080x1440 view and a half size of 150 the square starts at (390,
        // 570) and is 300 wide, and a square reaching outside the bitmap makes createBitmap throw
        // IllegalArgumentException, which is not caught here.
        final int width3 = activity.findViewById(R.id.camera_focus_view).getWidth();
        final int height3 = activity.findViewById(R.id.camera_focus_view).getHeight();
        // Integer halving truncates, so a 301-pixel focus size gives 150 and a 300-pixel square.
        final int halfFocusSize = (int)this.activity.getResources().getDimension(R.dimen.camera_focus_size) / 2;
        final float halfFocusSizeF = (float)halfFocusSize;

        String defaultText = AppHelper.defaultText;

        // Cut out the square under the focus view, centred on the view.
        final Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (int)(width3 / 2.0f - halfFocusSizeF), (int)(height3 / 2.0f - halfFocusSizeF), halfFocusSize * 2, halfFocusSize * 2);
        byte[] byteArray = null;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            byteArray = outputStream.toByteArray();
        }
        catch (Exception ex) {
            StoreUtils.logErrorMessage(ex, SaveImageTask.class.getSimpleName());
        }
        finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                }
                catch (IOException ex2) {
                    StoreUtils.logErrorMessage((Throwable)ex2, SaveImageTask.class.getSimpleName());
                }
            }
        }
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
        }
        return byteArray;
    }

    @Override
    public final void onPostExecute(final Void result) {
        super.onPostExecute(result);
        final Activity activity = this.activity;
        // Dismisses only while the activity is running and the dialog is showing, since the
        // dialog's window belongs to that activity.
        if (!DeviceUtils.isActivityFinishing(activity) && !activity.isFinishing() && this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // Result code is RESULT_OK (-1) when a path exists and RESULT_CANCELED (0) when it is null
        // or empty.
        if (ConfigFlags.hasContent) {
            final Intent intent = new Intent();
            intent.putExtra("IMAGE_CAPTURE_FILE", this.imagePath);
            this.activity.setResult(!TextUtils.isEmpty(this.imagePath) ? -1 : 0, intent);
            this.activity.finish();
        } else {
            // Otherwise a sticky event with id 40016 carries the path, possibly null or empty, so
            // a subscriber that registers later still receives the latest one.
            IEvent.Builder builder = new IEvent.Builder();
            builder.eventID = 40016;
            builder.eventName = "";
            builder.object = this.imagePath;
            IEvent event = builder.build();
            // Falls back to the default bus when the shared one was never set.
            if (AppHelper.eventBus == null) {
                AppHelper.eventBus = EventBus.getDefault();
            }
            AppHelper.eventBus.postSticky(event);
        }
    }


    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // The dialog is not cancelable, so it stays up until onPostExecute dismisses it.
        this.progressDialog = ProgressDialog.show((Context)this.activity, (CharSequence)"",
                (CharSequence)this.activity.getString(R.string.progress_rx_msg), false, false);
    }

    @Override
    public final Void doInBackground(final byte[]... images) {
        final Activity ac = this.activity;
        // Two saves in the same millisecond get the same name, and the second truncates the first
        // because the stream opens without append.
        final String fileName = "IMAGE_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
        String path;
        try {
            final File file = ReminderUtils.getStorageFile(ac, ".QuasaTra/.QuasaTraCameraImages", fileName);
            path = (file != null) ? file.getAbsolutePath() : null;
        }
        catch (Exception ex) {
            String defaultText = AppHelper.defaultText;
            StoreUtils.logErrorMessage((Throwable)ex, ac.getLocalClassName());
            // An empty path still passes the null check below; opening it throws
            // FileNotFoundException, which is logged, and onPostExecute then reports cancellation.
            path = "";
        }
        this.imagePath = path;
        try {
            // A null path, from a null file, or a missing image skips writing entirely, while
            // imagePath keeps the value set above.
            if (path != null && images[0] != null) {
                this.outputStream = new FileOutputStream(this.imagePath, false);
                byte[] imageBytes;
                // The cropped image is stored as is when the flag is set, otherwise encrypted.
                if (ConfigFlags.hasContent) {
                    imageBytes = this.cropToFocusArea(images[0]);
                }
                else {
                    // The cropped bytes are passed to encryptBytes together with
                    // AppConfig.baseUrl, and the result is what gets written.
                    imageBytes = app.events2.ReminderUtils.encryptBytes(ac.getApplicationContext(), AppConfig.baseUrl, this.cropToFocusArea(images[0]));
                }
                this.outputStream.write(imageBytes);
            }
        }
        catch (IOException ex) {
            String defaultText = AppHelper.defaultText;
            StoreUtils.logErrorMessage((Throwable)ex, ac.getLocalClassName());
        }
        finally {
            // Closes whichever stream this run opened; close errors are only logged.
            if (this.outputStream != null) {
                try {
                    this.outputStream.close();
                }
                catch (IOException ex2) {
                    StoreUtils.logErrorMessage((Throwable)ex2, ac.getLocalClassName());
                }
            }
        }
        return null;
    }

}
