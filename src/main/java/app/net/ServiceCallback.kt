package app.net

import android.content.Context
import app.common2.AppHelper
import callback.BasketCallback
import callbacks.JwtCallback
import com.calberel.android.framework.component.network.beans.ServiceResponse
import com.google.gson.Gson
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.GetAddressDirectResponse
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.UniqodoApiResponse
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * One class for three roles, chosen by kind:
 * 2 a file cache entry (first is the cached File, second its metadata map);
 * 5 the Uniqodo offer redemption response (second is the BasketCallback that gets the parsed
 * UniqodoApiResponse or the error);
 * 6 the address lookup of the delivery address search (first is the DeliveryAddressActivity,
 * second its AddressSearchCallback, which gets the GetAddressDirectResponse or the error);
 * 8 the JWT callback of a consent answers update (first is the consent answers request, second
 * the checkout screen).
 */
class ServiceCallback(val kind: Int, val first: Any?, val second: Any?) :
    com.calberel.android.framework.component.network.ServiceCallback, JwtCallback {

    /** The JWT handed back for kind 8. */
    var jwt: Any? = null

    /** The cache entry's metadata (kind 2). */
    @Suppress("UNCHECKED_CAST")
    val metadata: Map<String, String>?
        get() = if (kind == 2) second as Map<String, String>? else null

    /** Opens the cached file (kind 2); null when it can't be read. */
    fun getData(): InputStream? {
        val file = first as? File ?: return null
        return try {
            FileInputStream(file)
        } catch (e: Exception) {
            null
        }
    }

    override fun getResponseClass(): Class<*> =
        if (kind == 6) GetAddressDirectResponse::class.java else UniqodoApiResponse::class.java

    override fun onError2(string: String?, throwable: Throwable?) {
        (second as? BasketCallback)?.onError(0, string ?: throwable?.message)
    }

    override fun onFinish() {
    }

    override fun onResponse(serviceResponse: ServiceResponse<*>?) {
        if (kind == 6) {
            AppHelper.restoreCookies(first as Context)
            (second as BasketCallback).onSuccess((serviceResponse?.targetType as List<*>)[0] as GetAddressDirectResponse)
        }
    }

    override fun onStart() {
    }

    override fun onSuccess(string: String?) {
        val callback = second as? BasketCallback ?: return
        try {
            callback.onSuccess(Gson().fromJson(string, UniqodoApiResponse::class.java))
        } catch (e: Exception) {
            callback.onError(0, e.message)
        }
    }

    override fun onSuccess(jwt: Any?) {
        // Nothing in the app sends the consent answers on; the token is kept with them.
        this.jwt = jwt
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        (second as? BasketCallback)?.onError(errorCode, errorMessage)
    }
}
