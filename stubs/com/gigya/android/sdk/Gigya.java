// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt: this holds the application that the SDK is given. Called members only.
package com.gigya.android.sdk;

import android.app.Application;

public class Gigya<T> {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
        GigyaLogger.debug("Gigya", "application set");
    }

}
