package link

import android.content.Context
import android.net.Uri
import app.links.UrlLauncher

/**
 * Opens a link that an offer hands on, in the app that handles it (the browser for a web page),
 * through [UrlLauncher.openExternalUri]; the no-browser alert shows when nothing can open it.
 */
object LinkOpener {
    @JvmStatic
    fun open(context: Context, link: String) {
        UrlLauncher.openExternalUri(context, Uri.parse(link), false)
    }
}
