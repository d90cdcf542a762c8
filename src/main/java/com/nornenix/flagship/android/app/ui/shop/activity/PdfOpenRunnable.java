/*
 * Hides the product page's loading indicator and hands a downloaded PDF to an app that can view
 * it. The file is exposed through a FileProvider whose authority is the package name plus
 * ".provider", so that provider must be declared with a path covering the file. Every exception is
 * printed, but only ActivityNotFoundException, raised when no app handles the intent, shows an OK
 * alert to the user.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.nornenix.flagship.android.app.ui.shop.R;

import java.io.File;

import com.calberel.android.cui.model.CustomDialog;
import app.ui.listeners.DialogDismissListener;

public final class PdfOpenRunnable implements Runnable {
    public final ProductDetailsPageActivity$30 task;
    public final File pdfFile;

    public PdfOpenRunnable(ProductDetailsPageActivity$30 task, File pdfFile) {
        this.task = task;
        this.pdfFile = pdfFile;
    }

    @Override
    public final void run() {
        File filePath = this.pdfFile;
        ProductDetailsPageActivity$30 a = this.task;
        a.getClass();
        int i = ProductDetailsPageActivity.unsetValue;
        ProductDetailsPageActivity pageActivity = a.activity;
        pageActivity.getClass();
        try {
            // Loading is dismissed before anything else, so it is gone even when building or
            // starting the intent fails.
            pageActivity.dismissLoading();
            Intent intent = new Intent("android.intent.action.VIEW");
            File file = new File(filePath.getPath());
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; that lands in the catch, and only the stack trace is printed.
            Uri photoURI = FileProvider.getUriForFile(pageActivity, pageActivity.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(photoURI, "application/pdf");
            // FLAG_GRANT_READ_URI_PERMISSION and FLAG_GRANT_WRITE_URI_PERMISSION are combined
            // so the viewer may open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            pageActivity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (ex instanceof ActivityNotFoundException) {
                ProductDetailsPageActivity activity = pageActivity;
                DialogDismissListener dialogDismissListener = new DialogDismissListener(19);
                CustomDialog.showAlert(activity, "", activity.getString(R.string.no_pdf_viewer_alert), activity.getString(R.string.alert_button_ok), dialogDismissListener, null, null);
            }
        }
    }
}
