/*
 * Builds a UrlBuilder from a value picked from the remote config, falling back to the Airship
 * options only when enabled, and also exposes those options and a numeric platform id.
 */
package net.fenredex

import android.os.Build
import com.google.firebase.crashlytics.internal.common.h_2
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.http.f
import com.urbanairship.m

class RemoteConfigLoader(
    val configProvider: h_2,
    val requestSession: f,
    val configObserver: RemoteConfigManager,
    val platformProvider: m
) {

    val airshipOptions: AirshipConfigOptions
        get() = (configProvider.b as UAirship).d

    /**
     * Computed once at construction: false on Huawei devices (case-insensitive), when option B is
     * true, or when option D is non-null.
     */
    val enabled: Boolean = (!"huawei".equals(Build.MANUFACTURER, ignoreCase = true) && !airshipOptions.B) && airshipOptions.D == null

    fun getConfigSettings(): UrlBuilder {
        val config = configObserver.getRemoteConfig()
        val url = firstNonEmpty(config.a?.b, airshipOptions.c, enabled)
        return UrlBuilder(url)
    }

    val platformId: Int
        get() = platformProvider.a().toInt()

    companion object {
        // Examples: ("a", "b", true) gives "a"; ("", "b", true) gives "b"; (null, "b", false)
        // gives null.
        fun firstNonEmpty(primary: String?, fallback: String?, allowFallback: Boolean): String? {
            if (!primary.isNullOrEmpty()) {
                return primary
            }
            return if (allowFallback && !fallback.isNullOrEmpty()) fallback else null
        }
    }
}
