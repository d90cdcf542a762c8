package app.location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * The fused-location callback of two owners, chosen by kind: 0 hands each fix to AppStart's
 * LocationUpdateListener (a LocationListener), 1 sends each fix into LocationRepositoryImpl's flow, which stays open
 * until its collector cancels.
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
            else -> if (location != null) {
                (target as ProducerScope<Location>).trySend(location)
            }
        }
    }
}
