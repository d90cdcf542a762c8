package io.mockk.impl.instantiation

import app.basket2.BasketUtils
import app.basket3.BasketItemHolder
import app.basket4.BasketRequests
import app.common2.AppHelper
import app.consent.ConsentHelper
import app.login2.LoginDialogFragment
import com.calberel.android.cui.ui.fragment.PageFinishedListener
import com.nornenix.flagship.android.app.ui.AppStart
import com.nornenix.flagship.android.app.ui.onboarding.activity.CookieBannerUi
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import listener.ResultCallback
import listeners.InspireMeListener
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.PopularBrandsFragment
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot
import java.util.WeakHashMap
import kotlin.reflect.KClass

/**
 * One class for several roles, chosen by [kind]; [owner] is the object that made it.
 *
 * Kind 27 (no owner) is the proxy cache that InstantiatorHolder shares: one wrapper object per
 * native object, so the same native barcode, session or frame source always comes back as the
 * same wrapper. A wrapper is built by its factory the first time its native object is asked for
 * ([I]), or registered by the code that made it ([N]). The native objects are held weakly, per
 * native class.
 *
 * The other kinds are callbacks: 2 answers the basket's checkout request for ShopBasketActivity,
 * 22 the delete and update requests of a basket row (BasketItemHolder), 5 the start of the consent
 * SDK for AppStart, 1 that start for the consent banner (CookieBannerUi), 29 the captcha page of
 * LoginDialogFragment, 7 a tap on a brand of the home's popular brands carousel
 * (PopularBrandsFragment).
 */
class h_2(private val owner: Any?, private val kind: Int) : OTCallback, ResultCallback, PageFinishedListener,
    InspireMeListener {

    constructor(kind: Int) : this(null, kind)

    private val proxies = HashMap<KClass<*>, WeakHashMap<Any, Any>>()

    @Synchronized
    fun I(type: KClass<*>, native: Any, factory: () -> Any): Any =
        proxies.getOrPut(type) { WeakHashMap() }.getOrPut(native, factory)

    @Synchronized
    fun N(type: KClass<*>, native: Any, proxy: Any) {
        proxies.getOrPut(type) { WeakHashMap() }[native] = proxy
    }

    /**
     * Kind 5: the consent SDK has its data; the start timer stops. Kind 1: the banner's timer stops,
     * its progress dialog closes and the banner shows the SDK's texts and takes the choices.
     */
    override fun onSuccess(response: OTResponse) {
        if (kind == 1) {
            val banner = owner as CookieBannerUi
            banner.timeoutTimer?.cancel()
            ConsentHelper.consentGiven = true
            banner.appConfigManager.dismissDialog()
            banner.consentStarted = true
            banner.loadBannerData()
            banner.bindButtonClicks()
            return
        }
        val appStart = owner as AppStart
        appStart.consentTimer?.cancel()
        ConsentHelper.consentGiven = true
    }

    /**
     * Kinds 5 and 1: the consent SDK could not start; the timer stops and the failure is reported.
     * Kind 1 then closes the banner's progress dialog and goes on into the app, as the banner's
     * timeout does (ActivityTimeoutTimer).
     */
    override fun onFailure(response: OTResponse) {
        val banner = owner as? CookieBannerUi
        if (banner != null) banner.timeoutTimer?.cancel() else (owner as AppStart).consentTimer?.cancel()
        ConsentHelper.consentGiven = false
        AppHelper.reportRuntimeError(
            "OneTrustSDKInitialise", "initOneTrustSDK", "ONE_TRUST_INITIALISE_FAILURE: ",
            response.responseMessage
        )
        if (banner != null) {
            banner.appConfigManager.dismissDialog()
            banner.consentStarted = true
            banner.launchNextScreen()
        }
    }

    /** Kinds 2 and 22: the basket as it now stands. */
    override fun onSuccess(response: BasketItemsResponse) {
        when (kind) {
            2 -> {
                // The basket as loaded (opening, reload, points switch): the screen binds it, with
                // the favourites it keeps and those stored on the device.
                val activity = owner as ShopBasketActivity
                activity.hideLoader()
                // The checkout button's request (BasketRequests.checkout records its kind; a reload
                // adds optInventory): the basket's blocking messages, or on to checkout.
                if (BasketRequests.nativeCheckout && !BasketRequests.optInventory) return activity.itemClickListener.handleMessages(response)
                @Suppress("UNCHECKED_CAST")
                val favourites = BasketUtils.loadFavourites(activity) as ArrayList<LocalFavouriteCacheItems>?
                activity.bindBasketData(response, activity.favouriteResponse, favourites ?: ArrayList())
            }
            else -> {
                // The row's change has been taken: its progress ends and the basket shows anew.
                val holder = owner as BasketItemHolder
                holder.resetProgress()
                holder.actionHandler.handleBasketResponse(response)
            }
        }
    }

    /** Kinds 2 and 22: the basket request failed; its message is shown. */
    override fun onError(errorCode: Int, errorMessage: String?) {
        when (kind) {
            2 -> {
                val activity = owner as ShopBasketActivity
                activity.hideLoader()
                ShopBasketActivity.showInfoToast(activity, null, errorMessage)
            }
            else -> {
                val holder = owner as BasketItemHolder
                holder.resetProgress()
                ShopBasketActivity.showInfoToast(holder.activity, null, errorMessage)
            }
        }
    }

    /** Kind 29: the captcha page has loaded in the background; the login progress ends. */
    override fun onPageFinished() {
        (owner as LoginDialogFragment).hideProgress()
    }

    /** Kind 7: the tapped brand's link opens, tracked under the section's label. */
    override fun onRootLoaded(root: AEMElementRoot) {
        val fragment = owner as PopularBrandsFragment
        fragment.handleLinkClick(root, fragment.context, true, fragment.trackingLabel)
    }
}
