/*
 * Builds one shared l0_2 instance when the class loads and assigns a fresh object to each of its
 * fields a through h. AdobeLog reads this instance on every log call and checks its f field.
 */
package app.adobe;

import app.bridge3.AppServiceHandler;
import app.dispatch.TaggedDispatcher;

import com.nornenix.flagship.android.app.utils.AnalyticsManager2;
import com.solretix.a.be_2;
import com.solretix.util.DeviceInfoService;
import com.google.android.exoplayer2.l0_2;

import session.SessionManager;

public abstract class ServiceConfigHolder {
    public static final l0_2 serviceConfig;

    static {
        l0_2 config = new l0_2();
        config.b = new NetworkRequestExecutor();
        config.a = new DeviceInfoService();
        config.c = new TaggedDispatcher(28);
        config.d = new be_2();
        config.e = new com.adobe.marketing.mobile.services.ui.b();
        config.f = new AnalyticsManager2();
        config.g = new AppServiceHandler(12);
        config.h = new SessionManager(12);
        serviceConfig = config;
    }
}
