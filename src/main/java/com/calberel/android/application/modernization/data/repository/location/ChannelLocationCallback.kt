package com.calberel.android.application.modernization.data.repository.location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * Asked for one position when the last known one is missing: hands the first position that
 * arrives to the flow's channel and ends the flow, as the last-known path does.
 */
class ChannelLocationCallback(
    private val sendChannel: ProducerScope<Location>
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        sendChannel.trySend(location)
        sendChannel.close()
    }
}
