/*
 * Dispatches several unrelated callbacks through one untyped target, which each callback casts to
 * the type it needs: a login dialog fragment for deactivation results, a stacked cards view for
 * card events, a login activity for page loads and a network executor for hits. Which target is
 * valid therefore depends on the interface the caller uses the handler through. sendWithCallback
 * reads a hit's JSON into a URL, body, content type and timeout, builds a request with b and hands
 * it to the executor. Hits without a URL are logged, completed and not sent.
 */
package app.login

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.adobe.marketing.mobile.services.HttpMethod
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity
import com.google.gson.JsonObject
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.StackedCardsView
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.ui.fragment.CommonWebFragment
import com.calberel.android.cui.ui.fragment.PageFinishedListener
import com.veltatia.mobile.walgreen.StoreUtils
import com.onetrust.otpublishers.headless.Internal.Event.b

import app.adobe.AdobeLog
import app.adobe.DataEntity
import app.adobe.HitSender
import app.adobe.NetworkRequestExecutor
import app.callback.CallbackDispatcher
import app.common2.AppHelper
import app.login2.LoginDialogFragment
import callback.ResponseCallback
import app.ui.carousel.CardsResultHandler
import app.ui.carousel.ClickLambda

import kotlin.text.Charsets

import org.json.JSONObject

/**
 * Every override casts target on each call, so a null or mismatched target makes that callback
 * throw.
 */
class LoginCallbackHandler(var target: Any?) :
    PageFinishedListener, ResponseCallback, CardsResultHandler, HitSender {

    /**
     * Leaves target null, so it has to be assigned before any callback fires.
     */
    constructor() : this(null)

    override fun onError(errorCode: Int, errorMessage: String?) {
        val loginDialogFragment = target as LoginDialogFragment
        // Clearing the flag lets the user confirm deactivation again after the failure screen.
        loginDialogFragment.isDeactivateConfirmed = false
        LoginDialogFragment.navigateToDeactivateFailure(loginDialogFragment)
    }

    override fun resolveVersion(oldText: String, newText: String): Int? {
        // Yields null when the view has no card event listener.
        return (target as StackedCardsView)
            .getCardEventListener()?.resolveVersion(oldText, newText)
    }

    override fun send(entity: DataEntity): Int {
        // A constant that ignores the entity.
        return 30
    }

    /** The queue's retry delay, in seconds: the same 30 that send gives. */
    override fun getFlushType(hit: DataEntity): Int = send(hit)

    override fun sendWithCallback(entity: DataEntity, processingResult: CallbackDispatcher) {
        // A null payload becomes an empty string, which JSONObject rejects, so it lands in the
        // empty-object fallback.
        val payload = entity.data ?: ""

        val jsonObject = try {
            JSONObject(payload)
        } catch (e: Exception) {
            // Malformed JSON gives an empty object, whose empty URL routes the hit to the drop
            // path instead of throwing.
            JSONObject()
        }

        val url = jsonObject.optString("url")
        val body = jsonObject.optString("body")
        val contentType = jsonObject.optString("contentType")
        var timeout = jsonObject.optInt("timeout", 0)

        // A missing timeout reads as 0, so zero and negative values both fall back, e.g.
        // "timeout": -5 becomes 2.
        if (timeout <= 0) {
            timeout = DEFAULT_TIMEOUT_SEC
        }

        val request = if (url.isEmpty()) {
            AdobeLog.logWarning("Signal", "SignalHitProcessor", "Failed to build Signal request (URL is null).")
            null
        } else {
            // A non-empty body switches to POST, e.g. {"url":"u","body":"a=1"} posts with no
            // Content-Type header unless contentType is set.
            val method = if (body.isEmpty()) HttpMethod.GET else HttpMethod.POST
            val headers = if (contentType.isEmpty()) {
                emptyMap<String, String>()
            } else {
                mapOf("Content-Type" to contentType)
            }
            // The one timeout value fills both of b's last two arguments.
            b(
                url,
                method,
                body.toByteArray(Charsets.UTF_8),
                headers,
                timeout,
                timeout
            )
        }

        // Reached only when the URL was empty.
        if (request == null) {
            AdobeLog.logWarning(
                "Signal",
                "SignalHitProcessor",
                "Drop this data entity as it's not able to convert it to a valid Signal request: ${entity.data}"
            )
            // Completing with true and returning means this hit is finished without any request
            // being sent.
            processingResult.complete(true)
            return
        }
        (target as NetworkRequestExecutor).sendRequest(
            request,
            CallbackDispatcher(28, processingResult, request)
        )
    }

    override fun setHandler(cardData: ClickLambda) {
        (target as StackedCardsView).getCardEventListener()
            ?.setHandler(cardData)
    }

    override fun onPageFinished() {
        try {
            val loginActivity = target as LoginActivity
            // Inclusive popping removes the CommonWebFragment entry itself along with everything
            // above it.
            loginActivity.getSupportFragmentManager()
                .popBackStackImmediate(
                    CommonWebFragment::class.java.name,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
        } catch (e: Exception) {
            val defaultText = AppHelper.defaultText
            // Failures, including a target that isn't a LoginActivity, are logged and swallowed.
            StoreUtils.logErrorMessage(e, "LoginActivity")
        }
    }

    override fun onSuccess(o: Any?) {
        val jsonResponse = o as JsonObject?

        val loginDialogFragment = target as LoginDialogFragment
        // Both IDs come from stored preferences, not from the response.
        val gigId = PreferenceStore.getString(loginDialogFragment.getContext(), "USER_UID")
        val userId = PreferenceStore.getString(loginDialogFragment.getContext(), "USER_ID_FOR_GET_FEEDBACK")

        loginDialogFragment.isDeactivateConfirmed = false

        val intent = Intent()
        intent.putExtra("gigyaId", gigId)
        intent.putExtra("userId", userId)
        intent.putExtra("BTT_TIMER", loginDialogFragment.deactivateTimer)
        // Throws if the fragment is no longer attached to an activity.
        val context: Context = loginDialogFragment.getActivity()!!
        val intentClass = Intent(intent)
        // The success activity is named by a class-name string, so it resolves only when launched.
        intentClass.setComponent(
            ComponentName(
                context,
                "com.nornenix.flagship.android.app.ui.login.activity.DeactivateAccountSuccessActivity"
            )
        )
        context.startActivity(intentClass)
    }

    /** A plain-text answer to the deactivation: the same success screen, whose answer isn't read. */
    override fun onSuccess(response: String?) = onSuccess(null as Any?)

    companion object {
        // Seconds used whenever the hit's timeout is zero or negative.
        private const val DEFAULT_TIMEOUT_SEC = 2
    }
}
