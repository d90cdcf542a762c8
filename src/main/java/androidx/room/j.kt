/*
 * Groups zero-argument suppliers and initializers selected by a: some return constants, new
 * Compose states, singletons or a Gson instance, and two reach hidden framework database methods
 * by reflection. Case 7 runs SDK setup: it tries migrating older stored data, then creates the
 * event history only while the event hub still has none, logging failures instead of throwing
 * them. Nothing here keeps state between calls.
 */
package androidx.room

import androidx.compose.runtime.mutableStateOf
import com.adobe.marketing.mobile.internal.eventhub.l
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.RegexUtils
import com.google.gson.Gson
import app.adobe.AdobeLog
import app.login3.LoginUtils
import kotlin.text.CharDirectionality

class j(@JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? = when (a) {
        // 0 to 6 are the invalidation tracker's and the framework database's own lambdas: refresh
        // is allowed, the refresh callbacks do nothing, and the hidden session methods are looked
        // up once (null where the platform lacks them).
        0 -> true
        1, 2, 3, 4 -> Unit
        5 -> threadSessionMethod()
        // Looks up beginTransaction on the session class that getThreadSession returns, with
        // parameters int, transaction listener, int and CancellationSignal; any reflection failure
        // yields null.
        6 -> threadSessionMethod()?.returnType?.let { session ->
            try {
                session.getDeclaredMethod(
                    "beginTransaction", Int::class.javaPrimitiveType,
                    android.database.sqlite.SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType, android.os.CancellationSignal::class.java
                )
            } catch (e: Throwable) {
                null
            }
        }
        7 -> {
            try {
                // A failed migration is only logged, and setup carries on to the event history.
                com.adobe.marketing.mobile.V4ToV5Migration().b()
            } catch (e: Exception) {
                AdobeLog.logError(
                    "MobileCore",
                    "MobileCore",
                    "Migration from V4 SDK failed with error - " + e.localizedMessage
                )
            }
            val eventHub = l.l
            // Because of this check, a second call keeps the first history instead of replacing
            // it.
            if (eventHub.j != null) {
                AdobeLog.logWarning(
                    "MobileCore",
                    "EventHub",
                    "Event history is already initialized"
                )
            } else {
                var eventHistory: com.adobe.marketing.mobile.internal.eventhub.history.b? = null
                try {
                    eventHistory = com.adobe.marketing.mobile.internal.eventhub.history.b()
                } catch (e2: Exception) {
                    AdobeLog.logWarning(
                        "MobileCore",
                        "EventHub",
                        "Event history initialization failed with exception " + e2.localizedMessage
                    )
                }
                // On failure this stores null, so a later call sees no history and tries again.
                eventHub.j = eventHistory
            }
            null
        }
        8 -> Unit
        9 -> Unit
        10 -> Unit
        11 -> Unit
        12 -> Unit
        13 -> {
            // Each call returns a new MutableState, so holding it across recompositions is up to
            // the caller.
            mutableStateOf(false);
        }

        14 -> {
            mutableStateOf("")
        }

        15 -> {
            mutableStateOf(false)
        }

        16 -> Unit
        17 -> Unit
        18 -> {
            RegexUtils
        }
        19 -> {
            DialogManager.getInstance()
        }
        20 -> {
            DialogManager.getInstance()
        }
        21 -> {
            DialogManager.getInstance()
        }
        22 -> {
            DialogManager.getInstance()
        }
        23 -> {
            DialogManager.getInstance()
        }
        24 -> {
            LoginUtils.isSessionValid()
        }
        // The standard library's directionality table: each value keyed by its directionality code.
        25 -> CharDirectionality.entries.associateBy { it.value }
        else -> {
            // Each call creates a new Gson instance rather than sharing one.
            Gson()
        }
    }

    /**
     * getThreadSession is not public, so the method is made accessible; any failure, including its
     * absence, gives null, and each call repeats the lookup.
     */
    private fun threadSessionMethod(): java.lang.reflect.Method? = try {
        android.database.sqlite.SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
    } catch (e: Throwable) {
        null
    }
}
