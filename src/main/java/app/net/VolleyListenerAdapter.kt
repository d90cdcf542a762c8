package app.net

import com.android.volley.Response
import com.android.volley.VolleyError
import com.lorrovia.sdk.ubform.utils.ext.d_2

/**
 * Hands a PayloadRequest's response or error on to the feedback SDK's listener; one adapter serves
 * as both of the request's listeners.
 */
class VolleyListenerAdapter(private val listener: d_2) : Response.Listener<ApiResponse>, Response.ErrorListener {
    override fun onResponse(response: ApiResponse) {
        listener.onResponse(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        listener.onError(error)
    }
}
