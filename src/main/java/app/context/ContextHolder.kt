package app.context

import android.content.Context
import android.net.ConnectivityManager

/**
 * System services that the network code reads from the application context; null until the
 * application has started (CookieHelper.application is set).
 */
object ContextHolder {
    @JvmStatic
    val connectivityManager: ConnectivityManager?
        get() = CookieHelper.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
}
