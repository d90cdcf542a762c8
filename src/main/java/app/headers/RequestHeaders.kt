package app.headers

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.chatbot.ShopConfig
import app.config2.ShopUtils
import com.calberel.android.framework.core.R

class RequestHeaders(val context: Context) {

    fun getHeaders(): LinkedHashMap<String, String> {
        // A LinkedHashMap keeps the headers in insertion order, so User-Agent always comes first.
        val headers = linkedMapOf<String, String>()
        headers["User-Agent"] = context.defaultHeaderUserAgent()

        // Update holding code bypass key
        val holdingBypass: String? = ShopConfig.getHoldingBypassValue()
        // The header is left out entirely when no bypass value is configured.
        holdingBypass?.let { key ->
            headers["HoldingBypass"] = key
        }

        headers["Host"] =
            ShopUtils.lookupString("HomeRedesign", "Host")!!
        headers["siteId"] =
            if (ShopUtils.lookupString("HomeRedesign", "Host")!!.contains("shop-ie.example")) "ROI" else "UK"
        headers["x-client-id"] =
            ShopUtils.lookupString("Shop", "x-client-id")!!
        headers["channel"] = "Mobile"

        return headers
    }

    private fun Context.defaultHeaderUserAgent(): String {

        // Construct the header value comprising app identification elements of: app name,
        // app version,
        // app package name,
        // build number,
        // followed by the operating system version and device model.
        val headerUserAgentApp = StringBuilder(64)

        // Get the application name
        var headerUserAgentValueApp: String? = "Clare"

        headerUserAgentApp.append(headerUserAgentValueApp ?: "Clare")
        headerUserAgentApp.append("/")

        val packageInfo: PackageInfo? = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.message
            null
        }
        // A failed package lookup reaches here as null, so this throws IllegalStateException
        // instead of building a partial header.
        val info = checkNotNull(packageInfo)

        // Get application version, first four characters only
        headerUserAgentApp.append(info.versionName?.take(4))

        // Get application package name
        headerUserAgentApp.append(" (")
        headerUserAgentApp.append(info.packageName)
        headerUserAgentApp.append("; build:")
        headerUserAgentApp.append(getString(R.string.application_build_number))

        // Operating system version, always with at least one "." separator
        var headerUserAgentValueOSVersion = Build.VERSION.RELEASE
        // Adds ".0" only when the release has no dot, e.g. "14" becomes "14.0", while "5.1" stays
        // as it is.
        headerUserAgentValueOSVersion =
            if (headerUserAgentValueOSVersion.contains(".")) headerUserAgentValueOSVersion else headerUserAgentValueOSVersion + ".0"

        var headerUserAgentValueOS: String? = "AOS"
        headerUserAgentApp.append("; ").append(headerUserAgentValueOS).append(" ")
        headerUserAgentApp.append(headerUserAgentValueOSVersion) // e.g. 5.0
        headerUserAgentApp.append("; ")

        // Add device model on release builds of the OS
        if ("REL" == Build.VERSION.CODENAME) {
            val deviceName = Build.MODEL
            if (deviceName.isNotEmpty()) {
                headerUserAgentApp.append(deviceName)
                headerUserAgentApp.append(")") // closing the (
            }
        }

        // Add user-agent header value to the request
        return headerUserAgentApp.toString()
    }
}
