/*
 * Stand-in for the app upgrade configuration (not available here): which app versions are still
 * live and which newer version the customers are asked to install. The app asks for it as the
 * content of a Target location (AppUpgrade.Config_Service_URI of assets/appconfig.json, sent by
 * AppUpgradeCacheManager's foreground check through the marketing SDK), which the Target delivery
 * endpoint of HoldingPageService answers with the content that this service gives. The content is
 * read by the app as AppUpgradeServiceResponse: serviceStatus, "meta-inf" and appConfigParams, whose
 * "appUpgrade" holds the release (isUpgrade, allowAppUsage, messageTitle, messageBody,
 * messageRepeat, cacheTime, newAppVersion, currentLiveVersions; the flags as text). Without a
 * published release appConfigParams has no "appUpgrade", and the app drops any notice it kept.
 * The app itself compares its version with the release's.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AppUpgradeService {

    /** The Target location of the upgrade configuration, as assets/appconfig.json names it (AppUpgrade.Config_Service_URI). */
    static final String LOCATION = "app-upgrade";

    /** The hours for which the app keeps a notice before it asks again. */
    static final String CACHE_HOURS = "24";

    /** The published release: its version, whether it must be installed, and the versions still live. */
    private static volatile JsonObject release;

    private AppUpgradeService() {
    }

    static void register(LocalBackend backend) {
        HoldingPageService.LOCATIONS.put(LOCATION, AppUpgradeService::configuration);
    }

    /**
     * Publishes a new version. A forced upgrade leaves the app unusable until it is installed
     * (allowAppUsage "false"); otherwise the customer is only told of it. The live versions are the
     * ones that the app may still run as they are.
     */
    public static void release(String newVersion, boolean forced, String... liveVersions) {
        JsonArray live = new JsonArray();
        for (String version : liveVersions) {
            live.add(version);
        }
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("isUpgrade", "true");
        upgrade.addProperty("allowAppUsage", String.valueOf(!forced));
        upgrade.addProperty("messageTitle", "Update available");
        upgrade.addProperty("messageBody", "Version " + newVersion + " of the app is ready. "
                + (forced ? "Please update to keep using the app." : "Update now to get the latest features."));
        upgrade.addProperty("messageRepeat", "true");
        upgrade.addProperty("cacheTime", CACHE_HOURS);
        upgrade.addProperty("newAppVersion", newVersion);
        upgrade.add("currentLiveVersions", live);
        release = upgrade;
    }

    /** Takes the published release back: no version is to be installed. */
    public static void withdraw() {
        release = null;
    }

    /** The upgrade configuration as the app reads it. */
    private static JsonElement configuration() {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", "SUCCESS");
        JsonObject params = new JsonObject();
        params.add("serviceStatus", status.deepCopy());
        JsonObject current = release;
        if (current != null) {
            params.add("appUpgrade", current.deepCopy());
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("appVersion", current == null ? "" : current.get("newAppVersion").getAsString());
        meta.addProperty("brand", "shop");
        meta.addProperty("platform", "ANDROID");
        JsonObject content = new JsonObject();
        content.add("serviceStatus", status);
        content.add("meta-inf", meta);
        content.add("appConfigParams", params);
        return content;
    }
}
