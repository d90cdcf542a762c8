/*
 * Adapts one held object to subtitle, page-finished, JSON-response and card-carousel callbacks.
 * Each method casts that object to the type it needs. The subtitle methods describe one event at
 * time 0, whose cues are the held list. onPageFinished and onResponse hand any exception to
 * StoreUtils.logErrorMessage, while the card and cue methods let a failed cast propagate.
 */
package ui.callback

import android.view.KeyEvent
import android.appcompat.base.BottomNavBaseActivity
import app.callbacks3.JsonCallback
import app.common2.AppHelper
import app.login2.LoginDialogFragment
import app.testing.InstantiatorHolder
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import app.ui.carousel.CardsResultHandler
import app.ui.carousel.ClickLambda
import com.google.android.exoplayer2.util.Assertions
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSettings
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.CardsCarouselView
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.ui.fragment.CommonWebFragment
import com.calberel.android.cui.ui.fragment.PageFinishedListener
import org.json.JSONObject
import java.util.Collections

// Serves several callback roles; which one applies depends on what the delegate was built from.
internal class ProxyCallbackAdapter : Subtitle, PageFinishedListener, JsonCallback, CardsResultHandler {
    private final val delegate: Any

    public constructor(callback: KeyEvent.Callback) {
        this.delegate = callback
    }

    internal constructor(_NativeSparkScanSettings: NativeSparkScanSettings) {
        val proxyCache = InstantiatorHolder.proxyCache
        this.delegate = _NativeSparkScanSettings
    }

    internal constructor(list: ArrayList<*>) {
        // An unmodifiable view, so callers of getCues cannot change the list, though later changes
        // to the passed list still show through.
        this.delegate = Collections.unmodifiableList(list)
    }

    /**
     * There is only one cue event; getEventTime and getNextEventTimeIndex treat it as sitting at
     * time 0.
     */
    public override fun getEventTimeCount(): Int {
        return 1
    }

    override fun onPageFinished() {
        try {
            val loginActivity: LoginActivity = (this.delegate as LoginActivity)
            // Flag 1 pops the CommonWebFragment entry itself as well as everything above it.
            loginActivity.getSupportFragmentManager().popBackStackImmediate(CommonWebFragment::class.java.getName(), 1)
            return
        } catch (ex: Exception) {
            val simpleName = LoginDialogFragment::class.java.getSimpleName()
            AppHelper.defaultText
            StoreUtils.logErrorMessage(ex, simpleName)
            return
        }
    }

    override fun getEventTime(code: Int): Long {
        // Index 0 is the only event; any other index fails the argument check.
        Assertions.checkArgument(code == 0)
        return 0L
    }

    override fun onCancel() {
    }

    override fun onResponse(jsonObject: JSONObject) {
        try {
            val bottomNavBaseActivity = this.delegate as BottomNavBaseActivity
            // Stores the response text as a string preference under the HOLDING_PAGE_RESPONCES
            // key.
            PreferenceStore.putString(bottomNavBaseActivity, "HOLDING_PAGE_RESPONCES", jsonObject.toString())
        } catch (e: Exception) {
            AppHelper.defaultText
            StoreUtils.logErrorMessage(e, "")
        }
    }

    override fun resolveVersion(oldText: String, newText: String): Int? {
        // Passes the call on to the carousel's listener and returns null when no listener is set.
        val callback: CardsResultHandler? = (this.delegate as CardsCarouselView).listener
        if (callback != null) {
            return callback.resolveVersion(oldText, newText)
        }
        return null
    }

    override fun setHandler(cardData: ClickLambda) {
        val callback: CardsResultHandler? = (this.delegate as CardsCarouselView).listener
        if (callback != null) {
            callback.setHandler(cardData)
        }
    }

    override fun getCues(startOffset: Long): List<Cue> {
        // Before time 0 no cue is active: getCues(-5) is empty, while getCues(0) and any later
        // time give the held list.
        var result: List<Cue> = if (startOffset >= 0L) {
            @Suppress("UNCHECKED_CAST")
            (this.delegate as List<Cue>)
        } else {
            Collections.emptyList<Cue>()
        }
        return result
    }

    override fun getNextEventTimeIndex(startOffset: Long): Int {
        // A negative offset means the time-0 event is still ahead, so the result is index 0. From
        // 0 on there is no next event, so the result is -1.
        return if (startOffset < 0L) 0 else -1
    }
}
