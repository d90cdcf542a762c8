/*
 * Handles the result of the one-shot current-location request for LocationRepositoryImpl's flow. A
 * non-null fix is sent and the channel closed, so the flow ends after that value. A null fix
 * starts one-second updates through the given callback instead.
 */
package com.calberel.android.application.modernization.data.repository.location

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

class LocationResultHandler(
    private val sendChannel: ProducerScope<Location>,
    private val locationCallbackRef: Ref.ObjectRef<Any>,
    private val locationCallback: ChannelLocationCallback,
    private val repository: LocationRepositoryImpl
) : Function1<Location?, Unit> {

    override fun invoke(location: Location?) {
        if (location != null) {
            sendChannel.trySend(location)
            sendChannel.close()
        } else {
            // No current location: fall back to location updates
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L)
                .setMaxUpdateDelayMillis(2000L)
                .build()

            // Recorded in the shared reference so that the repository's awaitClose removes these
            // updates.
            locationCallbackRef.element = locationCallback
            repository.fusedLocationClient.requestLocationUpdates(
                request, locationCallback, Looper.getMainLooper()
            )
        }
    }
}
