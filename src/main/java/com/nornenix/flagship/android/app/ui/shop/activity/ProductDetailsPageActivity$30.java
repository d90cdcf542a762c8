/*
 * Polls the system DownloadManager for the activity's current download until it ends. On success
 * it posts a PdfOpenRunnable with the file to the UI thread; on failure, or when the download can
 * no longer be found, it dismisses the loading indicator.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.DownloadManager;
import android.database.Cursor;

import java.io.File;

final class ProductDetailsPageActivity$30 implements Runnable {
    public final ProductDetailsPageActivity activity;
    public final File file;

    public ProductDetailsPageActivity$30(final ProductDetailsPageActivity activity, final File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void run() {
        // Poll the download manager until the download succeeds (8) or fails (16)
        boolean polling = true;
        // Each pass builds a fresh query and cursor. Any status other than 8 or 16, such as
        // pending or running, leaves polling true, so the loop repeats at once and holds the
        // calling thread until the download ends.
        do {
            final DownloadManager.Query downloadQuery = new DownloadManager.Query();
            downloadQuery.setFilterById(this.activity.downloadId);
            final DownloadManager downloadManager = (DownloadManager)this.activity.getSystemService("download");
            final Cursor cursor = downloadManager.query(downloadQuery);
            if (!cursor.moveToFirst()) {
                cursor.close();
                this.activity.dismissLoading();
                break;
            }
            final int status = cursor.getInt(cursor.getColumnIndex("status"));
            if (8 == status) {
                polling = false;
                this.activity.runOnUiThread(new PdfOpenRunnable(this, file));
            }
            else if (16 == status) {
                this.activity.dismissLoading();
                polling = false;
            }
            cursor.close();
        } while (polling);
    }
}
