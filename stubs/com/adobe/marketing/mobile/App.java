// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/** Holds the application and its context for the SDK. */
public class App {
    public static Context a;
    public static WeakReference<Application> c;

    public static void d(Application application) {
        a = application.getApplicationContext();
    }
}
