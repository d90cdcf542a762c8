/*
 * Lets one class implement many unrelated callback interfaces by casting `target` to the type each
 * callback needs, so every instance must be built with the target that matches the callbacks it
 * will receive. `kind` chooses a branch only in `c`, `handle`, `onActivityResult`, `onMarkerClick`
 * and `onSuccess`; the other callbacks ignore it. Most callbacks hand the event straight to
 * `target`. The longer ones handle a recommended product tap on the empty basket, which opens a
 * native or web product page. They also handle a PayPal nonce result, which stores payment data in
 * `PreferenceStore` before going to login, checkout landing or web checkout, and a store map
 * marker tap, which reorders and redraws the store list.
 */
package app.callbacks

import app.login3.LoginUtils
import app.navigation2.AppUtils
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase
import app.basket.BasketRecommendCallback
import app.basket.ComposeHelpers
import app.checkout.adapters.CheckoutSummaryHelper
import app.checkout.adapters.StoreListAdapter
import com.adobe.marketing.mobile.services.ui.message.InAppMessageSettings.MessageAlignment
import com.adobe.marketing.mobile.services.ui.message.InAppMessageSettings.MessageAnimation
import com.adobe.marketing.mobile.target.TargetPreviewManager
import com.lorvofen.analytics.Timer
import com.nornenix.flagship.android.app.productgpt.ui.MultiCaseLambda
import com.nornenix.flagship.android.app.ui.emptybasket.EmptyBasketActivity
import com.nornenix.flagship.android.app.ui.home.activity.AppSettingsActivity
import com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity
import com.nornenix.flagship.android.app.utils.CampaignTimer
import com.nornenix.flagship.android.app.utils.FeedbackController
import com.nornenix.flagship.android.app.utils.FeedbackState as FeedbackManager
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsDetails
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse
import com.nornenix.flagship.android.application.nativebasket.model.PaymentResponse
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.LocationModel
import com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect.SavedCardItem
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreAddressModel
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.R as CheckoutR
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreDetailsActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreListMapActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderConfirmationActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderItemPredicate
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.SelectCardDetailsActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils
import com.nornenix.flagship.android.shop.ui.shop.R as ShopR
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.h0_2
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.gson.Gson
import com.zentero.mobile.connect.checkout.meta.CheckoutActivityResult
import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.provider.TransactionType
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.application.utils.ItemComparator as SortingComparator
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.ui.fragment.PageFinishedListener
import holding.HoldingPageLookup as HoldingPageUtils
import app.config2.ShopUtils as ConfigUtils
import appcontext.AppContextHolder as AppHolder
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.Arrays
import java.util.Calendar
import kotlin.jvm.internal.Ref
import app.basket.adapter.ProductClickListener

/**
 * Callback adapter shared by several screens and libraries; [kind] selects the behaviour
 * where one callback type serves more than one case.
 */
class ListenerAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : u.j,
    ProductClickListener, SupportSQLiteOpenHelper.Factory, h0_2,
    com.adobe.marketing.mobile.r_2, com.adobe.marketing.mobile.o_2,
    OnFailureListener,
    PageFinishedListener, com.lorrovia.sdk.ubform.k,
    ActivityResultCallback<CheckoutActivityResult>,
    GoogleMap.OnMarkerClickListener,
    OnSuccessListener<Any?>, CheckoutSummaryHelper,
    com.google.android.exoplayer2.util.ListenerSet.Event<com.google.android.exoplayer2.Player.Listener>, AccessibilityViewCommand,
    Deferred.DeferredHandler<Any?> {

    /**
     * Casts `target` to `OrderConfirmationActivity`, so an instance used as a
     * `CheckoutSummaryHelper` must be built around that activity; any other target fails with a
     * `ClassCastException`.
     */
    override fun openSummary() {
        (target as OrderConfirmationActivity).openOrderSummary()
    }

    /**
     * A row of the saved card list was tapped (kind 21, SelectCardDetailsActivity's list): its card
     * becomes the selected one, and the continue button shows.
     */
    fun onViewHolderClickListener(position: Int, holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        val activity = target as SelectCardDetailsActivity
        // `position` indexes `paymentCards` directly, so it must lie within that list. The card is
        // only stored on the activity here; no adapter is redrawn.
        activity.selectedCard = activity.paymentCards[position] as SavedCardItem
        activity.continueLayout.visibility = View.VISIBLE
    }

    fun b(display: Display?) {
        // ExoPlayer's video frame release helper runs this itself on its display listener; nothing
        // in the app creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    override fun c() {
        // Kind 11 expects a `FeedbackController` as target, and every other kind expects a
        // `CampaignTimer`, so kind and target type must be chosen together.
        when (kind) {
            11 -> {
                val controller = target as FeedbackController
                val eventName = ConfigUtils.getConfigValue("GetFeedback", "TopTaskEventName")
                // The event is sent only when page name, campaign id and event name are all
                // non-empty and feedback is enabled.
                if (!TextUtils.isEmpty(controller.pageName) && !TextUtils.isEmpty(controller.campaignId)
                    && FeedbackController.isFeedbackEnabled() && !TextUtils.isEmpty(eventName)
                ) {
                    // The active event name is set first, then the custom variables are built from
                    // the host activity and page name, then the event is sent. `campaignPending`
                    // is cleared only after sending, so when any check above fails it keeps its
                    // previous value.
                    FeedbackManager.getInstance().activeEventName = eventName
                    FeedbackManager.getLorrovia()
                        .setCustomVariables(
                            FeedbackManager.getInstance().buildFeedbackParams(controller.hostActivity, controller.pageName)
                        )
                    FeedbackManager.getLorrovia().sendEvent(controller.hostActivity, eventName)
                    FeedbackManager.getInstance().campaignPending = false
                }
            }

            // Kind 12 follows the CSAT timer (CampaignTimer type 0) and triggers the CSAT
            // feedback. Every other kind except 11 follows the active-feedback timer.
            12 -> (target as CampaignTimer).owner.triggerCsatFeedback()

            else -> (target as CampaignTimer).owner.triggerActiveFeedback()
        }
    }

    override fun call(arg: Any?) {
        // `arg` must be a `Boolean`, and `target` a `Ref.ObjectRef` whose element is a
        // `com.adobe.marketing.mobile.m`; its `b` value is placed in the message.
        val inserted = arg as Boolean
        val processedEvent = target as Ref.ObjectRef<*>
        // A true result does nothing; only false builds the message and passes it to `u.h_2.a`.
        if (!inserted) {
            u.h_2.a(
                "MobileCore", "EventHub",
                "Failed to insert Event(" + (processedEvent.element as com.adobe.marketing.mobile.m).b +
                    ") into EventHistory database"
            )
        }
    }

    /**
     * target must be a Context. As WorkDatabase's own factory does, the helper keeps the given
     * name and callback, lives in the no-backup directory and may lose data on recovery.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // The new configuration is built on `target`, not on the incoming configuration's context,
        // so the `target` Context is the one the helper is created with.
        val builder = SupportSQLiteOpenHelper.Configuration.builder(target as Context)
        builder.name(configuration.name).callback(configuration.callback)
            .noBackupDirectory(true).allowDataLossOnRecovery(true)
        return androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }

    override fun onProductClick(type: Int, product: BasketRecommendedProducts) {
        // `target` is a `BasketRecommendCallback` whose activity supplies the Context for
        // tracking, preferences and launches. Both tracking calls run before any check, so a
        // product that ends in the error dialog is still tracked.
        val context: EmptyBasketActivity = (target as BasketRecommendCallback).activity
        CheckoutHelper.trackBasketProduct(
            context,
            "bootsapp_producttile",
            product.getId()
        )
        CheckoutHelper.trackNativeBasketPage(
            context,
            "bootsapp_producttile",
            product.getId()
        )

        // The product is usable only when its id is non-empty and its attributes hold a non-null,
        // non-empty catentry id list whose first entry is non-empty. For example, a catentry list
        // of `[""]` fails the last test and leads to the alert at the end.
        if (!TextUtils.isEmpty(product.getId()) && product.getAttributes() != null
            && product.getAttributes()
                .getCatentryId() != null && !product.getAttributes().getCatentryId().isEmpty() && !TextUtils.isEmpty(
                product.getAttributes().getCatentryId()[0] as CharSequence?
            )
        ) {
            // The native product page needs brand native enabled for the context, and neither the
            // first catentry id nor the product id may be on the fallback list. If either is
            // listed, the web page branch runs instead.
            if (ShopUtils.isBrandNativeEnabled(context, "") && (product.getAttributes()
                    .getCatentryId()[0] == null || !ShopUtils.isProductInFallbackList(
                    context, product.getAttributes().getCatentryId()[0] as String?
                )) && (product.getId() == null || !ShopUtils.isProductInFallbackList(context, product.getId()))
            ) {
                // An index other than -1 means a holding page is configured for `"SHOP_CEP"` in
                // the stored holding page responses. That page is launched in place of the product
                // page.
                val index: Int = HoldingPageUtils.getGarteRenIndex(
                    "SHOP_CEP",
                    PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES")
                )
                if (index != -1) {
                    LaunchIntentManager.launchGarteRen(context, Intent(), index)
                } else {
                    // The product page is started by class name through an explicit
                    // `ComponentName`, with `FLAG_ACTIVITY_NEW_TASK`, the product id as
                    // `partNumber`, the first catentry id, and a timer started here under
                    // `BTT_TIMER`.
                    val intent = Intent()
                    intent.putExtra("partNumber", product.getId())
                    intent.putExtra("catentryId", product.getAttributes().getCatentryId()[0] as String?)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra(
                        "BTT_TIMER",
                        AppUtils.startTimer("Ntv Basket  ViewProduct")
                    )
                    intent.component = ComponentName(
                        context,
                        "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"
                    )
                    context.startActivity(intent)
                }
            } else {
                // Same holding page check as the native branch, keyed `"SHOP"`.
                val index: Int = HoldingPageUtils.getGarteRenIndex(
                    "SHOP",
                    PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES")
                )
                if (index != -1) {
                    LaunchIntentManager.launchGarteRen(context, Intent(), index)
                } else {
                    try {
                        // `productURL` may hold several links separated by `";"`, and only the
                        // first is opened. For example, `"p1;p2;"` gives `[p1, p2]` and `p1` is
                        // used. An empty `productURL` splits to `[""]`, the empty entry is
                        // dropped, the list is empty and nothing opens.
                        if (product.getProductURL() != null) {
                            // Same splitting as Java's String.split: trailing empty parts are dropped
                            val mFallbackLinkList: List<String> =
                                Arrays.asList(
                                    *product.getProductURL().split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                )
                            if (!mFallbackLinkList.isEmpty()) {
                                // The verify-logon flag is stored with the adaptive product page
                                // string before the web page is built.
                                WebViewPreferenceManager.setVerifyLogonRequired(
                                    context,
                                    context.getString(R.string.str_adaptive_pdp)
                                )
                                // A malformed first entry makes `URI` throw `URISyntaxException`.
                                // The catch below passes it to `StoreUtils.logException` and no
                                // page opens.
                                val uri = URI(mFallbackLinkList[0])
                                val intent: Intent = ShopUtils.buildWebIntent(
                                    ShopUtils.buildWebUrlWithExperience(
                                        uri
                                    ), uri, product.getName()
                                )
                                LaunchIntentManager.navigateWithConfig(
                                    context,
                                    context.getString(ShopR.string.route_shop_web_activity),
                                    intent
                                )
                                // `refreshOnResume` is set only after the web page is launched;
                                // the holding page and native branches leave it unchanged.
                                context.refreshOnResume = true
                            }
                        }
                    } catch (eParse: URISyntaxException) {
                        StoreUtils.logException(
                            eParse,
                            "Exception"
                        )
                    }
                }
            }
        } else {
            // Reached only when the id or catentry checks fail. The dialog shows the
            // service-unavailable title and message with the arguments `0`, `true`, `false` as
            // given.
            ShopUtils.showAlertDialog(
                context.getString(R.string.service_unavilable_error_title),
                context.getString(R.string.service_error_alert_msg), 0, context, true, false
            )
        }
    }

    override fun invoke(listener: com.google.android.exoplayer2.Player.Listener) {
        // ExoPlayer's player runs this itself when it tells its listeners of a change; nothing in
        // the app creates this kind.
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    override fun f(connection: u.g_2?) {
        // `target` must be a `TargetPreviewManager`. A null connection only passes a message to
        // `u.h_2.b` and sets `manager.j` to false.
        val manager = target as TargetPreviewManager
        if (connection == null) {
            u.h_2.b("Target", "TargetPreviewManager", "Target Preview unable to open connect to fetch webview")
            manager.j = false
        } else {
            // Only when `connection.d()` returns 200 is the body read through
            // `ConfigUtils.streamToString`. Any other value passes `connection.d()` and
            // `connection.e()` into the failure message instead.
            if (connection.d() == 200) {
                val body = ConfigUtils.streamToString(connection.c())
                // A null or empty body skips the message entirely, but `connection.a()` and
                // clearing `j` below still run.
                if (!HoldingPageUtils.isNullOrEmpty(body)) {
                    manager.h = body
                    u.h_2.a(
                        "Target", "TargetPreviewManager",
                        "Successfully fetched webview for preview mode, response body %s", body
                    )
                    // Both alignments are `CENTER` and both animations `NONE`, with two new empty
                    // `LinkedHashMap`s. The content is `manager.h`, which was just set from the
                    // body.
                    val alignment = MessageAlignment.CENTER
                    val animation = MessageAnimation.NONE
                    val content = manager.h
                    val settings = com.adobe.marketing.mobile.services.ui.message.g_2(
                        content,
                        alignment, alignment, animation, animation, LinkedHashMap(), LinkedHashMap()
                    )
                    // Any `Exception` while building or running the message chain is caught here
                    // and its message passed on, so it never reaches the caller and the steps
                    // after the status check still run.
                    try {
                        manager.b.a(
                            com.adobe.marketing.mobile.services.ui.g_2(
                                settings,
                                com.braintreepayments.api.n(manager, 1)
                            ), t9.f(0)
                        ).k()
                    } catch (e: Exception) {
                        u.h_2.a(
                            "Target", "TargetPreviewManager",
                            "createAndShowMessage - Unable to instantiate the full screen message for target preview %s",
                            e.message
                        )
                    }
                }
            } else {
                u.h_2.b(
                    "Target", "TargetPreviewManager",
                    "Failed to fetch preview webview with connection status " + connection.d() +
                        ", response body " + connection.e()
                )
            }
            // `connection.a()` and clearing `j` run on every non-null connection, whatever the
            // status and body.
            connection.a()
            manager.j = false
        }
    }

    fun g(result: Any?, error: Exception?) {
        // Braintree runs this itself (its private lambda that hands a result or an error to its
        // callback); nothing in the app calls it.
        throw UnsupportedOperationException("Braintree's own step")
    }

    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            // Every kind but 28 routes to the remote config proxy.
            // Crashlytics's native component proxy runs this itself once the component is
            // available; nothing in the app creates this kind.
            28 -> throw UnsupportedOperationException("Crashlytics's own step")

            // Once remote config is available, the listener subscribes to its rollouts state.
            else -> {
                (provider.get() as com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop)
                    .registerRolloutsStateSubscriber("firebase", target as CrashlyticsRemoteConfigListener)
            }
        }
    }

    override fun l(
        payPalAccountNonce: PayPalAccountNonce?,
        eHttp: Exception?
    ) {
        // `target` must be a `ShopBasketActivity`. A non-null nonce takes the success branch; a
        // null nonce takes the last branch, which requires `eHttp` to be non-null.
        val activity = target as ShopBasketActivity
        if (payPalAccountNonce != null) {
            listOf(500, 501, 502, 503, 504)
            mapOf(
                500 to "Sorry, we are experiencing technical issues. Please try again later.",
                501 to "Sorry, we are experiencing technical issues. Please try again later.",
                502 to "Sorry, we are experiencing technical issues. Please try again later.",
                503 to "Sorry, we are experiencing technical issues. Please try again later.",
                504 to "Sorry, we are experiencing technical issues. Please try again later.",
                403 to "Sorry, we are experiencing technical issues. Please try again later."
            )
            mapOf(400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")
            // The nonce is stored as Gson JSON under `KEY_PAYPAL3_NONCE` in preferences of the
            // application Context, not the activity.
            val nonceJson = Gson().toJson(payPalAccountNonce)
            PreferenceStore.putValue(AppHolder.application, "KEY_PAYPAL3_NONCE", nonceJson)

            listOf(500, 501, 502, 503, 504)
            mapOf(
                500 to "Sorry, we are experiencing technical issues. Please try again later.",
                501 to "Sorry, we are experiencing technical issues. Please try again later.",
                502 to "Sorry, we are experiencing technical issues. Please try again later.",
                503 to "Sorry, we are experiencing technical issues. Please try again later.",
                504 to "Sorry, we are experiencing technical issues. Please try again later.",
                403 to "Sorry, we are experiencing technical issues. Please try again later."
            )
            mapOf(400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")
            // `basketResponse` is asserted non-null at this step.
            val paymentResponse: PaymentResponse = activity.basketResponse!!.getPaymentResponse()
            PreferenceStore.putValue(AppHolder.application, "KEY_PAYPAL3_PAYMENT_RESPONSE", paymentResponse)

            val basketResponse: BasketItemsResponse? = activity.basketResponse
            // The amount falls back to 0.0 when `basketResponse`, its basket details or its total
            // adjusted price is missing. For example, a basket with no total adjusted price stores
            // 0.0 under `KEY_PAYPAL_AUTHORISED_AMOUNT`.
            val amount: Double =
                if (basketResponse != null && basketResponse.getBasketDetails() != null
                    && activity.basketResponse!!.getBasketDetails().getTotalAdjustedPrice() != null
                ) activity.basketResponse!!.getBasketDetails().getTotalAdjustedPrice().getAmount() else 0.0

            listOf(500, 501, 502, 503, 504)
            mapOf(
                500 to "Sorry, we are experiencing technical issues. Please try again later.",
                501 to "Sorry, we are experiencing technical issues. Please try again later.",
                502 to "Sorry, we are experiencing technical issues. Please try again later.",
                503 to "Sorry, we are experiencing technical issues. Please try again later.",
                504 to "Sorry, we are experiencing technical issues. Please try again later.",
                403 to "Sorry, we are experiencing technical issues. Please try again later."
            )
            mapOf(400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")
            PreferenceStore.putValue(AppHolder.application, "KEY_PAYPAL_AUTHORISED_AMOUNT", amount)

            listOf(500, 501, 502, 503, 504)
            mapOf(
                500 to "Sorry, we are experiencing technical issues. Please try again later.",
                501 to "Sorry, we are experiencing technical issues. Please try again later.",
                502 to "Sorry, we are experiencing technical issues. Please try again later.",
                503 to "Sorry, we are experiencing technical issues. Please try again later.",
                504 to "Sorry, we are experiencing technical issues. Please try again later.",
                403 to "Sorry, we are experiencing technical issues. Please try again later."
            )
            mapOf(400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")
            PreferenceStore.putBoolean(AppHolder.application, "KEY_IS_FROM_EXPRESS_PAYPAL", true)

            listOf(500, 501, 502, 503, 504)
            mapOf(
                500 to "Sorry, we are experiencing technical issues. Please try again later.",
                501 to "Sorry, we are experiencing technical issues. Please try again later.",
                502 to "Sorry, we are experiencing technical issues. Please try again later.",
                503 to "Sorry, we are experiencing technical issues. Please try again later.",
                504 to "Sorry, we are experiencing technical issues. Please try again later.",
                403 to "Sorry, we are experiencing technical issues. Please try again later."
            )
            mapOf(400 to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")
            val context: Application = AppHolder.application
            // The current time in milliseconds from `Calendar` is stored after the nonce, payment
            // response, amount and express flag are all in place.
            PreferenceStore.putLong(
                context, "KEY_EXPRESS_PAYPAL_NONCE_CACHE_TIME_OUT",
                Calendar.getInstance().timeInMillis
            )

            val intent = Intent()
            // `BackgroundTimeGarteRen` is removed before any branch, so all routes below start
            // without it.
            PreferenceStore.remove(activity, "BackgroundTimeGarteRen")
            // Native checkout stays on unless the config value equals `"false"` ignoring case.
            // `"FALSE"` turns it off, while a missing or any other value keeps it on.
            if (!"false".equals(ConfigUtils.getConfigValue("Checkout", "isNativeCheckoutEnabled"), ignoreCase = true)) {
                // Without a valid session, a configured `LOGIN` holding page takes priority over
                // the login screen. The index is computed twice from the same stored responses.
                if (!LoginUtils.isSessionValid()) {
                    if (HoldingPageUtils.getGarteRenIndex(
                            "LOGIN",
                            PreferenceStore.getString(activity, "HOLDING_PAGE_RESPONCES")
                        ) != -1
                    ) {
                        intent.putExtra("isLoginGarteRenEnabled", true)
                        LaunchIntentManager.launchGarteRen(
                            activity,
                            intent,
                            HoldingPageUtils.getGarteRenIndex("LOGIN", PreferenceStore.getString(activity, "HOLDING_PAGE_RESPONCES"))
                        )
                    } else {
                        // Before login opens, PayPal error messages are removed and
                        // `checkoutInProgress` is set. The loyalty conversion rate is added only
                        // when basket details and a loyalty card both exist.
                        activity.removePaypalErrorMessages()
                        activity.checkoutInProgress = true
                        val basketDetails: BasketItemsDetails? = activity.basketDetails
                        if (basketDetails != null && basketDetails.getLoyaltyCard() != null) {
                            intent.putExtra(
                                "Key.Points.To.Currency.Conversion.Rate",
                                activity.basketDetails!!.getLoyaltyCard().pointsToCurrencyConversionRate
                            )
                        }
                        // The same three flags as the basket's own checkout: the login screen opens
                        // full size, from the basket, in checkout mode.
                        intent.putExtra(LoginUtils.loginWindowFullSizeKey, true)
                        intent.putExtra(LoginUtils.loginIsFromNativeEmptyBasketKey, true)
                        intent.putExtra(LoginUtils.loginIsFromCheckoutFlowKey, true)
                        LaunchIntentManager.launchLoginOnce(activity, intent)
                    }
                } else {
                    // Same preparation as the login branch, but with a valid session the checkout
                    // landing opens directly, without the three login flags.
                    activity.removePaypalErrorMessages()
                    activity.checkoutInProgress = true
                    val basketDetails: BasketItemsDetails? = activity.basketDetails
                    if (basketDetails != null && basketDetails.getLoyaltyCard() != null) {
                        intent.putExtra(
                            "Key.Points.To.Currency.Conversion.Rate",
                            activity.basketDetails!!.getLoyaltyCard().pointsToCurrencyConversionRate
                        )
                    }
                    LaunchIntentManager.launchCheckoutLanding(activity, intent)
                }
            } else {
                // Web checkout branch: `needsRefresh` is set first, the URL is built from the
                // Basket config's `checkoutUrl` and `checkoutUTM`, and both tracking calls run
                // before the page opens.
                activity.needsRefresh = true
                val checkoutUrl: String =
                    ComposeHelpers.concatPairs("Basket", "checkoutUrl", "Basket", "checkoutUTM", StringBuilder())
                CheckoutHelper.sendPageActionEvent(activity, "bootsapp_CheckoutNow", "NativeBasket")
                CheckoutHelper.trackNativePage(activity, "bootsapp_CheckoutNow", "NativeBasket")
                val timer: Timer? = AppUtils.startTimer("Ntv Basket Checkoutnow")
                val webIntent = Intent(activity, ShopWebActivity::class.java)
                webIntent.putExtra("WEB_URL", checkoutUrl)
                try {
                    // The URL is parsed only to get the cookie domain. If parsing throws,
                    // `startActivity` is skipped.
                    val url = URL(checkoutUrl)
                    webIntent.putExtra("COOKIE_SET", true)
                    webIntent.putExtra("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP", false)
                    webIntent.putExtra("COOKIE_DOMAIN", url.host)
                    // The two search flags are added only when `ConfigUtils.isFromSearch` is true.
                    if (ConfigUtils.isFromSearch) {
                        webIntent.putExtra("IS_FROM_SHOP_SEARCH", true)
                        webIntent.putExtra("is_from_search_fragment", true)
                    }
                    activity.startActivity(webIntent)
                } catch (eUrl: MalformedURLException) {
                    // An invalid checkout URL leaves the user on the basket
                }
                // The timer is ended after the try, so it is closed whether the page opened or the
                // URL was malformed.
                AppUtils.endTimer(timer)
            }
        } else {
            // `eHttp` is asserted non-null and passed to the activity's `onPayPalFailure`.
            activity.onPayPalFailure(eHttp!!)
        }
    }

    override fun onActivityResult(arg: CheckoutActivityResult) {
        val checkoutResult = arg
        when (kind) {
            14 -> {
                if (!checkoutResult.isCanceled && !checkoutResult.isErrored) {
                    val transaction: Transaction? = checkoutResult.transaction
                    checkoutResult.resourcePath
                    if (transaction != null) {
                        transaction.transactionType
                        TransactionType.SYNC
                    }
                }
            }

            else -> {
                if (!checkoutResult.isCanceled && !checkoutResult.isErrored) {
                    val transaction: Transaction? = checkoutResult.transaction
                    checkoutResult.resourcePath
                    if (transaction != null) {
                        transaction.transactionType
                        TransactionType.SYNC
                    }
                }
            }
        }
    }

    override fun onFailure(exception: Exception) {
        // `target` must be an `AppSettingsActivity`. Only a `ResolvableApiException` starts a
        // resolution with request code 1345, so its result returns to that activity's
        // `onActivityResult` with that code; any other exception is ignored.
        val activity = target as AppSettingsActivity
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(
                    activity,
                    1345
                )
            } catch (sendEx: IntentSender.SendIntentException) {
                // A failure to send the resolution intent is rethrown wrapped in an unchecked
                // `RuntimeException`, not swallowed.
                throw RuntimeException(sendEx)
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true tells Google Maps the tap is consumed, so its default camera move and
        // info window are skipped; false keeps that default. Each branch returns false only for a
        // marker with no tag.
        var handled = true
        when (kind) {
            15 -> {
                // Kind 15 serves `ClickAndCollectStoreDetailsActivity`: a tagged marker just gets
                // the activity's marker icon.
                if (marker.tag as String? != null) {
                    marker.setIcon((target as ClickAndCollectStoreDetailsActivity).createMarkerIcon())
                } else {
                    handled = false
                }
                return handled
            }

            else -> {
                // Other kinds serve `ClickAndCollectStoreListMapActivity`, where the marker's tag
                // is matched against the activity's stores.
                val tag = marker.tag as String?
                if (tag != null) {
                    val activity = target as ClickAndCollectStoreListMapActivity
                    val currentMarker = activity.selectedMarker
                    // Tapping the already selected marker only re-selects it
                    if (currentMarker == null || currentMarker.tag.toString() != tag) {
                        // The first store matching the tag through `OrderItemPredicate` is taken.
                        // When none matches, the list and views stay as they are, but the marker
                        // still becomes `selectedMarker` at the end.
                        val store: StoreModel? = activity.storeList.stream()
                            .filter(OrderItemPredicate(androidx.room.support.f(tag, 9), 0))
                            .findFirst().orElse(null)
                        if (store != null) {
                            val storeList = activity.storeList
                            // The index comes from `activity.storeList` but is removed from
                            // `adapter.stores`, so the two lists need the same order. The tapped
                            // store leaves the list and the previous selection goes back at the
                            // top. For example, previous `P` and tapped `S` in `[X, Y, S]` give
                            // `[P, X, Y]` before sorting.
                            val index = storeList.indexOf(store)
                            val adapter: StoreListAdapter = activity.storeListAdapter!!
                            val previousStore = activity.selectedStore
                            adapter.stores.removeAt(index)
                            if (previousStore != null) {
                                adapter.stores.add(0, previousStore)
                            }
                            // Every listed store's distance is recomputed from
                            // `adapter.userLocation`, which is asserted non-null, and the store's
                            // grid location.
                            for (item in adapter.stores) {
                                val latitude = adapter.userLocation!!.latitude
                                val longitude = adapter.userLocation!!.longitude
                                val storeLatitude: Number =
                                    item.getLocation().getAddress().getGridLocation().getLatitude()
                                val storeLongitude: Number =
                                    item.getLocation().getAddress().getGridLocation().getLongitude()
                                item.distance = CheckoutUtils.formatDistanceMiles(
                                    latitude,
                                    longitude, storeLatitude.toDouble(), storeLongitude.toDouble()
                                )
                            }
                            val sortedStores = adapter.stores
                            // `SortingComparator(3)` sorts only when there are two or more
                            // entries; the list is then reassigned and the adapter redrawn in
                            // full.
                            if (sortedStores.size > 1) {
                                sortedStores.sortWith(SortingComparator(3))
                            }
                            adapter.stores = sortedStores
                            adapter.notifyDataSetChanged()
                            activity.selectedStore = store
                            // The selected store card is hidden, then shown and brought to the
                            // front of its parent's children when `selectedStore` is non-null,
                            // which it always is right after the assignment above.
                            activity.layoutSelectedStore!!.visibility = View.GONE
                            val selected = activity.selectedStore
                            if (selected != null) {
                                activity.layoutSelectedStore?.visibility = View.VISIBLE
                                activity.layoutSelectedStore?.bringToFront()
                                val location: LocationModel? = selected.getLocation()
                                if (location != null) {
                                    val address: StoreAddressModel? = location.getAddress()
                                    if (address != null) {
                                        val storeAddress =
                                            ClickAndCollectStoreListMapActivity.buildAddressLine(activity.selectedStore)
                                        // A missing current location or store coordinate counts as
                                        // 0.0 through `NullSafeUtils.doubleOrZero`. The distance
                                        // is shown with `" miles"` only when `formatDistanceMiles`
                                        // returns non-empty text; otherwise the old text stays.
                                        val userLatitude = NullSafeUtils.doubleOrZero(activity.currentLocation?.latitude)
                                        val distance = CheckoutUtils.formatDistanceMiles(
                                            userLatitude,
                                            NullSafeUtils.doubleOrZero(activity.currentLocation?.longitude),
                                            NullSafeUtils.doubleOrZero(address.getGridLocation().getLatitude()),
                                            NullSafeUtils.doubleOrZero(address.getGridLocation().getLongitude())
                                        )
                                        activity.storeAddressView?.text = storeAddress
                                        if (!TextUtils.isEmpty(distance)) {
                                            activity.distanceView?.text = distance + " miles"
                                        }
                                    }
                                    // The store name is replaced only when the display name has
                                    // text; otherwise the previous name stays.
                                    if (NullSafeUtils.hasText(location.getDisplayName())) {
                                        activity.storeNameView?.text = location.getDisplayName()
                                    }
                                }
                            }
                            // The camera moves and the title is built from `selectedStore` before
                            // any marker icon changes, and the same title goes on the stored
                            // marker.
                            activity.moveCameraToStore(activity.selectedStore)
                            val title = ClickAndCollectStoreListMapActivity.buildAddressLine(activity.selectedStore)
                            activity.selectedMarker?.title = title
                            val selectedMarker = activity.selectedMarker
                            // If the tapped marker is the stored selection, it gets the activity's
                            // marker icon. Otherwise the previous marker, if any, gets that icon
                            // and the title, and the tapped marker gets the small marker image and
                            // the title.
                            if (selectedMarker != null && selectedMarker == marker) {
                                activity.selectedMarker!!.setIcon(activity.createMarkerIcon())
                                activity.selectedMarker?.title = title
                            } else {
                                val previousMarker = activity.selectedMarker
                                if (previousMarker != null) {
                                    previousMarker.title = title
                                    activity.selectedMarker!!.setIcon(activity.createMarkerIcon())
                                }
                                // The small marker is decoded from resources and scaled to
                                // `dpToPx(32)` by `dpToPx(56)`, with filtering turned off by the
                                // last argument.
                                val bitmap: Bitmap = Bitmap.createScaledBitmap(
                                    BitmapFactory.decodeResource(activity.resources, CheckoutR.drawable.ic_small_marker),
                                    activity.dpToPx(32.0f), activity.dpToPx(56.0f), false
                                )
                                val descriptor: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
                                marker.setIcon(descriptor)
                                marker.title = title
                            }
                        }
                    }
                    // The tapped marker becomes `selectedMarker` whenever it has a tag, including
                    // when no store matched or it was already selected.
                    activity.selectedMarker = marker
                } else {
                    handled = false
                }
                return handled
            }
        }
    }

    /**
     * `target` must be an `OrderPrescriptionActivity`; its loading indicator is dismissed each
     * time a page finishes.
     */
    override fun onPageFinished() {
        (target as OrderPrescriptionActivity).dismissLoading()
    }

    override fun onSuccess(result: Any?) {
        // Both branches pass the result unchanged to `MultiCaseLambda.invoke`, so `kind` has no
        // effect here.
        when (kind) {
            16 -> {
                (target as MultiCaseLambda).invoke(result)
            }

            else -> {
                (target as MultiCaseLambda).invoke(result)
            }
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Material's bottom sheet drag handle runs this itself on its accessibility action; nothing
        // in the app creates this kind.
        throw UnsupportedOperationException("Material's own step")
    }

    /**
     * The event goes unchanged to `target`'s `call`, through an unchecked cast to `AdobeCallback`
     * of `com.adobe.marketing.mobile.m`.
     */
    override fun z(event: com.adobe.marketing.mobile.m) {
        (target as com.adobe.marketing.mobile.AdobeCallback<com.adobe.marketing.mobile.m>).call(event)
    }
}
