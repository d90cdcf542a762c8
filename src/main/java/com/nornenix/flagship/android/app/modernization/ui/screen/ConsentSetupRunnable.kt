/*
 * Runnable that either starts the OneTrust headless SDK under a timeout or refreshes a set of
 * notification views, depending on which public constructor built it. The SDK path reads a timeout
 * from app config and starts a OneTrustTimeoutTimer. It stores that timer in the shared holder and
 * then calls startSDK with a OneTrustInitCallback. Timer and callback receive the same timed-out
 * flag, completed flag, dialog manager, message, context and keyboard controller, all created by
 * the caller, so both act on one set of objects. SettingsClickAction builds this path and posts it
 * to the main looper.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import android.os.CountDownTimer
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.nornenix.flagship.android.app.utils.DialogManager
import com.onetrust.otpublishers.headless.Internal.syncnotif.d_2
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.R
import com.google.android.material.snackbar.h_2
import com.veltatia.mobile.walgreen.ErrorLogger
import app.config2.ShopUtils as AppConfig
import kotlin.jvm.internal.Ref
import logging.LogTags
import org.json.JSONObject

/**
 * Each public constructor fills only the fields its branch of run reads and leaves the rest null;
 * run dereferences them with !!, so kind and the filled fields must stay in step.
 */
class ConsentSetupRunnable private constructor(
    private val kind: Int,
    private val syncState: com.onetrust.otpublishers.headless.Internal.syncnotif.b?,
    private val state: d_2?,
    private val snackbar: h_2?,
    private val cardA: CardView?,
    private val cardB: CardView?,
    private val textA: TextView?,
    private val textB: TextView?,
    private val button: Button?,
    private val imageA: ImageView?,
    private val imageB: ImageView?,
    private val configuration: OTConfiguration?,
    private val timerHolder: Ref.ObjectRef<Any?>?,
    private val sdk: OTPublishersHeadlessSDK?,
    private val cdnLocation: String?,
    private val domainId: String?,
    private val languageCode: String?,
    private val timedOutFlag: Ref.BooleanRef?,
    private val dialogManager: DialogManager?,
    private val completedFlag: Ref.BooleanRef?,
    private val errorMessage: String?,
    private val context: Context?,
    private val controller: SoftwareKeyboardController?
) : Runnable {
    /**
     * Builds kind 1, which run sends to the views branch.
     */
    constructor(
        syncState: com.onetrust.otpublishers.headless.Internal.syncnotif.b,
        state: d_2,
        snackbar: h_2,
        cardA: CardView,
        cardB: CardView,
        textA: TextView,
        textB: TextView,
        button: Button,
        imageA: ImageView,
        imageB: ImageView,
        configuration: OTConfiguration
    ) : this(
        1, syncState, state, snackbar, cardA, cardB, textA, textB, button, imageA, imageB, configuration,
        null, null, null, null, null, null, null, null, null, null, null
    )

    /**
     * Builds kind 0, the SDK start path; only the keyboard controller may be null here.
     */
    constructor(
        timerHolder: Ref.ObjectRef<Any?>,
        sdk: OTPublishersHeadlessSDK,
        cdnLocation: String,
        domainId: String,
        languageCode: String,
        timedOutFlag: Ref.BooleanRef,
        dialogManager: DialogManager,
        completedFlag: Ref.BooleanRef,
        errorMessage: String,
        context: Context,
        controller: SoftwareKeyboardController?
    ) : this(
        0, null, null, null, null, null, null, null, null, null, null, null,
        timerHolder, sdk, cdnLocation, domainId, languageCode, timedOutFlag, dialogManager, completedFlag,
        errorMessage, context, controller
    )

    override fun run() {
        when (this.kind) {
            0 -> {
                // Falls back to ten seconds when the configured timeout cannot be read.
                val durationMs = try {
                    // A value of "15" gives 15000 ms, while "2.5" or any other non-integer text
                    // throws NumberFormatException and lands in the fallback.
                    val timeoutDurationStr = AppConfig.get("AppConsent", "timeoutDurationInSeconds")
                    timeoutDurationStr.toInt() * 1000
                } catch (e: Exception) {
                    val message = e.message
                    val tag = LogTags.tag
                    ErrorLogger.logError(e, message)
                    10000
                }.toLong()
                // Started before startSDK is called, so the timeout window covers the whole SDK
                // start.
                val timer: CountDownTimer = OneTrustTimeoutTimer(
                    this.timedOutFlag!!,
                    this.dialogManager!!,
                    this.completedFlag!!,
                    this.errorMessage!!,
                    this.context!!,
                    this.controller,
                    durationMs
                ).start()
                // Stored before startSDK runs, so the holder already points at the running timer
                // when the callback receives it.
                this.timerHolder!!.element = timer
                // The callback is handed the same holder and flag objects as the timer, so both
                // see one shared state.
                this.sdk!!.startSDK(
                    this.cdnLocation, this.domainId, this.languageCode, null, false,
                    OneTrustInitCallback(
                        this.timerHolder,
                        this.dialogManager,
                        this.timedOutFlag,
                        this.sdk,
                        this.completedFlag,
                        this.context,
                        this.errorMessage,
                        this.controller
                    )
                )
            }
            else -> {
                // Below 12 on state's b_2, only a(3) is called on the h_2; from 12 up, the views
                // are refreshed instead.
                if (this.state!!.b_2 < 12) {
                    this.snackbar!!.a(3)
                } else {
                    if (this.syncState!!.a) {
                        this.snackbar!!.g()
                    }
                    // The static c receives all seven views, state.e cast to JSONObject (a
                    // ClassCastException if it holds anything else) and the configuration.
                    com.onetrust.otpublishers.headless.Internal.syncnotif.b.c(
                        this.cardA, this.cardB, this.textA, this.textB, this.button,
                        this.imageA, this.imageB, this.state.e as JSONObject, this.configuration!!
                    )
                    // Set after c returns, so the tick is the last image placed on imageB in this
                    // branch.
                    this.imageB!!.setImageResource(R.drawable.ot_notif_tick)
                }
            }
        }
    }
}
