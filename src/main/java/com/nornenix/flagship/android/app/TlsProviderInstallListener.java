/*
 * Once Google Play services' ProviderInstaller has installed its security provider, initialises an
 * SSLContext for the protocol named in the stored "sslversion" preference, defaulting to
 * "TLSv1.2".
 */
package com.nornenix.flagship.android.app;

import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public final class TlsProviderInstallListener implements ProviderInstaller.ProviderInstallListener {
    public TlsProviderInstallListener(BootsApp bootsApp) {
        app = bootsApp;
    }

    @Override public void onProviderInstalled() {
        try {
            // Null arguments select the default key managers, trust managers and random source; an
            // unknown protocol name is logged.
            SSLContext.getInstance(PreferenceStore.getString(app, "sslversion", "TLSv1.2")).init(null, null, null);
        } catch (NoSuchAlgorithmException | KeyManagementException ex) {
            StoreUtils.logErrorMessage(ex, "BootsApp");
        }
    }

    /**
     * A failed install does nothing here.
     */
    @Override public void onProviderInstallFailed(int errorCode, Intent intent) {
    }

    // ------------ Instance variables ------------
    public final BootsApp app;
}
