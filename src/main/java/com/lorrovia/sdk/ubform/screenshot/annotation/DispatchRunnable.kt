/*
 * Performs one step, chosen by the integer kind, on an untyped target. run() casts target to the
 * type that kind expects, so each caller must pair kind and target correctly or the cast throws
 * ClassCastException. Every kind outside 0 to 28 goes to the final branch. Most branches are a
 * single UI or lifecycle call on the target. Kind 2 handles an incoming deep link and adds a tag
 * for the path before calling handleDeepLink. Kind 23 chooses the reason passed to the basket
 * count fetch, and kind 13 reposts work on the one main-looper handler that all instances share.
 */
package com.lorrovia.sdk.ubform.screenshot.annotation

import telreza.TelreZaFragment
import android.graphics.drawable.AnimatedVectorDrawable
import android.media.MediaCodec
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.context.CookieHelper
import app.basket.adapter.BasketMessageAdapter
import camera.BottomClickListener
import com.adobe.marketing.mobile.v_2
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands.AtoZBrandActivity
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderReturnActivity
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager
import com.nornenix.flagship.android.app.worker.BottomNavWorker
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.belritra.datacapture.barcode.count.capture.map.BarcodeSpatialGridEditorView
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountView
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.WarningBackgroundView
import com.belritra.datacapture.barcode.internal.module.count.ui.toolbar.BarcodeCountToolbarView
import com.belritra.datacapture.barcode.pick.ui.BarcodePickView
import com.belritra.datacapture.barcode.pick.ui.l
import com.belritra.datacapture.core.internal.module.ui.NativeToastHintStyle
import com.belritra.datacapture.core.internal.module.ui.hint.HintView
import com.belritra.datacapture.core.internal.sdk.ui.hint.HintHolderV2Impl
import com.urbanairship.job.SchedulerException
import com.urbanairship.messagecenter.y
import com.lorrovia.sdk.ubform.screenshot.annotation.view.UbDraftView
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.util.PermissionNotificationUtils
import app.config2.ShopUtils
import ui.hint.HintContainer
import ui.hint.HintPresenterImpl
import ui.hint.HintViewHolder
import app.home2.DeepLinkHandler
import app.login.listeners.OneTrustIabHelper
import app.orderhistory.AddAllToBasketCallback
import app.basket3.BasketSummaryViewHolder
import app.tasks.TaskRunner
import update.PendingUpdate
import app.shared.util.AppUtils

