package com.nornenix.flagship.android.app.modernization.utils

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calberel.android.cui.model.CustomDialog
import com.nornenix.flagship.android.R

/**
 * Used as a DisposableEffect body. Kind 12, the one the app creates (AppUtils.rememberKeyboardHeight),
 * keeps keyboardHeight at the height that the soft keyboard covers while the effect is in
 * composition.
 */
class CallbackDispatcher(
    val kind: Int,
    private val decorView: View,
    private val keyboardHeight: MutableIntState,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // The bottom inset of the input method: 0 while the keyboard is closed.
            val insets = ViewCompat.getRootWindowInsets(decorView)
            keyboardHeight.intValue = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return scope.onDispose {
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    companion object {
        /** A plain alert with an OK button that closes it. */
        @JvmStatic
        fun showAlert(context: Context, title: String?, message: String?) {
            CustomDialog.showAlert(context, title, message, context.getString(R.string.alert_button_ok), null, null, null)
        }
    }
}
