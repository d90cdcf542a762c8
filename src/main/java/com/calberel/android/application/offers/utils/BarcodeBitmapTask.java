/*
 * Renders a CODE_128 barcode bitmap on a background thread, then saves it and posts a tracking
 * event on the UI thread. doInBackground reads its inputs from params and keeps the context in a
 * field for onPostExecute. Any failure is logged and yields null, in which case nothing is saved.
 */
package com.calberel.android.application.offers.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.common2.AppHelper;
import app.tracking.TrackingCookies;

import com.google.zxing.BarcodeFormat;
import com.veltatia.mobile.walgreen.StoreUtils;

public final class BarcodeBitmapTask
        extends AsyncTask {
    public String barcodeValue;
    public Context context;

    @Override
    public Bitmap doInBackground(Object... params) {
        Bitmap bitmap = null;
        try {
            Object[] objectArray;
            BarcodeFormat barcodeFormat;
            objectArray = params;
            // params must be [String, Context, Integer, Integer]; wrong types or fewer than four
            // elements throw inside the try and make the task return null.
            barcodeValue = (String) objectArray[0];
            context = (Context) objectArray[1];
            int intValue1 = ((Integer) objectArray[2]).intValue();
            int intValue2 = ((Integer) objectArray[3]).intValue();
            barcodeFormat = BarcodeFormat.CODE_128;
            return TelreZaUtils.createBarcodeBitmap(
                    barcodeValue, barcodeFormat, intValue1, intValue2, context);
        } catch (Exception e) {
            String str = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, "Utils");
        }
        return bitmap;
    }

    /**
     * The framework calls this raw-type override, which forwards to the Bitmap overload below.
     */
    @Override
    public void onPostExecute(Object object) {
        onPostExecute((Bitmap) object);
    }

    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // A null bitmap means creation failed, so both the save and the tracking call are skipped.
        if (bitmap != null) {
            TelreZaUtils.saveBarcodeBitmap(context, bitmap);
            TrackingCookies.postEventPayload(null, 111111, "");
        }
    }
}
