package app.bridge

import android.content.Context
import android.util.Log
import app.common2.AppHelper
import com.calberel.android.framework.component.network.ServiceCallback
import com.calberel.android.framework.component.network.beans.ServiceResponse
import com.nornenix.flagship.android.app.ui.shop.activity.FaqResponseCallback
import com.nornenix.flagship.android.app.ui.shop.model.VatFaqResponse
import org.json.JSONArray

/**
 * One name for several roles, picked by the constructor:
 * - kind 11 (type, context, flag, callback): the VAT article request's service callback; the
 *   answer goes to the FAQ callback, and cookies are restored as the request ends;
 * - kind 16 (type alone): the sample buffer's data handle, which holds only its kind;
 * - the consent log context (api, parts): the consent API and the payload parts that
 *   CallbackHandler.logConsent stores.
 */
class MultiTypeHandler : ServiceCallback {
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val flag: Boolean
    @JvmField val payload: Any?

    /** The consent API that the logged consent goes to (consent log role). */
    @JvmField var consentApi: String? = null

    /** The consent payload's identifier, purposes and request information (consent log role). */
    @JvmField var consentParts: ConsentParts? = null

    constructor(kind: Int) {
        this.kind = kind
        this.target = null
        this.flag = false
        this.payload = null
    }

    constructor(kind: Int, target: Any?, flag: Boolean, payload: Any?) {
        this.kind = kind
        this.target = target
        this.flag = flag
        this.payload = payload
    }

    constructor(consentApi: String?, consentParts: ConsentParts?) {
        this.kind = -1
        this.target = null
        this.flag = false
        this.payload = null
        this.consentApi = consentApi
        this.consentParts = consentParts
    }

    /** The parts of a logged consent's payload. */
    class ConsentParts(
        @JvmField val identifier: String?,
        @JvmField val purposes: JSONArray?,
        @JvmField val requestInformation: String?
    )

    override fun getResponseClass(): Class<*> = VatFaqResponse::class.java

    override fun onStart() {}

    override fun onFinish() {
        AppHelper.restoreCookies(target as Context?)
    }

    /** The answer list's first element is the article (the class that getResponseClass gives). */
    override fun onResponse(serviceResponse: ServiceResponse<*>) {
        AppHelper.restoreCookies(target as Context?)
        (payload as FaqResponseCallback).onSuccess((serviceResponse.targetType as List<*>)[0])
    }

    override fun onSuccess(string: String?) {
        (payload as FaqResponseCallback).onSuccess(string)
    }

    override fun onError2(string: String?, throwable: Throwable?) {
        AppHelper.restoreCookies(target as Context?)
        Log.d("native_pdp_bundle", "onFailure: $string")
        (payload as FaqResponseCallback).onError(1234, "Service Unavailable")
    }
}
