package network

import android.telephony.PhoneStateListener
import android.telephony.TelephonyDisplayInfo

/**
 * Registered for a moment on a 4G connection to learn from the display info whether the network
 * is really 5G non-standalone; the result goes to the tracker.
 */
@Suppress("DEPRECATION")
class DisplayInfoListener(private val tracker: NetworkTypeTracker?) : PhoneStateListener() {

    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        val overrideType = telephonyDisplayInfo.overrideNetworkType
        val is5gNsa = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE ||
            overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
        NetworkTypeTracker.updateNetworkType(tracker, if (is5gNsa) 10 else 5)
    }
}
