/*
 * After a bitmap load finishes, stores the image for the reminder being edited. The bitmap is
 * compressed to JPEG and written by an UPDATE QueryTask, with request id 40016, to the image URI
 * built from the reminder's key. A null bitmap puts a null value under Query_Request instead. The
 * second activity argument goes to BitmapLoadTask; the first is the one used here.
 */
package com.calberel.android.application.ui.impl;

import android.content.ContentValues;
import android.graphics.Bitmap;

import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.provider.reminder.external.ReminderUris;

import java.io.ByteArrayOutputStream;

import app.images.BitmapLoadTask;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;

public final class ReminderPhotoSaveTask extends BitmapLoadTask {
	private final ReminderEditActivity activity;

	public ReminderPhotoSaveTask(ReminderEditActivity paramReminderEditActivity1, ReminderEditActivity paramReminderEditActivity3, String paramString, int paramInt) {
		super(paramReminderEditActivity3, paramString, paramInt);
		activity = paramReminderEditActivity1;
	}

	public final void onPostExecute(Bitmap paramBitmap) {
		int i = ReminderEditActivity.DEFAULT_TYPE;
		ReminderEditActivity localReminderEditActivity = activity;
		Object localObject1 = null;
		if (paramBitmap != null) {
			ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
			// Quality 100 keeps the most detail at the largest JPEG size.
			paramBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
			localObject1 = localByteArrayOutputStream.toByteArray();
		}
		ContentValues localContentValues = new ContentValues();
		localContentValues.put("Query_Request", (byte[]) localObject1);
		ReminderRequest localReminderRequest = new ReminderRequest(localReminderEditActivity);
		localReminderRequest.requestId = 40016;
		localReminderRequest.values = localContentValues;
		AsyncQueryTask.Type localType = AsyncQueryTask.Type.UPDATE;
		localReminderRequest.queryType = localType;
		// reminder must be non-null here, because its key builds the URI.
		localReminderRequest.contentUri = ReminderUris.imageUri(localReminderEditActivity.reminder.getKey());
		new QueryTask(localReminderRequest).execute();
	}
}
