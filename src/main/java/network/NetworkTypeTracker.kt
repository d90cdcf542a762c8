package network

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the device's current network type code (as MultiActionReceiver's connectivity branch maps
 * it: 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 cellular, 7 ethernet, 8 other, 9 5G SA,
 * 10 5G NSA) and tells its listeners when it changes.
 */
class NetworkTypeTracker {

    fun interface Listener {
        fun onNetworkTypeChanged(networkType: Int)
    }

    @JvmField
    val listeners = CopyOnWriteArrayList<Listener>()

    @Volatile
    @JvmField
    var networkType: Int = 0

    companion object {
        /**
         * A null tracker (the receiver's owner is gone) ignores the update; an unchanged type
         * notifies nobody.
         */
        @JvmStatic
        fun updateNetworkType(tracker: NetworkTypeTracker?, type: Int) {
            if (tracker == null) {
                return
            }
            synchronized(tracker) {
                if (tracker.networkType == type) {
                    return
                }
                tracker.networkType = type
            }
            for (listener in tracker.listeners) {
                listener.onNetworkTypeChanged(type)
            }
        }
    }
}
