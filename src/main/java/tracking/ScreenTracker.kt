package tracking

import android.app.Activity
import com.calberel.android.application.model.PreferenceStore
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports the screen an activity shows to Firebase Analytics, only while the user has accepted
 * performance tracking (APP_CONSENT_PERFORMANCE_SELECTION), as the app's other screen trackers do.
 */
object ScreenTracker {

    const val TAG: String = "ScreenTracker"

    /**
     * The screen class defaults to the activity's simple name.
     */
    @JvmStatic
    fun trackScreen(activity: Activity, screenName: String?) {
        trackScreen(activity, screenName, activity.javaClass.simpleName)
    }

    /**
     * [screenClass] groups the screen (for example "AdCard" or "Offers") in place of the activity's
     * class name.
     */
    @JvmStatic
    fun trackScreen(activity: Activity, screenName: String?, screenClass: String?) {
        if (java.lang.Boolean.parseBoolean(
                PreferenceStore.readString(activity, "APP_CONSENT_PERFORMANCE_SELECTION")
            )
        ) {
            FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, screenName, screenClass)
        }
    }
}
