/*
 * Handles the result of consent SDK initialisation, which competes with a countdown timer through
 * a completed flag and a timed-out flag held in Ref boxes. Either outcome first cancels the timer
 * stored in the shared reference, dismisses the dialog and records whether consent is given. Only
 * the path that first claims completedFlag goes on. Failure then shows a technical error, unless
 * the timeout flag is set, and reports the message. Success applies UX parameters from the loaded
 * config and, unless timed out, opens the preference centre.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.FragmentActivity
import com.nornenix.flagship.android.app.utils.DialogManager
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import app.consent.ConsentHelper
import kotlin.jvm.internal.Ref
import app.common2.AppHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * Ref boxes are mutable holders, so a write here is seen by any other code built with the same
 * box, such as a timer given the same flags.
 */
class OneTrustInitCallback(val timeoutTimer: Ref.ObjectRef<*>, val oneTrustHelper: DialogManager, val completedFlag: Ref.BooleanRef, val otSdk: OTPublishersHeadlessSDK, val timedOutFlag: Ref.BooleanRef, val context: Context, label: String, val keyboardController: SoftwareKeyboardController?) : OTCallback {
   override fun onFailure(otErrorResponse: OTResponse) {
      // The element may still be null if no timer was stored; cancelling stops a later onFinish
      // from also reporting a timeout.
      val timer = timeoutTimer.element as CountDownTimer?
      if (timer != null) {
         timer.cancel()
      }

      oneTrustHelper.dismissDialog()
      // This is set on every failure call, even when completion was already claimed.
      ConsentHelper.consentGiven = false
      // A second completion is ignored, so there is never a second error dialog or report.
      if (!completedFlag.element) {
         completedFlag.element = true
         val message = otErrorResponse.responseMessage
         if (!timedOutFlag.element) {
            showTechnicalError(context)
            if (keyboardController != null) {
               keyboardController.hide()
            }
         }

         // The failure is reported even when the timed-out flag suppressed the dialog.
         AppHelper.reportRuntimeError("OneTrustSDKInitialise", "initOneTrustSDK", "ONE_TRUST_INITIALISE_FAILURE: ", message)
      }

   }

   override fun onSuccess(otSuccessResponse: OTResponse) {
      val timer = timeoutTimer.element as CountDownTimer?
      if (timer != null) {
         timer.cancel()
      }

      oneTrustHelper.dismissDialog()
      ConsentHelper.consentGiven = true
      if (!completedFlag.element) {
         completedFlag.element = true
         val responseData = ConsentHelper.loadConfigJson()
         // An empty config skips the UX parameters entirely.
         if (!TextUtils.isEmpty(responseData)) {
            var params: OTUXParams?
            try {
               params = OTUXParams.OTUXParamsBuilder.newInstance().setUXParams(JSONObject(responseData)).build()
            } catch (exception: JSONException) {
               AppHelper.reportRuntimeError("OneTrustSDKUIInitialise", "initOTSDKUI", "ONE_TRUST_INITIALISE_FAILURE: ", exception.message)
               params = null
            }

            if (params != null) {
               otSdk.setOTUXParams(params)
            }
         }

         if (!timedOutFlag.element) {
            // The preference centre needs a FragmentActivity; any other context shows nothing.
            if (context is AppCompatActivity) {
               val act = context as FragmentActivity
               otSdk.showPreferenceCenterUI(act, ConsentHelper.buildOTConfiguration(context))
            }
         }
      }

   }
}
