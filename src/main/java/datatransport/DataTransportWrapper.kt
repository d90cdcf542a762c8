/*
 * Base for transports of one fixed type: getType returns the type given at construction, and
 * setListener stores the caller's listener inside a fresh DataTransportListenerWrapper.
 */
package datatransport

import com.belritra.datacapture.core.internal.sdk.data.NativeDataTransport
import com.belritra.datacapture.core.internal.sdk.data.NativeDataTransportListener
import com.belritra.datacapture.core.internal.sdk.data.NativeDataTransportType

abstract class DataTransportWrapper(private val type: NativeDataTransportType) : NativeDataTransport() {

    /**
     * Reading this before setListener throws UninitializedPropertyAccessException; each later
     * setListener replaces it.
     */
    lateinit var listenerWrapper: DataTransportListenerWrapper

    final override fun getType(): NativeDataTransportType = type

    final override fun setListener(listener: NativeDataTransportListener) {
        listenerWrapper = DataTransportListenerWrapper(listener)
    }
}
