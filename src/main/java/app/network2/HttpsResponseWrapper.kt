/*
 * Holds a native HTTPS response as a ResponseWrapperType.
 */
package app.network2

import com.belritra.datacapture.core.internal.module.https.NativeHttpsResponse

class HttpsResponseWrapper(val response: NativeHttpsResponse) : ResponseWrapperType
