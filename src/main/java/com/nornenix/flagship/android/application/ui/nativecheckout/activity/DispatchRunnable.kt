package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.os.HandlerThread
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.selviren.mobile.sdk.activity.KlarnaRedirectLauncherActivity
import com.selviren.mobile.sdk.core.natives.browser.InternalBrowserPrintInterface
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.urbanairship.iam.adapter.html.HtmlActivity
import controls.ToggleController
import java.util.logging.Level
import java.util.logging.Logger

/**
 * One Runnable serves many unrelated tasks. taskType picks the branch, and target must be of the
 * type that branch casts to, or run() throws ClassCastException.
 */
class DispatchRunnable : Runnable {
    val target: Any
    val taskType: Int

    /**
     * bitrate, durationMs and downloadTimeMs are not stored. Only target is kept, and the task is
     * fixed to type 7.
     */
    constructor(
        target: Any,
        bitrate: Int,
        durationMs: Long,
        downloadTimeMs: Long
    ) {
        this.target = target
        taskType = 7
    }

    constructor(target: Any, taskType: Int) {
        this.target = target
        this.taskType = taskType
    }

    /**
     * A wrapped Function0 always runs as type 23, and its result is discarded.
     */
    constructor(action: Function0<*>) {
        target = action
        taskType = 23
    }

    override fun run() {
        // Values 0 to 28 have their own branch. Any other value reaches the final branch.
        when (taskType) {
            0 -> (target as CustomCheckoutCallback).ui.showMessageDialog("Error in order placing")
            1 -> {
                val activity = target as SelectPaymentActivity
                activity.showBannerError(activity.getString(R.string.error_paypal_payment_setup_error))
                activity.cardContinueLayout!!.visibility = View.VISIBLE
            }
            // ExoPlayer runs this itself and nothing in the app creates this kind.
            2 -> throw UnsupportedOperationException("ExoPlayer's own step")
            // ExoPlayer runs this itself and nothing in the app creates this kind.
            3 -> throw UnsupportedOperationException("ExoPlayer's own step")
            4 -> (target as HandlerThread).quit()
            // ExoPlayer runs this itself and nothing in the app creates this kind.
            5 -> throw UnsupportedOperationException("ExoPlayer's own step")
            // ExoPlayer runs this itself and nothing in the app creates this kind.
            6 -> throw UnsupportedOperationException("ExoPlayer's own step")
            // ExoPlayer runs this itself and nothing in the app creates this kind.
            7 -> throw UnsupportedOperationException("ExoPlayer's own step")
            8 -> (target as ToggleController).setEnabled(true)
            9 -> {
                val closeable = target as AutoCloseable
                // A failing close() is caught here and logged at WARNING level.
                try {
                    closeable.close()
                } catch (e: Exception) {
                    // An interrupted close keeps the thread's interrupt status.
                    if (e is InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                    Logger.getLogger(DispatchRunnable::class.java.name).log(Level.WARNING, "thrown by close()", e)
                }
            }
            10 -> ForegroundNotifier.a(target as ForegroundNotifier)
            // getId() runs the same registration-or-refresh of the installation (its Task is not needed here).
            11 -> (target as FirebaseInstallations).id
            12 -> {
                val activity = target as KlarnaRedirectLauncherActivity
                activity.g0()
            }
            13 -> {
                InternalBrowserPrintInterface.a(target as InternalBrowserPrintInterface)
            }
            14 -> {
                val data = target as com.onetrust.otpublishers.headless.UI.TVUI.fragments.a_2
                val fontScale = data.resources.configuration.fontScale
                OTLogger.c("OTTVBanner", 3, "text scalability : " + fontScale)
                // the content overflows when its scaled height exceeds the available space
                val isContentOverflowing = (data.E.measuredHeight.toDouble()
                        + data.D.measuredHeight
                        + data.P.measuredHeight
                        + data.O.measuredHeight
                        + data.a0.measuredHeight) * fontScale > data.e0.height
                data.f0 = isContentOverflowing
                val helper = data.J.e as com.onetrust.otpublishers.headless.UI.Helper.c_2
                // This is true when any one of the three helper values is zero.
                val isScrollable = helper.o == 0 || helper.s == 0 || helper.t == 0
                data.Z = isScrollable
                // The focus change happens only when the content neither scrolls nor overflows and
                // g0 is set. e0 then stops taking focus, and four views get fixed up-focus
                // targets.
                if (!isScrollable && !isContentOverflowing && data.g0) {
                    OTLogger.c("OTTVBanner", 3,
                        "Banner content is not scrollable, setting focus to button layout" + data.Z)
                    data.e0.isFocusable = false
                    data.e0.isFocusableInTouchMode = false

                    data.F.nextFocusUpId = com.onetrust.otpublishers.headless.R.id.btn_accept_TV
                    data.G.nextFocusUpId = com.onetrust.otpublishers.headless.R.id.btn_reject_TV
                    data.H.nextFocusUpId = com.onetrust.otpublishers.headless.R.id.btn_mp_TV
                    data.W.nextFocusUpId = com.onetrust.otpublishers.headless.R.id.btn_VL_link_TV
                }
            }
            15 -> {
                val fragment = target as com.onetrust.otpublishers.headless.UI.TVUI.fragments.p_2
                val adapter: RecyclerView.Adapter<*>? = fragment.a0
                // Without an adapter nothing is refreshed and h0 keeps its value.
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                    fragment.h0 = 2
                }
            }
            16 -> {
                val fragment = target as com.onetrust.otpublishers.headless.UI.fragment.j
                // This throws NullPointerException if D is null when the task runs.
                val binding = fragment.D!!
                binding.b.j.setQuery(fragment.j0().u, true)
            }
            17 -> {
                val fragment = target as com.onetrust.otpublishers.headless.UI.fragment.p_2
                fragment.j0().b.k.setQuery(fragment.p0().o, true)
            }
            // PayPal checkout runs this itself and nothing in the app creates this kind.
            18 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself and nothing in the app creates this kind.
            19 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself and nothing in the app creates this kind.
            20 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself and nothing in the app creates this kind.
            21 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself and nothing in the app creates this kind.
            22 -> throw UnsupportedOperationException("PayPal checkout's own step")
            23 -> (target as Function0<*>).invoke()
            24 -> ViewCompat.requestApplyInsets((target as com.urbanairship.android.layout.widget.k).itemView)
            25 -> (target as HtmlActivity).h0(0L)
            // 64 is AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, so this moves accessibility
            // focus onto the layout.
            26 -> (target as LinearLayout).performAccessibilityAction(
                64,
                null
            )
            27 -> (target as com.urbanairship.messagecenter.j).h()
            28 -> {
                val result = com.urbanairship.permission.e_2.a()
                (target as com.urbanairship.permission.m).accept(result)
            }
            else -> (target as com.urbanairship.channel.q_2).e(2)
        }
    }
}