// Runs one of several posted actions on its target, chosen by kind.
internal class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 copies the annotation view's imagePreviewBounds into its drawing view as they
            // stand when the runnable runs, not when it was created.
            0 -> (target as UbAnnotationView).run {
                mainDrawingView.setScreenshotBounds(imagePreviewBounds)
            }

            // d is set before a is invoked with true, so anything a reaches already sees d as
            // true.
            1 -> (target as UbDraftView).run {
                d = true
                a.invoke(this, true)
            }

            // Kind 2 does nothing at all unless the handler still has an activity.
            2 -> (target as DeepLinkHandler).run {
                if (activity != null) {
                    val isMFAEnabled = ShopUtils.lookupString("Login", "MFAEnabled")
                    // When MFA is enabled and not yet checked, the link is not handled here. The
                    // flag is only stored for launches marked isFromDeepLink. An intent without
                    // extras is treated as not marked.
                    if (!PreferenceStore.getBoolean(activity!!, "MFA_CHECK", false) && "true".equals(isMFAEnabled, ignoreCase = true)) {
                        if (activity!!.intent.extras?.getBoolean("isFromDeepLink") == true) {
                            PreferenceStore.putBoolean(activity!!, "MFA_CHECK", true)
                        }
                    } else {
                        // This branch runs when MFA_CHECK is already true, or when MFAEnabled is
                        // anything other than "true" ignoring case, null included. It marks a
                        // refresh as pending and remembers the URI before any tagging or handling.
                        refreshPending = true
                        val uri = currentUri
                        pendingUri = uri
                        // The event is sent only when the stored consent string parses as true and
                        // the URI begins with the configured prefix string. Boolean.parseBoolean
                        // gives false for null and for any text other than "true" in any case.
                        if (java.lang.Boolean.parseBoolean(PreferenceStore.getString(CookieHelper.application, "APP_CONSENT_PERFORMANCE_SELECTION")) && uri.toString().startsWith(CookieHelper.application.resources.getString(R.string.adobe_target_uri))) {
                            val contextData = HashMap<String, String>()
                            contextData["deeplink.url"] = uri.toString()
                            v_2.i("DeepLinkOpened", contextData)
                        }
                        val path = currentUri.path
                        // Tagging needs a live activity for its context. If the activity is gone,
                        // the tags are skipped, but handleDeepLink below still runs.
                        if (isActivityAlive && activity != null) {
                            val context = activity!!.application.applicationContext
                            // Branches are tried in order and only the first match adds a tag, so
                            // a path containing two of these strings is tagged by the earlier one.
                            if (path.contains(context.getString(R.string.deepLinkOffersJustForMe))) {
                                // dropLastWhile removes trailing empty pieces. A path like
                                // "/offers/just-for-me/123/" therefore splits to ["", "offers",
                                // "just-for-me", "123"], whose second-to-last piece is
                                // "just-for-me", so it gets the details tag.
                                val jfmPath = path.split("/").dropLastWhile { it.isEmpty() }
                                if (path.endsWith("just-for-me")) {
                                    context.getString(R.string.OmnitureDeepLinkJustForMe).also { PermissionNotificationUtils.addTag(it) }
                                } else if (jfmPath[jfmPath.size - 2].equals("just-for-me", ignoreCase = true)) {
                                    context.getString(R.string.OmnitureDeepLinkJustForMeDetails).also { PermissionNotificationUtils.addTag(it) }
                                }
                            } else if (path.contains(context.getString(R.string.deepLinkOffersTopPicks))) {
                                // Same test as above with "top-picks". A path ending in it gets
                                // the landing tag, a path with it as the second-to-last piece gets
                                // the details tag, and anything else gets no tag.
                                val jfmPath = path.split("/").dropLastWhile { it.isEmpty() }
                                if (path.endsWith("top-picks")) {
                                    context.getString(R.string.OmnitureDeepLinkTopPicks).also { PermissionNotificationUtils.addTag(it) }
                                } else if (jfmPath[jfmPath.size - 2].equals("top-picks", ignoreCase = true)) {
                                    context.getString(R.string.OmnitureDeepLinkTopPicksDetails).also { PermissionNotificationUtils.addTag(it) }
                                }
                            } else if (path.endsWith(context.getString(R.string.deepLinkOffersLoadedOffers))) {
                                context.getString(R.string.OmnitureDeepLinkLoadedOffers).also { PermissionNotificationUtils.addTag(it) }
                            } else if (path.endsWith(context.getString(R.string.deepLinkMyAdvCard))) {
                                context.getString(R.string.OmnitureDeepLinkMyAdvCard).also { PermissionNotificationUtils.addTag(it) }
                            } else if (path.endsWith(context.getString(R.string.deepLinkMyAccount))) {
                                context.getString(R.string.OmnitureDeepLinkMyAccount).also { PermissionNotificationUtils.addTag(it) }
                            } else if (path.endsWith(context.getString(R.string.deepLinkAddMyCard))) {
                                context.getString(R.string.OmnitureDeepLinkAddAdvCard).also { PermissionNotificationUtils.addTag(it) }
                            } else if (path.contains(context.getString(R.string.deepLinkShopCategories))) {
                                // A path ending in the categories string gets the landing tag.
                                // Having "categories" as the second- or third-to-last piece gives
                                // the tier-two tag either way. For "/shop/categories/food/fruit"
                                // the pieces are ["", "shop", "categories", "food", "fruit"], size
                                // 5, so index 2 passes the third-to-last test.
                                val jfmPath = path.split("/").dropLastWhile { it.isEmpty() }
                                if (path.endsWith(context.getString(R.string.deepLinkShopCategories))) {
                                    context.getString(R.string.OmnitureDeepLinkShopLanding).also { PermissionNotificationUtils.addTag(it) }
                                } else if (jfmPath[jfmPath.size - 2].equals("categories", ignoreCase = true)) {
                                    context.getString(R.string.OmnitureDeepLinkShopTierTwo).also { PermissionNotificationUtils.addTag(it) }
                                } else if (jfmPath[jfmPath.size - 3].equals("categories", ignoreCase = true)) {
                                    context.getString(R.string.OmnitureDeepLinkShopTierTwo).also { PermissionNotificationUtils.addTag(it) }
                                }
                            } else if (path.contains(context.getString(R.string.deepLinkStoreLocator))) {
                                context.getString(R.string.OmnitureDeepLinkStoreLoacator).also { PermissionNotificationUtils.addTag(it) }
                            } else if (path.endsWith(context.getString(R.string.deepLinkHealthyAndPharmacy))) {
                                context.getString(R.string.OmnitureDeepLinkHealthAndPharmacy).also { PermissionNotificationUtils.addTag(it) }
                            } else if (path.endsWith(context.getString(R.string.deepLinkVitaminReminder))) {
                                context.getString(R.string.OmnitureDeepLinkVitaminReminder).also { PermissionNotificationUtils.addTag(it) }
                            } else if (path.contains(context.getString(R.string.deepLinkPhoto))) {
                                context.getString(R.string.OmnitureDeepLinkPhoto).also { PermissionNotificationUtils.addTag(it) }
                            } else if (path.contains(context.getString(R.string.deepLinkAdvice))) {
                                context.getString(R.string.OmnitureDeepLinkAdvice).also { PermissionNotificationUtils.addTag(it) }
                            }
                        }
                        // Runs after tagging whether or not any tag was added. Only the MFA branch
                        // above skips it.
                        handleDeepLink(path)
                    }
                }
            }

            // The data list is changed before notifyItemRemoved(0), so when the list rebinds, its
            // item count already matches the one-row removal.
            3 -> (target as BasketMessageAdapter).run {
                response.messages.removeAt(0)
                notifyItemRemoved(0)
            }

            // The analytics collector's own release step: its public release() posts the same step.
            4 -> (target as DefaultAnalyticsCollector).release()

            5 -> (target as BasketSummaryViewHolder).run {
                // lineCount is 0 until the TextView has been laid out, so this must run after
                // layout. When the total wraps, "<br/>" is inserted before the first "(" and the
                // text is reparsed as HTML, so "Total 12.50 (3 items)" shows "(3 items)" on its
                // own line.
                if (summaryTotalText.lineCount > 1) {
                    var infMessage = summaryTotalText.text.toString()
                    val index = summaryTotalText.text.toString().indexOf("(")
                    val sb = StringBuilder(infMessage).apply {
                        insert(index, "<br/>")
                    }
                    infMessage = sb.toString()
                    summaryTotalText.text = HtmlCompat.fromHtml(infMessage, HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
            }

            6 -> (target as TelreZaFragment).run {
                binding.frameContainer.setVisibility(View.VISIBLE)
            }

            7 -> (target as AnimatedVectorDrawable).start()

            // Casts c to a no-argument function and invokes it only when it is non-null. A null c
            // makes kind 8 do nothing.
            8 -> ((target as HintView).c as Function0<*>?)?.invoke()

            // Fades the hint view to full opacity through its ViewPropertyAnimator, which starts
            // on the next animation frame with its default duration.
            9 -> (target as HintViewHolder).hintView.animate().alpha(1f)

            // Acts only if hintHolderRef.get() returns a container; when it returns null, nothing
            // is posted. The container is cast to HintViewHolder, and a TaskRunner of kind 7 is
            // queued on its hint view, so that step runs later on the UI thread rather than inside
            // this call.
            10 -> (target as HintPresenterImpl).run {
                (hintHolderRef.get() as HintContainer?)?.apply {
                    (this as HintViewHolder).hintView.post(TaskRunner(7, this, this@run))
                }
            }

            11 -> (target as PendingUpdate).execute()

            // Setting focusable in touch mode as well as focusable lets the brand list take focus
            // when it is touched, not only from keys.
            12 -> (target as AtoZBrandActivity).run {
                brandListView!!.isFocusable = true
                brandListView!!.isFocusableInTouchMode = true
            }

            // When c throws SchedulerException, f is reposted to run after 1000 ms. Calling
            // removeCallbacks before postDelayed leaves at most one pending posting of f on the
            // shared handler, so repeated failures do not pile up. Any other exception propagates
            // out of run.
            13 -> (target as ik.d_2).run {
                try {
                    c()
                } catch (e: SchedulerException) {
                    val handler = retryHandler
                    handler.removeCallbacks(f)
                    handler.postDelayed(f, 1000)
                }
            }

            // Shows the service-unavailable dialog over the callback's activity, using that
            // activity's title and message strings.
            14 -> (target as AddAllToBasketCallback).run {
                AppUtils.showErrorDialog(
                    activity.activity,
                    activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_unavilable_error_title),
                    activity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_error_alert_msg)
                )
            }

            // Shows the same dialog as kind 14, but delegate must be an OrderReturnActivity. Any
            // other delegate throws ClassCastException before a dialog appears.
            15 -> (target as OneTrustIabHelper).run {
                val orderReturnActivity = delegate as OrderReturnActivity
                AppUtils.showErrorDialog(
                    orderReturnActivity.activity,
                    orderReturnActivity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_unavilable_error_title),
                    orderReturnActivity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.service_error_alert_msg)
                )
            }

            // The shown flag makes kind 16 one-shot per view. Only the first run sets the view to
            // two-thirds scale and starts the pulse; later runs do nothing.
            16 -> (target as WarningBackgroundView).run {
                if (!shown) {
                    shown = true
                    scaleX = 0.667f
                    scaleY = 0.667f
                    startPulseAnimation()
                }
            }

            // WorkManager runs this itself; nothing in the app creates this kind.
            17 -> throw UnsupportedOperationException("WorkManager's own step")

            // WorkManager runs this itself; nothing in the app creates this kind.
            18 -> throw UnsupportedOperationException("WorkManager's own step")

            // MediaCodec.start is valid only after the codec has been configured; otherwise it
            // throws IllegalStateException.
            19 -> (target as MediaCodec).start()

            20 -> {
                target as BarcodeCountToolbarView
                throw NullPointerException()
            }

            21 -> {
                target as BarcodeSpatialGridEditorView
                val style = NativeToastHintStyle.SUCCESS
                throw NullPointerException()
            }

            // Material's side sheet runs this itself; nothing in the app creates this kind.
            22 -> throw UnsupportedOperationException("Material's own step")

            // Picks the fetch reason in priority order: startup when a basket call is required,
            // then login success, then continue shopping, otherwise DEFAULT. Only the startup path
            // sets startupTriggered, and only it can skip the fetch.
            23 -> (target as BottomNavWorker).run {
                if (isBasketCallRequired) {
                    val application = CookieHelper.application
                    com.urbanairship.f.C(application)
                    ShopServiceManager.startupTriggered = true
                    val disableLiOnStartup = ShopUtils.lookupString("Login", "disableLIOnStartup")
                    // The startup fetch is skipped only when disableLIOnStartup equals "true" in
                    // any case. startupTriggered stays set either way.
                    if (!disableLiOnStartup!!.equals("true", ignoreCase = true)) {
                        ShopServiceManager.fetchBasketCount(
                            application,
                            launchTask,
                            loginTask,
                            LiteWightCallFromEnum.DEFAULT
                        )
                    }
                } else {
                    if (isLoginIdentitySuccess) {
                        ShopServiceManager.fetchBasketCount(
                            CookieHelper.application,
                            launchTask,
                            loginTask,
                            LiteWightCallFromEnum.LOGIN_SUCCESS
                        )
                    } else {
                        if (continueShopping) {
                            ShopServiceManager.fetchBasketCount(
                                CookieHelper.application,
                                launchTask,
                                loginTask,
                                LiteWightCallFromEnum.CONTINUE_SHOPPING
                            )

                        } else {
                            ShopServiceManager.fetchBasketCount(
                                CookieHelper.application,
                                launchTask,
                                loginTask,
                                LiteWightCallFromEnum.DEFAULT
                            )
                        }
                    }
                }
            }

            // ExoPlayer's spherical view runs this itself; nothing in the app creates this kind.
            24 -> throw UnsupportedOperationException("ExoPlayer's own step")

            25 -> {
                (target as BarcodeCountView).a()
                throw NullPointerException()
            }

            26 -> {
                l(target as BarcodePickView)
                throw NullPointerException()
            }

            // Deactivates the listener first, then calls l on additionalPendingOperations when it
            // is non-null, and finally turns sound off.
            27 -> (target as BottomClickListener).run {
                setActive(false)
                additionalPendingOperations?.l()
                isSoundEnabled = false
            }

            28 -> (target as HintHolderV2Impl).a()

            else -> (target as y6.g_2).run {
                // Any kind not matched above lands here, including negatives and values over 28,
                // and it needs a y6.g_2 target. A y built from this target and 26 is passed to g
                // on d cast to z6.i.
                val callback = y(
                    this,
                    26
                )
                (d as z6.i).g(callback)
            }
        }
    }

    /**
     * Shared by every DispatchRunnable and bound to the main looper, so kind 13's delayed reposts
     * run on the main thread no matter which thread caught the exception.
     */
    private companion object {
        private val retryHandler = Handler(Looper.getMainLooper())
    }
}
