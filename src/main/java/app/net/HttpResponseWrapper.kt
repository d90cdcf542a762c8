package app.net

import com.android.volley.NetworkResponse

/**
 * A successful Volley response, as the ApiResponse of a PayloadRequest.
 */
class HttpResponseWrapper(@JvmField val networkResponse: NetworkResponse) : ApiResponse
