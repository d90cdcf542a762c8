/*
 * Turns fused-provider location results into a Flow of Location, started anew for each collector.
 * The continuous flag chooses between asking once for the current location and registering for
 * repeated high-accuracy updates. Whichever callback gets registered is recorded in a shared
 * reference, which LocationResultHandler may also fill. awaitClose then removes that callback when
 * the collector stops or the channel closes.
 */
package com.calberel.android.application.modernization.data.repository.location

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import app.location.ChannelLocationListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref

class LocationRepositoryImpl(
    val fusedLocationClient: FusedLocationProviderClient
) {

    @SuppressLint("MissingPermission")
    fun getLocationUpdates(): Flow<Location> = callbackFlow {

        val continuous = true
        // Holds the callback registered for updates, removed again on close
        val locationCallback = Ref.ObjectRef<Any>()
        var cancellationTokenSource: CancellationTokenSource? = null
        try {
            val channelLocationCallback = ChannelLocationCallback(this)
            if (!continuous) {
                cancellationTokenSource = CancellationTokenSource()
                // One-shot path. A null result goes to LocationResultHandler, which falls back to
                // updates, and a failure closes the flow with the exception.
                fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY,
                    cancellationTokenSource.token)
                    .addOnSuccessListener(
                        OnSuccessListener(
                            LocationResultHandler(
                                this,
                                locationCallback,
                                channelLocationCallback,
                                this@LocationRepositoryImpl
                            )
                        )
                    )
                    .addOnFailureListener(OnFailureListener { exception ->
                        close(exception) }
                    )
            } else {
                // Continuous location updates
                val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
                    .setMinUpdateIntervalMillis(5000L) // 5 seconds
                    .setMaxUpdateDelayMillis(10000L) // 10 seconds
                    .setWaitForAccurateLocation(true)
                    .build()

                val channelLocationListener = ChannelLocationListener(this, 1)
                // Stored before registering so that awaitClose can unregister it, casting it back
                // to LocationCallback.
                locationCallback.element = channelLocationListener
                fusedLocationClient.requestLocationUpdates(request, channelLocationListener, Looper.getMainLooper())
            }
        } catch (e: Exception) {
            // Any setup error closes the channel, so the collector receives that exception.
            close(e)
        }

        // Suspends until the collector stops or the channel closes, keeping the registration alive
        // for as long as the flow is collected.
        awaitClose {
            // Remove location updates
            locationCallback.element?.let {
                fusedLocationClient.removeLocationUpdates(it as LocationCallback)
            }
            // Cancels a pending one-shot request. It stays null on the continuous path.
            cancellationTokenSource?.cancel()
        }
    }
}
