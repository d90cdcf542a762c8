// Stand-in for the iovation FraudForce device SDK (no registry serves it): one shared manager whose
// blackbox is an encoded summary of this device and app, for the review submission to carry.
package com.iovation.mobile.android;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class FraudForceManager {
    private static final FraudForceManager INSTANCE = new FraudForceManager();

    private FraudForceManager() {
    }

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public String getBlackbox(Context context) {
        String summary = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.SDK_INT + "|" + context.getPackageName();
        return Base64.encodeToString(summary.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
