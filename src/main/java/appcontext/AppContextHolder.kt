package appcontext

import android.app.Application
import android.content.Context
import modules.framework.base.core.state.AppState

/**
 * The running application for code that has no Context of its own. The Application class records
 * itself in AppState when it is created; this reads it from there.
 */
object AppContextHolder {

    /** The application as a Context, taken when this holder is first used (after start up). */
    @JvmField
    val context: Context? = AppState.application

    val application: Application
        get() = AppState.application ?: throw IllegalStateException("The application has not been created yet")

    val applicationContext: Context
        get() = application.applicationContext

    val appContext: Context
        get() = application

    @JvmStatic
    fun getContext(): Context = application

    /**
     * What the capture controllers leave with the application while it runs: each adds its own
     * callback when it is made. Made when the first controller asks for it.
     */
    val instance: Lazy<Callbacks> = lazy { Callbacks() }

    /** The capture controllers' callbacks; changed under this object's monitor. */
    class Callbacks {
        @JvmField
        val callbacks = ArrayList<Any>()
    }
}
