package app.transport

import android.content.Context
import com.belritra.datacapture.core.internal.sdk.data.NativeDataTransportType
import datatransport.DataTransportWrapper

/**
 * The HTTPS data transport that a capture controller hands to its native context, with the
 * application context it works in. The native context (a stand-in) opens no connection, so its
 * listener is told of none.
 */
class DataTransportImpl(val context: Context?) : DataTransportWrapper(NativeDataTransportType.HTTPS)
