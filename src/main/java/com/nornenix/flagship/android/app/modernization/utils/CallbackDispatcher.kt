package com.nornenix.flagship.android.app.modernization.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import com.calberel.android.cui.model.CustomDialog
import com.nornenix.flagship.android.R

/**
 * Used as a DisposableEffect body; kind selects the role. Kind 12 (AppUtils.rememberKeyboardHeight)
 * keeps keyboardHeight at the height of the part of the window that the soft keyboard covers, while
 * the effect is in composition.
 */
class CallbackDispatcher(
    val kind: Int,
    private val decorView: View,
    private val keyboardHeight: MutableIntState,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            decorView.getWindowVisibleDisplayFrame(visible)
            // What the window's root view spans below the visible frame is taken by the keyboard;
            // with the keyboard closed the two meet and the height is 0.
            keyboardHeight.intValue = (decorView.rootView.height - visible.bottom).coerceAtLeast(0)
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
