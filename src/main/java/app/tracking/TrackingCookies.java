/*
 * Groups static helpers for tracking and navigation. One builds a cookie string from a JSON object
 * of feature flags read from remote config and preferences. Others post a wrapped EventPayload,
 * open the store locator and keep visitor and session ids in PreferenceStore. In this class, only
 * buildCookieHeader calls getVisitorId and getSessionId; each stores and returns a new random UUID
 * once the stored one has expired, and otherwise returns the stored value.
 */
package app.tracking;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.context.CookieHelper;
import app.chatbot.ShopConfig;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.navigation2.AppUtils;

import util.JsonHelper;

import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.veltatia.mobile.walgreen.ErrorLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import android.appcompat.base.OfferCodeActivity;

import app.features.GarteRenLookup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.EventPayload;
import com.calberel.mobile.android.bootscommon.R;

public abstract class TrackingCookies {
    public static final int DEFAULT_CODE = 0;

    /**
     * With encodeOnly set, returns just the URL-encoded JSON; otherwise returns the
     * _bdccookie_source= prefix plus that JSON, optionally followed by visitor, session and
     * experience pairs, and handed with "; " to c_2.m. A JSONException stops filling the object,
     * so keys after the failing put are missing but a cookie is still returned.
     */
    public static String buildCookieHeader(Context context, boolean includeTaggstar, boolean encodeOnly) {
        JSONObject cookieJson = new JSONObject();
        try {
            cookieJson.put("an", "BootsApp");
            cookieJson.put("dt", "android");
            cookieJson.put("cl", "6.2.3");
            cookieJson.put("rl", "dime");
            cookieJson.put("disableCordova", "True");
            // Any value other than "false" in any case, null included, gives "true": "FALSE"
            // yields "false", while "no" yields "true".
            cookieJson.put("isRevieveJourney", !"false".equalsIgnoreCase(ShopUtils.lookupString("Skincare", "isRevieveJourneyEnabled")) ? "true" : "false");
            if (GarteRenLookup.isNativeBasketEnabled()) {
                cookieJson.put("isNativeBasket", "true");
            } else {
                cookieJson.put("isNativeBasket", "false");
            }
            if (GarteRenLookup.isKlarnaEnabled()) {
                cookieJson.put("enableKlarnaForMobile", "True");
            } else {
                cookieJson.put("enableKlarnaForMobile", "False");
            }
            boolean nativePdpEnabled = PreferenceStore.getBoolean(CookieHelper.application, "IS_NATIVE_PDP_ENABLED", Boolean.FALSE);
            // The remote flag must equal "true" ignoring case and the stored native PDP preference
            // must be set; if either fails, the cookie says "False".
            if (!"true".equalsIgnoreCase(ShopUtils.lookupString("Shop", "returnToNativeUI")) || !nativePdpEnabled) {
                cookieJson.put("returnToNativeUI", "False");
            } else {
                cookieJson.put("returnToNativeUI", "True");
            }
            // Splits on commas with any surrounding whitespace, so "a , b,c" gives a, b and c.
            List excludeList = Arrays.asList(ShopUtils.lookupString("Shop", "excludePDPCallback").split("\\s*,\\s*"));
            JSONArray excludeArray = new JSONArray();
            for (int i = 0; i < excludeList.size(); i++) {
                excludeArray.put(excludeList.get(i));
            }
            // A single empty entry means the config value was blank
            if (excludeList.size() != 1 || !TextUtils.isEmpty((CharSequence) excludeList.get(0))) {
                cookieJson.put("excludePDPCallback", excludeArray);
            } else {
                cookieJson.put("excludePDPCallback", new JSONArray());
            }
            Application application = CookieHelper.application;
            Boolean defaultValue = Boolean.FALSE;
            boolean pmedPageLoad = PreferenceStore.getBoolean(application, "PDP_PMED_PIF_PAGE_LOAD", defaultValue);
            boolean vatPageLoad = PreferenceStore.getBoolean(CookieHelper.application, "PDP_VAT_PAGE_LOAD", defaultValue);
            // The PMED flag takes precedence: if both preferences are true only enablePmedCallback
            // is written, and if neither is, neither key appears.
            if (pmedPageLoad) {
                cookieJson.put("enablePmedCallback", "True");
            } else if (vatPageLoad) {
                cookieJson.put("enableVatCallback", "True");
            }
            if (ShopConfig.isVirtualAssistantEnabled()) {
                cookieJson.put("isNativeChatbotEnabled", "True");
            } else {
                cookieJson.put("isNativeChatbotEnabled", "False");
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e, OfferCodeActivity.class.getSimpleName());
        }
        // If this encoding fails, the method falls through and returns the full cookie form
        // instead.
        if (encodeOnly) {
            try {
                return URLEncoder.encode(cookieJson.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                ErrorLogger.logException(e, OfferCodeActivity.class.getSimpleName());
            }
        }
        String cookie = "_bdccookie_source=";
        try {
            cookie = new StringBuilder().append(cookie).append(URLEncoder.encode(cookieJson.toString(), "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logException(e, OfferCodeActivity.class.getSimpleName());
        }
        // The two id getters may write new ids and creation times to PreferenceStore as a side
        // effect.
        if (includeTaggstar) {
            cookie = JsonHelper.concat(cookie, "; _taggstar_vid=", getVisitorId(context), "; _taggstar_ses=", getSessionId(context)).append("; _taggstar_exp=").append(ShopUtils.lookupString("Shop", "Taggstar_Experience_Cookie_Value")).toString();
        }
        return androidx.compose.material3.c_2.m(cookie, "; ");
    }

    public static void postEventPayload(Object obj, int i, String str) {
        EventPayload eventPayload = new EventPayload();
        eventPayload.activityType = i;
        eventPayload.code = str;
        eventPayload.eventData = obj;
        // The payload is posted inside an IEvent built with 0 as its second argument.
        AppHelper.postEvent(new IEvent(eventPayload, 0));
    }

    public static void openStoreLocator(Context context, Intent intent) {
        // The timer is started under "Ntv Store Locator", and feature type 4 is added, before
        // navigating to the route named in string resources.
        intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Store Locator"));
        intent.putExtra("FEATURE_TYPE", 4);
        LaunchIntentManager.navigateWithConfig(context, context.getString(R.string.route_storelocator_activity), intent);
    }

    // Keeps the stored visitor id until it is 90 days old, then stores a new one
    public static String getVisitorId(Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(PreferenceStore.getLong(context, "taggstar_visitor_id_created_time"));
        simpleDateFormat.format(instance.getTime());
        boolean expired = true;
        try {
            // Formatting and then parsing with the second-precision pattern drops milliseconds, so
            // both times compare at whole seconds.
            Date createdDate = simpleDateFormat.parse(simpleDateFormat.format(instance.getTime()));
            Date now = simpleDateFormat.parse(simpleDateFormat.format(Long.valueOf(Calendar.getInstance().getTimeInMillis())));
            Calendar expiry = new GregorianCalendar();
            expiry.setTime(createdDate);
            // Field 5 is Calendar.DATE, so this adds 90 days: an id created at day 0 is still
            // returned at day 89 and replaced at day 90 at the same time of day.
            expiry.add(5, 90);
            if (now.compareTo(expiry.getTime()) < 0) {
                expired = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure keeps the stored id instead of creating a new one.
            expired = false;
        }
        if (expired) {
            String uuid = UUID.randomUUID().toString();
            PreferenceStore.putString(context, "taggstar_visitor_id", uuid);
            // The id and the current time are stored together, so the next call measures age from
            // now.
            PreferenceStore.putLong(context, "taggstar_visitor_id_created_time", Calendar.getInstance().getTimeInMillis());
            return uuid;
        }
        return PreferenceStore.getString(context, "taggstar_visitor_id");
    }

    public static String getSessionId(Context context) {
        // A new id is made only when AppHelper.isTimestampExpired reports the stored creation time
        // expired for 30; otherwise the stored id is returned.
        if (AppHelper.isTimestampExpired(30, PreferenceStore.getLong(context, "taggstar_session_id_created_time"))) {
            String uuid = UUID.randomUUID().toString();
            PreferenceStore.putString(context, "taggstar_session_id", uuid);
            PreferenceStore.putLong(context, "taggstar_session_id_created_time", Calendar.getInstance().getTimeInMillis());
            return uuid;
        }
        return PreferenceStore.getString(context, "taggstar_session_id");
    }
}
