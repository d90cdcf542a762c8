/*
 * Waits for the activity's current DownloadManager download, found by downloadId, to reach a final
 * state. On success it posts a DownloadCompleteTask with the output file to the UI thread. On
 * failure it hides the loading indicator. The loop blocks until one of the two states appears, so
 * it belongs off the UI thread.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.DownloadManager;
import android.database.Cursor;

import java.io.File;

final class ProductDetailsPageActivityLegacy$30 implements Runnable {
    public final ProductDetailsPageActivityLegacy activity;
    public final File outputFile;

    public ProductDetailsPageActivityLegacy$30(ProductDetailsPageActivityLegacy productDetailsPageActivityLegacy, File file) {
        this.activity = productDetailsPageActivityLegacy;
        this.outputFile = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Poll the download until it succeeds (8) or fails (16)
        boolean downloading = true;
        while (downloading) {
            // A fresh query and cursor are made on every pass, and each cursor is closed at the
            // end of its pass.
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(this.activity.downloadId);
            Cursor cursorQuery = ((DownloadManager) this.activity.getSystemService("download")).query(query);
            if (!cursorQuery.moveToFirst()) {
                this.activity.hideLoading();
                downloading = false;
            } else if (cursorQuery.getInt(cursorQuery.getColumnIndex("status")) == 8) {
                // The file is handed over through runOnUiThread, so the completion work runs on
                // the main thread.
                this.activity.runOnUiThread(new DownloadCompleteTask(1, this, this.outputFile));
                downloading = false;
            } else if (cursorQuery.getInt(cursorQuery.getColumnIndex("status")) == 16) {
                this.activity.hideLoading();
                downloading = false;
            }
            // Any status other than the two checked above leaves downloading true, so the loop
            // queries again.
            cursorQuery.close();
        }
    }
}
