// Stand-in for the OneTrust consent SDK (no registry serves it). The real SDK downloads its banner,
// preference centre and vendor data from the publisher's CDN and shows its own consent views. Here
// startSDK downloads the banner data of the domain and language from the CDN location it is given
// (the local backend's ConsentService on this machine, AppConsent.one_trust_cdn_location) and keeps
// it, as the real SDK keeps its data between starts; it reports a failure when nothing can be
// downloaded. No consent views are drawn. Consent choices are kept in the app's SharedPreferences
// and read back.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class OTPublishersHeadlessSDK {
    private static final String PREFS = "OTPublishersHeadlessSDK";
    private final SharedPreferences preferences;
    /** The banner data that startSDK downloaded, here or at an earlier start; null before any. */
    private JSONObject bannerData;
    private JSONObject vendorList;
    private JSONObject googleConsentModeData;
    private OTEventListener eventListener;
    private OTUXParams uxParams;
    public final OTVendorUtils otVendorUtils = new OTVendorUtils();

    public OTPublishersHeadlessSDK(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String kept = preferences.getString("banner_data", null);
        try {
            bannerData = kept == null ? null : new JSONObject(kept);
        } catch (JSONException e) {
            bannerData = null;
        }
    }

    /**
     * Downloads the banner data of the domain and language (cdnLocation/domain/language.json) on a
     * background thread and reports to the callback on the main thread, as the real SDK does.
     */
    public void startSDK(String cdnLocation, String domainIdentifier, String languageCode, Object sdkParams,
            boolean loadOffline, OTCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        cdnLocation + "/" + domainIdentifier + "/" + languageCode + ".json").openConnection();
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                JSONObject data;
                try (InputStream in = connection.getInputStream()) {
                    data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                preferences.edit().putString("banner_data", data.toString()).apply();
                main.post(() -> {
                    bannerData = data;
                    callback.onSuccess(new OTResponse("OT_SUCCESS", 0, "Data downloaded for domain " + domainIdentifier));
                });
            } catch (IOException | JSONException | RuntimeException e) {
                OTResponse response = new OTResponse("OT_ERROR", 1, "No data could be downloaded for domain "
                        + domainIdentifier + " from " + cdnLocation + ": " + e.getMessage());
                main.post(() -> callback.onFailure(response));
            }
        }).start();
    }

    /** The banner is due when its data was downloaded and no consent has been given yet. */
    public boolean shouldShowBanner() {
        if (bannerData == null) {
            return false;
        }
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith("group_")) {
                return false;
            }
        }
        return true;
    }

    public void addEventListener(Activity activity, OTEventListener listener) {
        eventListener = listener;
    }

    public void setOTUXParams(OTUXParams params) {
        uxParams = params;
    }

    public void showPreferenceCenterUI(Activity activity) {
        showPreferenceCenterUI(activity, null);
    }

    /**
     * The preference centre needs the downloaded data; without it the SDK takes no action.
     */
    public void showPreferenceCenterUI(Activity activity, OTConfiguration configuration) {
        if (eventListener == null) {
            return;
        }
        if (bannerData == null) {
            eventListener.onSDKNoAction("preference_center");
        } else {
            eventListener.onShowPreferenceCenter(new OTUIDisplayReason(200, "preference center shown"));
        }
    }

    public JSONObject getBannerData() {
        return bannerData;
    }

    public JSONObject getVendorListUI(String vendorListMode) {
        return vendorList;
    }

    public JSONObject getOTGoogleConsentModeData() {
        return googleConsentModeData;
    }

    /** 1 given, 0 refused, -1 when no choice is known for the group. */
    public int getConsentStatusForGroupId(String groupId) {
        return preferences.getInt("group_" + groupId, -1);
    }

    public int getConsentStatusForSDKId(String sdkId) {
        return preferences.getInt("sdk_" + sdkId, -1);
    }

    /** Records the user's choice for a purpose group: 1 given, 0 refused. */
    public void updatePurposeConsent(String groupId, boolean consent) {
        preferences.edit().putInt("group_" + groupId, consent ? 1 : 0).apply();
    }

    /**
     * Commits the recorded choices, keeping how the user made them (banner or preference centre); an
     * "Allow All" or "Reject All" gives or refuses every group of the banner data.
     */
    public void saveConsent(String interactionType) {
        SharedPreferences.Editor editor = preferences.edit();
        JSONArray groups = bannerData == null ? null : bannerData.optJSONArray("Groups");
        boolean all = interactionType.endsWith("Allow All");
        if (groups != null && (all || interactionType.endsWith("Reject All"))) {
            for (int index = 0; index < groups.length(); index++) {
                editor.putInt("group_" + groups.optJSONObject(index).optString("GroupId"), all ? 1 : 0);
            }
        }
        editor.putString("interaction_type", interactionType)
                .putLong("interaction_time", System.currentTimeMillis()).apply();
    }

    /** Records one choice for every SDK whose id the array holds: 1 given, 0 refused. */
    public void updateAllSDKConsentStatus(JSONArray sdkIds, boolean consent) {
        SharedPreferences.Editor editor = preferences.edit();
        for (int index = 0; index < sdkIds.length(); index++) {
            editor.putInt("sdk_" + sdkIds.optString(index), consent ? 1 : 0);
        }
        editor.apply();
    }

    /** Records one choice for all vendors of a vendor list (such as the IAB or Google list). */
    public void updateAllVendorsConsentLocal(String vendorListMode, boolean consent) {
        preferences.edit().putInt("all_vendors_" + vendorListMode, consent ? 1 : 0).apply();
    }

    /** Records the choice for one vendor of a vendor list (such as the Google list). */
    public void updateVendorConsent(String vendorListMode, String vendorId, boolean consent) {
        preferences.edit().putInt("vendor_" + vendorListMode + "_" + vendorId, consent ? 1 : 0).apply();
    }

    public void updatePurposeLegitInterest(String groupId, boolean legitimateInterest) {
        preferences.edit().putInt("li_" + groupId, legitimateInterest ? 1 : 0).apply();
    }

    /** A script that hands the known group choices to the web page's consent banner. */
    public String getOTConsentJSForWebView() {
        JSONObject groups = new JSONObject(preferences.getAll());
        return "window.OTConsentGroups = " + groups + ";";
    }

    public void clearOTSDKData() {
        preferences.edit().clear().apply();
        bannerData = null;
        vendorList = null;
        googleConsentModeData = null;
    }
}
