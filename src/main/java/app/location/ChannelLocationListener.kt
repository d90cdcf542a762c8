package app.location

import android.location.Location
import android.os.Bundle
import com.calberel.android.cui.worker.GPSLocationWorker
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * The fused-location callback of three owners, chosen by kind: 0 hands each fix to AppStart's
 * LocationUpdateListener (a LocationListener), 1 sends each fix into LocationRepositoryImpl's flow, which stays open
 * until its collector cancels, 2 hands GPSLocationWorker's fix to its waiting receivers under result code 1 and
 * BUNDLE_LOCATION, as LocationResult reads it.
 */
class ChannelLocationListener(@JvmField val target: Any, @JvmField val kind: Int) : LocationCallback() {

    @Suppress("UNCHECKED_CAST")
    override fun onLocationResult(result: LocationResult) {
        val location: Location? = result.lastLocation
        when (kind) {
            // A result always holds at least one location, so lastLocation is not null here.
            0 -> if (location != null) {
                (target as LocationListener).onLocationChanged(location)
            }
            2 -> if (location != null) {
                (target as GPSLocationWorker).notifyResultReceivers(1, Bundle().apply { putParcelable("BUNDLE_LOCATION", location) })
            }
            else -> if (location != null) {
                (target as ProducerScope<Location>).trySend(location)
            }
        }
    }
}
