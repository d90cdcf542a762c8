/*
 * Relays each transport event, including null data and errors, unchanged to the wrapped listener,
 * giving DataTransportWrapper its own listener instance around whatever listener a caller
 * supplies.
 */
package datatransport

import com.belritra.datacapture.core.internal.sdk.data.NativeDataTransportError
import com.belritra.datacapture.core.internal.sdk.data.NativeDataTransportListener

class DataTransportListenerWrapper(private val impl: NativeDataTransportListener) : NativeDataTransportListener() {

    override fun onConnected() {
        impl.onConnected()
    }

    override fun onDataReceived(data: ByteArray?) {
        impl.onDataReceived(data)
    }

    override fun onDisconnected() {
        impl.onDisconnected()
    }

    override fun onError(error: NativeDataTransportError?) {
        impl.onError(error)
    }
}
