/*
 * Answers a web page's geolocation prompt from the app's own fine-location permission. When that
 * permission is granted, the origin is allowed at once. Otherwise the callback and origin are
 * parked in the fragment's fields, and the system permission request is started on its activity
 * with request code 10.
 */
package com.calberel.android.cui.ui.fragment;

import android.content.pm.PackageManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.common2.AppHelper;
import com.veltatia.mobile.walgreen.StoreUtils;

public final class GeolocationChromeClient extends WebChromeClient {
    public final CommonWebFragment fragment;

    public GeolocationChromeClient(CommonWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        CommonWebFragment commonWebFragment = fragment;
        try {
            // When granted, the origin is allowed and the grant is retained for later prompts.
            if (ContextCompat.checkSelfPermission(commonWebFragment.getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, true);
            } else {
                // Only one pending prompt is held at a time; a second prompt that arrives before
                // an answer overwrites the first.
                commonWebFragment.geolocationCallback = callback;
                commonWebFragment.geolocationOrigin = origin;
                ActivityCompat.requestPermissions(commonWebFragment.getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 10);
            }
        } catch (Exception e) {
            String defaultText = AppHelper.defaultText;
            // Failures, such as a detached fragment with no activity, are logged, and the prompt
            // is left unanswered.
            StoreUtils.logErrorMessage(e, "CommonWebFragment");
        }
    }
}
