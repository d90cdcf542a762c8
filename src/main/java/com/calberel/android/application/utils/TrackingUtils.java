/*
 * Builds timestamps and sends analytics data through v_2, gated on the user's performance consent
 * preference. trackPage builds a separator-delimited key string and value string, trackWithParams
 * splits them into a map, trackEvent merges its maps, and trackPerformance forwards the result.
 */
package com.calberel.android.application.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.context.CookieHelper;
import com.adobe.marketing.mobile.v_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public abstract class TrackingUtils
{
    public static String getTimestamp()
    {
        String timestamp;
        Date now = Calendar.getInstance().getTime();


        // The 'Z' is a literal, so it is correct only because the time zone is set to UTC on the
        // next line.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        timestamp = dateFormat.format(now);


        if (TextUtils.isEmpty(timestamp))
        {
            timestamp = dateFormat.format(Calendar.getInstance().getTime());
        }

        return timestamp;
    }

    public static Date getCurrentDate()
    {
        // Formatting the current date and parsing it back drops the time of day, giving midnight
        // today in the default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date timeStamp = null;
        try
        {
            String timeStampString = dateFormat.format(new Date());
            timeStamp = dateFormat.parse(timeStampString);
        }
        catch (ParseException e)
        {
            StoreUtils.logErrorMessage(e, TrackingUtils.class.getSimpleName());
        }
        return timeStamp;
    }

    public static void trackPerformance(String pageName, HashMap<String, String> performanceData)
    {
        String selectionType = PreferenceStore.getPreference(CookieHelper.application, "APP_CONSENT_PERFORMANCE_SELECTION");
        // A missing or non-"true" preference parses to false, and nothing is sent.
        if (Boolean.parseBoolean(selectionType))
        {
            String actionName = "";
            String pageNameModified = pageName; // pagename -> doc path

            if (performanceData.size() > 0)
            {
                actionName = performanceData.get("action");
            }

            // With no page name, any non-empty action is taken out of the map and sent as the
            // event name to v_2.i; otherwise the map goes to v_2.j under the page name.
            // trackPerformance changes the map it is given, but trackEvent always passes a new
            // one.
            if (TextUtils.isEmpty(pageNameModified))
            {
                if (actionName != null && !actionName.equalsIgnoreCase(""))
                {
                    performanceData.remove("action");
                }
                v_2.i(actionName, performanceData);
            }
            else
            {
                v_2.j(pageNameModified, performanceData);
            }
        }
    }

    public static void trackPage(final FragmentActivity fragmentActivity, final String eventName, final String targetType, final String channelID)
    {
        String tag = "nativepagenameA1B@C~userstateA1B@C~actionA1B@C~productid";

        // The four values line up with the four keys in tag, with the user state fixed to guest.
        String info = channelID + "A1B@C~guestA1B@C~" + eventName + "A1B@C~" + targetType;

        trackWithParams(fragmentActivity, tag, info);

    }

    public static void trackWithParams(
            FragmentActivity fragmentActivity, String k, String v)
    {
        HashMap<String, String> performanceData = new HashMap<String, String>();
        String[] keyList = k.split("A1B@C~");
        // The -1 limit keeps trailing empty values. With an empty targetType, the value list still
        // has four entries, the last being "", so every key gets a value; the key split needs no
        // such limit.
        String[] valueList = v.split("A1B@C~", -1);

        for (int i = 0; i < keyList.length; i++)
        {
            performanceData.put(keyList[i].trim(), valueList[i].trim());
        }

        // A null page name means trackPerformance always takes its action branch for these events.
        trackEvent(null, null, performanceData, null);

    }

    public static void trackEvent(String pagenameGTM, String loggerKey, HashMap<String, String> performanceData, HashMap<String, String> printData)
    {
        // Maps are merged in order, so a key in printData overrides the same key from
        // performanceData, which overrides loggerKey's "1".
        HashMap<String, String> overlayData = new HashMap<String, String>();

        if (loggerKey != null)
        {
            overlayData.put(loggerKey, "1");
        }

        if (performanceData != null)
        {
            overlayData.putAll(performanceData);
        }

        if (printData != null)
        {
            overlayData.putAll(printData);
        }

        trackPerformance(pagenameGTM, overlayData);
    }


}
