package app.home3;

import android.os.CountDownTimer;

import requests.ServiceRequestBuilder;

import app.config2.ShopUtils;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeRedesignFragment;
import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentContainerViewModel;
import app.session3.SessionCookieHelper;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class HomeContentRequests {
    public static final String tag = HomeRedesignFragment.class.getSimpleName();

    public static CountDownTimer countDownTimer;

    public static ServiceRequest buildHomeRequest(ContentContainerViewModel model) throws UnsupportedEncodingException {
        final String path = SessionCookieHelper.buildUrl(
                ShopUtils.lookupString("HomeRedesign", "AppContentHomepageBase"),
                ShopUtils.lookupString("HomeRedesign", "AEM_HOMEPAGE_PATH"));
        final Map<String, String> params = new HashMap<>();
        params.put("contentName", ShopUtils.lookupString("HomeRedesign", "AEM_QUERY_STRING_CONTENT_NAME"));
        params.put("siteId", ShopUtils.lookupString("HomeRedesign", "AEM_QUERY_STRING_SITE_ID"));

        // Append each parameter, URL-encoded, to the query string
        final StringBuilder urlBuilder = new StringBuilder(path);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = URLEncoder.encode(entry.getKey().toString(), "UTF-8");
            String value = URLEncoder.encode(entry.getValue().toString(), "UTF-8");
            // The first parameter gets "?" and later ones "&". The check scans the whole URL, so
            // if the configured path already has a "?", every parameter uses "&". HashMap order
            // decides parameter order, and that order is unspecified.
            if (!urlBuilder.toString().contains("?")) {
                urlBuilder.append("?").append(key).append("=").append(value);
                continue;
            }
            urlBuilder.append("&").append(key).append("=").append(value);
        }
        final String url = urlBuilder.toString();

        final ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
        builder.verb = HttpVerb.GET;
        builder.cachePolicy = CachePolicy.NEVER;

        // Override timeout if custom value provided
        final String timeoutStr = ShopUtils.lookupString("HomeRedesign", "Homepage_API_Timeout");
        if (timeoutStr != null) {
            // The config value is in seconds. For example, "15" becomes 15000 ms. A non-numeric
            // value throws NumberFormatException. With no value, the builder's default timeout
            // stays.
            builder.timeout = (int) TimeUnit.SECONDS.toMillis(Integer.parseInt(timeoutStr));
        }
        builder.type = ContentType.JSON;
        builder.addHeader("x-client-id", ShopUtils.lookupString("Shop", "x-client-id"));
        String isHoldingBypassEnabled = ShopUtils.lookupString("Shop", "isHoldingBypass");
        // The header is sent only when the flag equals "true", ignoring case. A missing flag sends
        // nothing.
        if (isHoldingBypassEnabled != null && isHoldingBypassEnabled.equalsIgnoreCase("true")) {
            builder.addHeader("HoldingBypass", ShopUtils.lookupString("Shop", "HoldingBypass_Value"));
        }

        return builder.build();
    }

}
