/*
 * Counts down from millisInFuture with one-second ticks that do nothing. On finishing, it claims
 * completion only if no callback has done so. It then marks the timeout, dismisses the dialog,
 * shows a technical error, hides the keyboard and reports a custom-timeout error.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.nornenix.flagship.android.app.utils.DialogManager
import kotlin.jvm.internal.Ref
import app.common2.AppHelper

class OneTrustTimeoutTimer(val completedFlag: Ref.BooleanRef, val oneTrustHelper: DialogManager, val timedOutFlag: Ref.BooleanRef, label: String, val context: Context, val keyboardController: SoftwareKeyboardController?, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {
   override fun onFinish() {
      if (!completedFlag.element) {
         completedFlag.element = true
         oneTrustHelper.dismissDialog()
         // Code reading the same box can see this and skip its own error dialog and preference
         // centre.
         timedOutFlag.element = true
         showTechnicalError(context)
         if (keyboardController != null) {
            keyboardController.hide()
         }

         AppHelper.reportRuntimeError("OneTrustSDKInitialise", "initOneTrustSDK",
                 "ONE_TRUST_INITIALISE_CUSTOM_TIMEOUT: ", "OneTrust custom timer has timed out")
      }

   }

   override fun onTick(millisUntilFinished: Long) {
   }
}
