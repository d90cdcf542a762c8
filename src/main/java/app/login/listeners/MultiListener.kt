/*
 * Lets one class act as both a page-finished listener and a cards handler. Its behaviour depends
 * on which constructor built it and on the mode number. The target is cast to the expected type on
 * each call, so a target of another type throws ClassCastException.
 */
package app.login.listeners

import android.content.Context
import android.view.View
import app.login2.LoginDialogFragment
import android.appcompat.base.OfferCodeActivity
import app.ui.carousel.CardsResultHandler
import app.ui.carousel.ClickLambda
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.CardsCarouselView
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.cui.ui.fragment.CommonWebFragment
import com.calberel.android.cui.ui.fragment.PageFinishedListener

class MultiListener : PageFinishedListener, CardsResultHandler {
    val target: Any
    val mode: Int
    /**
     * In onPageFinished, mode 0 expects a LoginActivity target. Every other mode expects a
     * LoginDialogFragment.
     */
    constructor(target: Any, mode: Int) {
        this.mode = mode
        this.target = target
    }
    override fun onPageFinished() {
        when (mode) {

            0 -> {
                try {
                    (target as LoginActivity).supportFragmentManager
                        .popBackStackImmediate(CommonWebFragment::class.java.name, 1)
                } catch (e: Exception) {
                    StoreUtils.logErrorMessage(e, OfferCodeActivity::class.java.simpleName)
                }
            }

            else -> {
                val fragment = target as LoginDialogFragment

                // The captcha page has loaded: its view is shown, then the login progress is
                // hidden so that the captcha can be answered.
                fragment.captchaRoot.visibility = View.VISIBLE
                fragment.hideProgress()
            }
        }

    }

    /**
     * Sets mode 3 and stores a private SharedPreferences as the target.
     */
    constructor(context: Context) {
        mode = 3
        target = context.getSharedPreferences("com.belritra.datacapture.camera_store", Context.MODE_PRIVATE)
    }

    override fun setHandler(cardData: ClickLambda) {
        val cardsCarouselView = target as CardsCarouselView
        val list: List<ClickLambda> = cardsCarouselView.b_2
        // With zero or one card, the first card, if there is one, is passed on instead of
        // cardData. An empty list passes nothing. With two or more cards, cardData is forwarded.
        if (list.size <= 1) {
            val firstCard: ClickLambda? = list.firstOrNull()
            if (firstCard != null) {
                val optionsRegistry = cardsCarouselView.listener
                optionsRegistry?.setHandler(firstCard)
            }
        } else {
            cardsCarouselView.listener?.setHandler(cardData)
        }
    }

    override fun resolveVersion(
        oldText: String,
        newText: String
    ): Int? {
        val cardsCarouselView = target as CardsCarouselView

        val optionsRegistry = cardsCarouselView.listener

        // Returns null when the carousel has no listener.
        return optionsRegistry?.resolveVersion(oldText, newText)
    }
}
