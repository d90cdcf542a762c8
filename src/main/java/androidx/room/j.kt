package androidx.room

import androidx.compose.runtime.mutableStateOf
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.adobe.marketing.mobile.internal.eventhub.l
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.RegexUtils
import com.google.gson.Gson
import helpers.JsonHelper
import app.adobe.AdobeLog
import app.login3.LoginUtils
import kotlin.text.CharDirectionality

class j(@JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? = when (a) {
        0 -> TriggerBasedInvalidationTracker.e()
        1 -> TriggerBasedInvalidationTracker.b()
        2 -> TriggerBasedInvalidationTracker.a()
        3 -> TriggerBasedInvalidationTracker.f()
        4 -> TriggerBasedInvalidationTracker.d()
        5 -> FrameworkSQLiteDatabase.e()
        6 -> FrameworkSQLiteDatabase.a()
        7 -> {
            // A failed migration is logged and swallowed so that event history setup still runs.
            try {
                com.adobe.marketing.mobile.internal.migration.b().a()
            } catch (e: Exception) {
                AdobeLog.logError(
                    "MobileCore",
                    "MobileCore",
                    "Migration from V4 SDK failed with error - " + e.localizedMessage
                )
            }
            val eventHub = l.l
            // Event history is set up once. Later calls only log a warning and keep the existing
            // one.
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
                        JsonHelper.appendException(
                            e2,
                            StringBuilder("Event history initialization failed with exception ")
                        )
                    )
                }
                // If construction failed this stays null, so the next call tries again.
                eventHub.j = eventHistory
            }
            // This branch returns null rather than Unit.
            null
        }
        // Selectors 8 to 12, 16 and 17 do nothing.
        8 -> Unit
        9 -> Unit
        10 -> Unit
        11 -> Unit
        12 -> Unit
        13 -> {
            // Each call makes a new state holder. Callers must keep it, or the value is lost when
            // they run again.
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
        25 -> CharDirectionality.a()
        else -> {
            // Selectors above 25 get a new Gson instance on every call.
            Gson()
        }
    }
}
