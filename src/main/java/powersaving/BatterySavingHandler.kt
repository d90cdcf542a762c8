package powersaving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import java.lang.ref.WeakReference
import com.belritra.datacapture.core.internal.sdk.battery.AutoBatterySavingListener
import com.belritra.datacapture.core.source.BatterySavingMode

/**
 * Decides whether a capture mode's camera saves battery: ON and OFF fix the answer, AUTO follows
 * the system's power-save mode. [onBatterSavingEnable] hears the answer whenever the mode is set
 * and, in AUTO mode, whenever the system's power-save mode changes.
 */
class BatterySavingHandler(context: Context) {

    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    @JvmField
    var batterySavingMode: BatterySavingMode = BatterySavingMode.AUTO

    var onBatterSavingEnable: ((Boolean) -> Unit)? = null

    private val powerSaveListener = AutoBatterySavingListener(this)

    init {
        val handlerRef = WeakReference(this)
        val appContext = context.applicationContext
        appContext.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val handler = handlerRef.get()
                    if (handler == null) {
                        appContext.unregisterReceiver(this)
                        return
                    }
                    handler.powerSaveListener(handler.powerManager.isPowerSaveMode)
                }
            },
            IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED),
        )
    }

    /** Whether the camera should save battery now. */
    fun isEnabled(): Boolean = when (batterySavingMode) {
        BatterySavingMode.ON -> true
        BatterySavingMode.OFF -> false
        BatterySavingMode.AUTO -> powerManager.isPowerSaveMode
    }

    /** Sets the mode and tells the listener the answer that follows from it. */
    fun setMode(mode: BatterySavingMode) {
        batterySavingMode = mode
        onBatterSavingEnable?.invoke(isEnabled())
    }
}
