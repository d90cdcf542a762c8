/*
 * Handles the result of a Google Play services security-provider install for AppStart. On failure
 * it shows a Play services error dialog. On success it initialises an SSLContext with the protocol
 * stored under "sslversion", or "TLSv1.2" when nothing is stored.
 */
package com.nornenix.flagship.android.app.ui;

import android.content.Intent;

import app.common2.AppHelper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public final class ProviderInstallCallback implements ProviderInstaller.ProviderInstallListener {
    public final AppStart activity;

    public ProviderInstallCallback(AppStart appStart) {
        this.activity = appStart;
    }

    @Override
    public final void onProviderInstallFailed(int errorCode, Intent intent) {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        AppStart appStart = this.activity;
        instance.getErrorDialog(appStart, 100, 2).show();
    }

    @Override
    public final void onProviderInstalled() {
        AppStart appStart = this.activity;
        try {
            // Passing nulls to init uses the default key managers, trust managers and random
            // source. An unknown protocol name from preferences raises NoSuchAlgorithmException,
            // which is logged, not rethrown.
            SSLContext.getInstance(PreferenceStore.getString(appStart, "sslversion", "TLSv1.2")).init(null, null, null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            String tag = appStart.tag;
            String defaultTag = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, tag);
        }
    }
}
