/*
 * Looks up localized strings among the app's string resources by key and falls back to the
 * supplied default when none matches.
 */
package localization.android

import android.content.Context
import android.content.res.Resources
import appcontext.AppContextHolder
import com.belritra.internal.sdk.bar.Localizer

class ResourceLocalizer(context: Context) : Localizer() {
    private val resources: Resources = context.resources

    override fun getLocalizedString(key: String, defaultLocalizer: String): String {
        val identifier = AppContextHolder.getContext().resources.getIdentifier(
            /* name = */ key,
            /* defType = */ "string",
            /* defPackage = */ AppContextHolder.getContext().packageName
        )
        // getIdentifier returns 0 when no string resource has this name in the app package, so 0
        // selects the default.
        return if (identifier != 0) {
            resources.getString(identifier)
        } else {
            defaultLocalizer
        }
    }
}
