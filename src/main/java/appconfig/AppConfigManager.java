/*
 * Calls the app configuration service and reads one value from its reply. initialize stores the
 * Application and the caching flag in static fields. When a network is reachable, it also posts a
 * tracking event and passes the shared callback and a service URL to an l_2 object.
 * buildAppConfigRequest reads the stored application for the version name, so initialize must run
 * first. fetchCommonRandomizer sends that request through NetworkManager2 and walks the reply down
 * to the Common map's s_c_k_randomizer entry.
 */
package appconfig;

import android.app.Application;
import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.appconfig.service.request.AppConfigServiceRequest;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;

import java.security.SignatureException;
import java.util.HashMap;
import java.util.List;

import requests.ServiceRequestBuilder;

import app.bridge3.AppServiceHandler;
import app.common2.AppConfig;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.session3.SessionCookieHelper;
import app.tracking.TrackingCookies;

import lib.android.paypal.com.magnessdk.l_2;

/**
 * App configuration.
 */
public abstract class AppConfigManager extends SessionCookieHelper {

    /**
     * Written only by initialize and read by buildAppConfigRequest, so it is null until initialize
     * has run.
     */
    public static Application application;
    public static boolean enabled;
    /**
     * Created once at class load and handed to every initialize call that finds a network.
     */
    public static final AppServiceHandler callback = new AppServiceHandler(11);

    /**
     * Initialize App configuration
     *
     * @param application The current application.
     * @param isCachingEnabled Flag kept in {@link #enabled}.
     */
    public static synchronized void initialize(Application application, boolean isCachingEnabled) {
        AppConfigManager.application = application;
        enabled = isCachingEnabled;
        // When offline, initialize only records the two fields and sends nothing.
        if (AppHelper.isNetworkConnected(application.getApplicationContext())) {
            l_2 response = new l_2(6);
            TrackingCookies.postEventPayload("", 80054, "");
            response.l(application, callback, AppHelper.getServiceUrl(4));
        }
    }

    /**
     *  Build the app config request
     * @return The built serviceRequest.
     * @throws SignatureException
     */
    public static ServiceRequest buildAppConfigRequest() throws SignatureException {
        String appVersion = AppHelper.getAppVersionName(application);
        String type = AppConfig.token;
        String os = "ANDROID";
        String appVE = appVersion;
        String liveUpdate = "";
        String shopAnywhere = "false";
        String version = "v2";
        AppConfigServiceRequest appConfigServiceRequest = new AppConfigServiceRequest(type, os, appVE, liveUpdate, shopAnywhere, version);
        // The endpoint is the configured base URL joined with the AppConfig service URI, both
        // looked up through ShopUtils.
        String appConfigUrl = SessionCookieHelper.buildUrl(ShopUtils.lookupString("Calberel", "Service_EndPoint_BaseURL"), ShopUtils.lookupString("AppConfig", "Service_URI"));
        String json_Request = appConfigServiceRequest.toJson();
        ServiceRequestBuilder builder = new ServiceRequestBuilder(appConfigUrl);
        // The cache policy is NEVER whatever enabled holds; the JSON form of the request object is
        // sent as the POST body.
        builder.cachePolicy = CachePolicy.NEVER;
        builder.verb = HttpVerb.POST;
        builder.contentType = ContentType.TEXT.value();
        builder.body = json_Request;
        return builder.build();
    }

    /**
     * Returns the randomizer value of the common parameters from AppConfig.
     * @param context The current context.
     * @return The {@code s_c_k_randomizer} value, or null if it is not available.
     */
    public static String fetchCommonRandomizer(Context context) {
        String dckRandomizer = null;
        HashMap commonConfigList = null;
        try {
            // Any failure here, including an empty list where get(0) throws, is logged and turns
            // into a null result.
            List configList = (List) NetworkManager2.fetchResponse(context, buildAppConfigRequest(), HashMap.class).getTargetType();
            commonConfigList = (HashMap) configList.get(0);
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "a");
            commonConfigList = null;
        }
        if (commonConfigList != null) {
            LinkedTreeMap appConfigData = (LinkedTreeMap) commonConfigList.get("appConfigParams");
            // Each level is checked in turn, so a missing appConfigParams, Common or
            // s_c_k_randomizer entry leaves the result null.
            if (appConfigData != null && appConfigData.containsKey("Common")) {
                LinkedTreeMap configs = (LinkedTreeMap) appConfigData.get("Common");
                if (configs != null) {
                    dckRandomizer = (String) configs.get("s_c_k_randomizer");
                }
            }
        }
        return dckRandomizer;
    }
}
