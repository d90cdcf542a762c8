package power

import android.content.Context
import android.content.IntentFilter
import android.os.PowerManager
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the device's battery saver: MultiActionReceiver's power-save branch (mode 18) stores
 * each change in [isPowerSaveMode] and stops the monitoring once no listener is left.
 */
class PowerSaveMonitor(context: Context) {

    private val context: Context = context.applicationContext

    @JvmField
    val powerManager: PowerManager? = context.getSystemService(Context.POWER_SERVICE) as PowerManager?

    @Volatile
    @JvmField
    var isPowerSaveMode: Boolean = powerManager?.isPowerSaveMode ?: false

    @JvmField
    val listeners = CopyOnWriteArrayList<Any>()

    private var receiver: MultiActionReceiver? = MultiActionReceiver(this, MultiActionReceiver.ACTION_R).also {
        this.context.registerReceiver(it, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
    }

    fun stopMonitoring() {
        val registered = receiver ?: return
        receiver = null
        context.unregisterReceiver(registered)
    }
}
