/*
 * Reacts to a package broadcast on non-tablet devices. When the package named in the intent data
 * is this app's own, it queries the reminder ENSURE_URI through the ContentResolver and closes the
 * returned cursor without reading it.
 */
package com.calberel.provider.reminder.utils;

import com.calberel.provider.reminder.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import app.common2.AppHelper;


import provider.reminder.ReminderUris;

public class PackageIntentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        // Tablet resources set isTablet, and then the receiver does nothing at all.
        if (context.getResources().getBoolean(R.bool.isTablet)) {
            return;
        }
        // Without data there is no package name to compare, so the receiver returns.
        if (intent == null || intent.getData() == null) {
            return;
        }

        // In new Intent, Data contains scheme, the scheme specific part, and fragment
        // e.g. package:com.example.test?xys#abc
        // Encoded part doesn't contain scheme and fragment.
        String packageName = intent.getData()
                .getEncodedSchemeSpecificPart();

        // The application package name
        String installedPN = context.getApplicationInfo().packageName;

        // Both names must be non-empty and equal, so broadcasts about other packages are ignored.
        if (!TextUtils.isEmpty(installedPN) && !TextUtils.isEmpty(packageName)
                && installedPN.equals(packageName)) {
            String provider = AppHelper.providerName;
            // Only the query call itself matters here, because no rows are read from the result.
            Cursor cursor = context.getContentResolver().query(ReminderUris.ENSURE_URI,
                    null, null, null, null);
            // The query may return null, so the cursor is closed only when one was returned.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
