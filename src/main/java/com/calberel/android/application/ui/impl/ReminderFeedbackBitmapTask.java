/*
 * Stores a loaded bitmap as a reminder image. A non-null bitmap is compressed to JPEG and inserted
 * through a provider request keyed by the image id in the holder's URI. A null bitmap dismisses
 * the progress dialog and shows a failure through the activity's progress dialog.
 */
package com.calberel.android.application.ui.impl;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;

import holding.HoldingPageLookup;
import app.images.BitmapLoadTask;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;
import reminder.ReminderPayload;

import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.provider.reminder.external.ReminderUris;

import java.io.ByteArrayOutputStream;

public final class ReminderFeedbackBitmapTask extends BitmapLoadTask {
    public final ReminderSuccessFeedbackActivity activity;
    public final ReminderPayload uriHolder;

    /**
     * context goes to the loader, while activity is used for the request and for failure handling.
     */
    public ReminderFeedbackBitmapTask(ReminderSuccessFeedbackActivity activity, ReminderSuccessFeedbackActivity context, String path, int maxSize, ReminderPayload uriHolder) {
        super(context, path, maxSize);
        this.activity = activity;
        this.uriHolder = uriHolder;
    }

    public void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            int unused = ReminderSuccessFeedbackActivity.DEFAULT_STATE;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 keeps the most detail at the cost of size, and the whole JPEG is held in
            // memory as one byte array.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,stream);
            byte[] byteArrayImage = stream.toByteArray();
            // Without a payload URI there is no image id, so the bytes are dropped and no request
            // is sent.
            if (this.uriHolder.payload != null) {
                // The payload must be a Uri whose last path segment is a decimal id; for example,
                // a URI ending in /17 gives 17, while a non-numeric segment throws
                // NumberFormatException.
                int imageId = Integer.parseInt(((Uri) this.uriHolder.payload).getLastPathSegment());
                ContentValues values = new ContentValues();
                // Query_Request is the key under which the JPEG bytes travel in the insert values.
                values.put("Query_Request", byteArrayImage);
                ReminderRequest request = new ReminderRequest(this.activity);
                request.requestId = 40016;
                request.contentUri = ReminderUris.imageUri(imageId);
                request.values = values;
                request.queryType = AsyncQueryTask.Type.INSERT;
                new QueryTask(request).execute();
                return;
            }
            return;
        }
        int unused = ReminderSuccessFeedbackActivity.DEFAULT_STATE;
        this.activity.dismissProgressDialog();
        HoldingPageLookup.showFailure(this.activity, this.activity.progressDialog);
    }
}
