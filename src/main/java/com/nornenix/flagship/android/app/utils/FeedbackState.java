/*
 * Holds the process-wide feedback state as a lazily created singleton, along with static helpers
 * that read the feedback config. getInstance builds the object through the int constructor and
 * sets every flag to Boolean.FALSE, and the (Boolean) casts in callers rely on that.
 * pagesSinceCampaign counts pages toward the campaign threshold. shouldDisplayAfterPages reads the
 * instance, so getInstance must have run first. It also compresses screenshots for upload and
 * builds the custom-variable map sent with forms and events.
 */
package com.nornenix.flagship.android.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.BrowserSwitchRequest;

import com.lorrovia.sdk.ubform.Lorrovia;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.mobile.android.bootscommon.R;

import app.config2.ShopUtils;

import app.context.CookieHelper;

import app.ui.helper.ReminderRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FeedbackState {

    public static FeedbackState       instance;
    /**
     * Cached on the first getLorrovia call from the SDK's static field a.
     */
    public static Lorrovia lorroviaInstance;
    /**
     * Raised by shouldDisplayAfterPages and reset to 0 by callers whenever a campaign starts or is
     * blocked.
     */
    public static int                 pagesSinceCampaign;

    /**
     * Declared as Object, but holds a Boolean after getInstance; callers cast it directly.
     */
    public Object                     campaignReady;
    public String                     pageId;
    public String                     selectedScreen;
    public Object                     adaptiveShown;
    public Object                     adaptiveDismissed;
    public Object                     dismissedByUser;
    /**
     * Last screen recorded by the controller, null until the first change. Callers treat null as
     * "".
     */
    public String                     currentScreen;
    public Object                     campaignPending;
    /**
     * Sent as a custom variable, with "" when unset.
     */
    public String                     basketContents;
    public String                     activeEventName;
    public Object                     ignoreTimeLimit;

    public FeedbackState() {
        campaignReady = new ReminderRequest(null);
        adaptiveShown = new ReminderRequest(null);
        adaptiveDismissed = new ReminderRequest(null);
        dismissedByUser = new ReminderRequest(null);
        campaignPending = new ReminderRequest(null);
        ignoreTimeLimit = new BrowserSwitchRequest(26);
    }

    /**
     * Leaves every field null so that getInstance can set the initial values itself.
     */
    public FeedbackState(int unused) {}

    /**
     * Encodes at quality 100 to measure, then re-encodes at 100, 90, 80 and so on until the size
     * is 100 KB or less or quality 0 has been tried. Integer division lets anything under 103,424
     * bytes pass. Worst case is 11 loop passes. The last encoding is decoded back into a new
     * Bitmap.
     */
    public Bitmap compressImage(Bitmap originalBitmap ) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        int quality = 100;
        byte[] imageInByte = stream.toByteArray();
        int lengthInBytes = imageInByte.length;

        // lower the JPEG quality step by step until the image is at most 100 KB or quality 0 was tried
        while (lengthInBytes / 1024 > 100 && quality >= 0) {
            stream.reset();
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);

            quality -= 10;

            byte[] compressedImageBytes = stream.toByteArray();
            lengthInBytes = compressedImageBytes.length;
        }

        ByteArrayInputStream bs = new ByteArrayInputStream(stream.toByteArray());
        return BitmapFactory.decodeStream(bs, null, null);
    }

    /**
     * A missing, invalid or non-positive threshold always returns true without counting. Otherwise
     * readOnly false counts this page first. Example: threshold 3, counter 2 gives true when
     * counting (3 >= 3) and false when read-only.
     */
    public static boolean shouldDisplayAfterPages(String currentScreen1,
                                                  boolean readOnly) {
        boolean result = false;
        String showAfter = ShopUtils.lookupString("GetFeedback",
                "CampaignDisplayAfterNoOfPages");
        int threshold = 0;
        if (!TextUtils.isEmpty(showAfter)) {
            try {
                threshold = Integer.parseInt(showAfter);
            } catch (NumberFormatException e) {
            }
        }

        if (threshold <= 0) {
            result = true;
        } else {
            if (!readOnly) {
                pagesSinceCampaign++;
                if ((Boolean) instance.adaptiveShown && !(Boolean) instance.adaptiveDismissed) {
                    // While an adaptive campaign is shown and not dismissed, reaching HomeShopTab
                    // restarts counting and clears both flags. With a positive threshold the
                    // result is then false.
                    if (currentScreen1.equals("HomeShopTab")) {
                        pagesSinceCampaign = 0;
                        instance.adaptiveShown = Boolean.FALSE;
                        instance.adaptiveDismissed = Boolean.FALSE;
                    }
                }
            }
            result = pagesSinceCampaign >= threshold;
        }

        return result;
    }

    /**
     * Creates the instance on first use and sets the flags to FALSE and activeEventName to "".
     * Later calls return the same object.
     */
    public static FeedbackState getInstance() {
        if (instance == null) {
            instance = new FeedbackState(0);
            instance.campaignReady = Boolean.FALSE;
            instance.adaptiveShown = Boolean.FALSE;
            instance.adaptiveDismissed = Boolean.FALSE;
            instance.dismissedByUser = Boolean.FALSE;
            instance.campaignPending = Boolean.FALSE;
            instance.ignoreTimeLimit = Boolean.FALSE;
            instance.activeEventName = "";
        }
        return instance;
    }

    public static Lorrovia getLorrovia() {
        if (lorroviaInstance == null) {
            lorroviaInstance = Lorrovia.a;
        }
        return lorroviaInstance;
    }
    /**
     * Exact, case-sensitive match against the comma-separated exclusion list. An empty config
     * splits to [""], so an empty screen name counts as excluded.
     */
    public static boolean isCsatExcluded(String currentScreen) {
        boolean result;
        String   excludePages = "";
        List<String> excludedList;
        excludePages = ShopUtils.lookupString(
                "GetFeedback", "CSATExcludedPages");
        excludedList =
                Arrays.asList(excludePages.trim().split("\\s*,\\s*"));
        result = excludedList.contains(currentScreen);
        return result;
    }
    /**
     * Returns true when the wait config is empty or non-positive, or when the time is 0 or below.
     * Otherwise it needs whole minutes elapsed to reach the wait. Example: "30" with 45 minutes
     * elapsed gives true, with 10 minutes gives false. A non-numeric value throws.
     */
    public static boolean hasWaitedMinutes(long timeInMillis,
                                           String waitFor) {
        boolean result = true;
        long waited;

        waited = 0;
        if (!TextUtils.isEmpty(waitFor)) {
            waited = Long.parseLong(waitFor);
        }
        if (waited > 0 && timeInMillis > 0) {
            result = false;

            long difference = System.currentTimeMillis() - timeInMillis;
            if (TimeUnit.MILLISECONDS.toMinutes(difference) >= waited) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isNotCsatExcluded(String currentScreen) {
        boolean result;
        String   excludePages = "";
        List<String> excludedList;
        excludePages = ShopUtils.lookupString(
                "GetFeedback", "CSATExcludedPages");
        excludedList =
                Arrays.asList(excludePages.trim().split("\\s*,\\s*"));
        // Exact negation of isCsatExcluded over the same list.
        result = !excludedList.contains(currentScreen);
        return result;
    }

    /**
     * Keys come from string resources. Unset values are stored as "" rather than left out, except
     * the basket value, which is added only when the count is all digits.
     */
    public HashMap buildFeedbackParams(FragmentActivity host,
                                       String         pageName) {
        String basketCount =
                PreferenceStore.getPreferenceValue(host, "SHOP_CART_BADGE_COUNT");
        HashMap customeVarsMap = new HashMap();
        customeVarsMap.put(host.getString(R.string.pagetemplateid),
                (TextUtils.isEmpty(pageName)) ? "" : pageName);
        customeVarsMap.put(host.getString(R.string.gigyaid),
                (!TextUtils.isEmpty(PreferenceStore.getPreferenceValue(host, "USER_UID"))) ?
                        PreferenceStore.getPreferenceValue(host, "USER_UID") : "");
        String advantageNumberInPrefenceStore = PreferenceStore.getPreference(CookieHelper.application, "DRAC_REBMUN");
        // If the first preference is empty, the value from the encrypted preference is used
        // instead. Only a "true"/"false" flag saying whether one exists goes into the map.
        boolean isEncrypted = TextUtils.isEmpty(advantageNumberInPrefenceStore);
        if (isEncrypted) {
            advantageNumberInPrefenceStore = PreferenceStore.getEncryptedPreference(CookieHelper.application, "ADVANTAGE_CARD_ALTERNATE_ENCRYPTION_KEY");
        }
        boolean telreZaFromPref = !TextUtils.isEmpty(advantageNumberInPrefenceStore);
        customeVarsMap.put(host.getString(R.string.advantagecardflag), telreZaFromPref ? "true" : "false");
        // A non-empty USER_UID marks the user as registered; otherwise the user is a guest.
        customeVarsMap.put(host.getString(R.string.loginoption),
                (!TextUtils.isEmpty(PreferenceStore.getPreferenceValue(host, "USER_UID")) &&
                        PreferenceStore.getPreferenceValue(host, "USER_UID") != null) ?
                        host.getString(R.string.registered) : host.getString(R.string.guest));
        customeVarsMap.put(host.getString(R.string.sessionid),
                (!TextUtils.isEmpty(PreferenceStore.getPreferenceValue(CookieHelper.application,
                        "JSESSIONID"))) ?
                        PreferenceStore.getPreferenceValue(CookieHelper.application,
                                "JSESSIONID") : "");
        if (!TextUtils.isEmpty(basketCount) && TextUtils.isDigitsOnly(basketCount)) {
            customeVarsMap.put(host.getString(R.string.basketvalue), basketCount);
        }
        customeVarsMap.put(host.getString(R.string.userid),
                !TextUtils.isEmpty(PreferenceStore.getPreferenceValue(CookieHelper.application,
                        "USER_ID_FOR_GET_FEEDBACK")) ?
                        PreferenceStore.getPreferenceValue(CookieHelper.application,
                                "USER_ID_FOR_GET_FEEDBACK") :
                        "");
        customeVarsMap.put(host.getString(R.string.basketcontents),
                (!TextUtils.isEmpty(basketContents)) ? basketContents : "");
        return customeVarsMap;
    }
}
